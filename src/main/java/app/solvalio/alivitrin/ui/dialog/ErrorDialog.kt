/*
 * Shows a dialog whose description view gets a string set before display. Builder collects the
 * description, a cancelable flag, a customization callback and a back listener, and build() copies
 * them onto a new ErrorDialog. In setup the text is written first and the customization callback
 * runs last, so the callback sees filled views and can change them.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseDialogFragment
import app.solvalio.alivitrin.databinding.DialogErrorBinding

class ErrorDialog : BaseDialogFragment<DialogErrorBinding>() {
    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogErrorBinding = DialogErrorBinding::inflate

    /**
     * Receives this dialog during setup, after the description is set; null means no
     * customization.
     */
    var onCustomDialog: ((ErrorDialog) -> Unit)? = null
    var descriptionMessage: String = ""

    override fun setup() {
        binding.tvDescription.setText(descriptionMessage)

        onCustomDialog?.invoke(this)
    }

    class Builder() {
        private var descriptionMessage: String = ""
        private var onCustomDialog: ((ErrorDialog) -> Unit)? = null
        /**
         * Defaults to true here, while MessageDialogBuilder defaults its flag to false.
         */
        private var isCancelable: Boolean = true
        private var onBackListener: ((BaseDialogFragment<*>) -> Unit)? = null

        /**
         * The primary constructor runs first, so the fields above hold their defaults before init
         * runs, e.g. Builder { setDescription("x") }.build().
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        fun setDescription(descriptionMessage: String): Builder {
            this.descriptionMessage = descriptionMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCustomDialog(function: ((ErrorDialog) -> Unit)): Builder {
            this.onCustomDialog = function
            return this
        }

        fun setOnBackListener(function: ((BaseDialogFragment<*>) -> Unit)?): Builder {
            this.onBackListener = function
            return this
        }

        fun build(): ErrorDialog {
            val dialog = ErrorDialog()
            dialog.descriptionMessage = descriptionMessage
            dialog.isCancelable = isCancelable
            dialog.onCustomDialog = onCustomDialog
            // The stored listener goes to the base class as it is, null included.
            dialog.setOnBackClickListener(onBackListener)
            return dialog
        }
    }
}
