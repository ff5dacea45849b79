/*
 * Shows a non-cancelable-by-default progress dialog with a title, built through a nested Builder
 * that copies its settings onto a new instance. The instance only reads titleMessage and
 * onCustomDialog in setup, so they must be set before the dialog is shown, as build does.
 * onCustomDialog runs after the title is set and may alter the dialog further. If no back listener
 * was given, setup installs an empty one so back presses do nothing.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseDialogFragment
import app.solvalio.alivitrin.databinding.DialogProgressSimpleBinding

class SimpleProgressDialog : BaseDialogFragment<DialogProgressSimpleBinding>() {

    /**
     * Runs once per setup with this dialog, after the title has been applied.
     */
    var onCustomDialog: ((SimpleProgressDialog) -> Unit)? = null
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogProgressSimpleBinding =
        DialogProgressSimpleBinding::inflate

    var titleMessage: String = ""

    override fun setup() {
        binding.tvTitle.text = titleMessage
        onCustomDialog?.invoke(this)
        // Swallow back presses while progress is shown, unless the builder gave a back listener
        if (onBackClickListener == null) setOnBackClickListener {}
    }


    /**
     * Settings can be set by chaining the setters or inside the init block of the secondary
     * constructor; nothing is applied until build.
     */
    class Builder() {
        private var isCancelable: Boolean = false
        private var onBackListener: ((dialog: BaseDialogFragment<*>) -> Unit)? =
            null
        private var onCustomDialog: ((SimpleProgressDialog) -> Unit)? = null
        private var titleMessage: String = ""

        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        fun setTitle(titleMessage: String): Builder {
            this.titleMessage = titleMessage
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            isCancelable = cancelable
            return this
        }

        fun setCustomDialog(function: (SimpleProgressDialog) -> Unit): Builder {
            onCustomDialog = function
            return this
        }

        fun setOnBackListener(listener: ((dialog: BaseDialogFragment<*>) -> Unit)?): Builder {
            onBackListener = listener
            return this
        }

        /**
         * Passing a null back listener here is what lets setup replace it with the empty one;
         * isCancelable defaults to false, so outside taps do not close the dialog unless
         * setCancelable(true) was called.
         */
        fun build(): SimpleProgressDialog {
            val dialog: SimpleProgressDialog =
                SimpleProgressDialog()
            dialog.titleMessage = titleMessage
            dialog.isCancelable = isCancelable
            dialog.onCustomDialog = onCustomDialog
            dialog.setOnBackClickListener(onBackListener)
            return dialog
        }
    }
}
