/*
 * Shows an update prompt built from an UpdateInfo, with its invite message as the text and the
 * Android settings in updateChecker deciding how the sheet can be left. A forced update makes the
 * sheet non-cancelable and hides the later button, so only the update button remains, which opens
 * the Android link through an ACTION_VIEW intent.
 */
package app.solvalio.alivitrin.ui.dialog

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.UpdateInfo
import app.solvalio.alivitrin.databinding.DialogUpdateBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone

class UpdateDialog(private val updateInfo: UpdateInfo) :
    BaseBottomSheetDialogFragment<DialogUpdateBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUpdateBinding
        get() = DialogUpdateBinding::inflate

    override fun setup() {

        val android = updateInfo.updateChecker.android
        isCancelable = !android.isForce

        binding.tvUpdate.text = updateInfo.inviteMessage
        binding.btnNextDay.visibleOrGone(!android.isForce)
        binding.btnNextDay.setOnSafeClickListener { safeDismiss() }

        binding.btnUpdate.setOnSafeClickListener {
            // An empty link leaves the tap with no effect.
            if (android.link.isNotEmpty())
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(android.link)))
        }
    }
}
