/*
 * Collects a free-text report in a bottom sheet. Save passes the description text to
 * onClickListener and then dismisses the sheet. Cancel only dismisses it, without calling the
 * listener.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.databinding.DialogReportBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener

class ReportDialog : BaseBottomSheetDialogFragment<DialogReportBinding>() {

    var onClickListener: ((String) -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogReportBinding
        get() = DialogReportBinding::inflate


    override fun setup() {
        binding.btnSave.setOnSafeClickListener {
            // The listener runs before dismissal, while the binding is still valid; an empty
            // description is still passed on.
            onClickListener?.invoke(binding.etDescription.text)
            safeDismiss()
        }
        binding.btnCancel.setOnSafeClickListener { safeDismiss() }
    }


}
