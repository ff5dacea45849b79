/*
 * Shows a bottom sheet with two contact options. Each closes the sheet and then opens an outside
 * app: WhatsApp with a fixed prefilled message, or the phone dialer. Both read their numbers from
 * BaseApp.profile, which must be non-null when a button is tapped.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.databinding.DialogContactBinding
import app.solvalio.alivitrin.util.openPhoneDial
import app.solvalio.alivitrin.util.openWhatsApp
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener

class ContactDialog : BaseBottomSheetDialogFragment<DialogContactBinding>() {
    var onClickListener: ((option: String) -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogContactBinding
        get() = DialogContactBinding::inflate

    override fun setup() {
        binding.btnWhatsapp.setOnSafeClickListener {
            safeDismiss()
            // The number is read at tap time, not when the sheet opens, so the profile loaded most
            // recently is used.
            val alivitrineWhatsapp = BaseApp.profile!!.alivitrineWhatsapp
            requireActivity().openWhatsApp(
                alivitrineWhatsapp,
                "سلام این پیام را در مورد آگهی شما در سایت و اپلیکیشن نمونه بازار ارسال میکنم"
            )
        }
        binding.btnContact.setOnSafeClickListener {
            safeDismiss()
            requireActivity().openPhoneDial(BaseApp.profile!!.alivitrineConsult)
        }
    }
}
