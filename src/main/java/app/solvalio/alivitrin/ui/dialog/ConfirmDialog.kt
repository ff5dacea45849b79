/*
 * Builds and shows a yes/no confirmation dialog. ConfirmDialogBuilder collects texts, flags and
 * callbacks, and build copies them onto a new ConfirmDialog. Setup then binds them to the views
 * and wires the buttons. The fields must be set before setup runs, since it reads them once. A
 * caller-supplied onCustomDialog hook runs last and can change the bound views.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseDialogFragment
import app.solvalio.alivitrin.databinding.DialogConfirmBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone

class ConfirmDialog : BaseDialogFragment<DialogConfirmBinding>() {
    /**
     * Title and description default to empty strings, while null button texts fall back to string
     * resources in setup.
     */
    var titleMessage: String = ""
    var descriptionMessage: String = ""
    var buttonTextConfirm: String? = null
    var buttonTextCancel: String? = null
    var isHideTitle: Boolean = false

    /**
     * Each callback receives the dialog itself, so the callback can dismiss it or change it.
     */
    var onCustomDialog: ((ConfirmDialog) -> Unit)? = null
    var onConfirmClickButtonListener: ((ConfirmDialog) -> Unit)? = null
    var onCancelClickButtonListener: ((ConfirmDialog) -> Unit)? = null

    init {
        setTheme(R.style.Theme_Dialog)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmBinding {
        return DialogConfirmBinding::inflate
    }

    override fun setup() {
        binding.tvTitle.text = titleMessage
        binding.tvDescription.text = descriptionMessage
        // For example, a null buttonTextConfirm shows R.string.yes and a null buttonTextCancel
        // shows R.string.no.
        binding.btnConfirm.text = buttonTextConfirm ?: getString(R.string.yes)
        binding.btnCancel.text = buttonTextCancel ?: getString(R.string.no)

        binding.tvTitle.visibleOrGone(!isHideTitle)

        // Confirm does not dismiss the dialog, so the confirm listener must close it if needed;
        // cancel dismisses first and then calls its listener.
        binding.btnConfirm.setOnSafeClickListener {
            onConfirmClickButtonListener?.invoke(this)
        }
        binding.btnCancel.setOnSafeClickListener {
            safeDismiss()
            onCancelClickButtonListener?.invoke(this)
        }

        // Runs after all the bindings above, so any text, visibility or click listener it sets
        // replaces the defaults.
        onCustomDialog?.invoke(this)
    }

    /**
     * Each setter returns the builder for chaining, and build can be called more than once, giving
     * a separate dialog each time with the same settings.
     */
    class ConfirmDialogBuilder() {
        /**
         * Lets the builder be configured as a block, as in ConfirmDialogBuilder { setTitle("t")
         * }.build(), by running init on the new instance.
         */
        constructor(init: ConfirmDialogBuilder.() -> Unit) : this() {
            init(this)
        }

        private var titleMessage: String = ""
        private var descriptionMessage: String = ""
        private var buttonTextConfirm: String? = null
        private var buttonTextCancel: String? = null
        private var isHideTitle: Boolean = false
        /**
         * Defaults to false, so unless it is set, the dialog is not cancelled by the back button
         * or by a touch outside it.
         */
        private var isCancelable: Boolean = false

        private var onCustomDialog: ((ConfirmDialog) -> Unit)? = null
        private var onConfirmClickButtonListener: ((ConfirmDialog) -> Unit)? = null
        private var onCancelClickButtonListener: ((ConfirmDialog) -> Unit)? = null
        private var onBackListener: ((BaseDialogFragment<*>) -> Unit)? = null

        fun setTitle(titleMessage: String): ConfirmDialogBuilder {
            this.titleMessage = titleMessage
            return this
        }

        fun setDescription(descriptionMessage: String): ConfirmDialogBuilder {
            this.descriptionMessage = descriptionMessage
            return this
        }

        fun setButtonConfirmText(buttonText: String?): ConfirmDialogBuilder {
            this.buttonTextConfirm = buttonText
            return this
        }

        fun setButtonCancelText(buttonText: String?): ConfirmDialogBuilder {
            this.buttonTextCancel = buttonText
            return this
        }

        /**
         * Passing true hides the title.
         */
        fun setHideTitle(isHideTitle: Boolean): ConfirmDialogBuilder {
            this.isHideTitle = isHideTitle
            return this
        }

        fun setCancelable(isCancelable: Boolean): ConfirmDialogBuilder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCustomDialog(function: (ConfirmDialog) -> Unit): ConfirmDialogBuilder {
            this.onCustomDialog = function
            return this
        }

        fun setOnConfirmClickButtonListener(function: (ConfirmDialog) -> Unit): ConfirmDialogBuilder {
            this.onConfirmClickButtonListener = function
            return this
        }

        fun setOnCancelClickButtonListener(function: (ConfirmDialog) -> Unit): ConfirmDialogBuilder {
            this.onCancelClickButtonListener = function
            return this
        }

        fun setOnBackListener(function: ((BaseDialogFragment<*>) -> Unit)?): ConfirmDialogBuilder {
            this.onBackListener = function
            return this
        }

        fun build(): ConfirmDialog {
            val dialog = ConfirmDialog().apply {
                // The builder's fields share names with the dialog's, so the qualified
                // this@ConfirmDialogBuilder is needed to read the builder's values inside apply.
                this.titleMessage = this@ConfirmDialogBuilder.titleMessage
                this.descriptionMessage = this@ConfirmDialogBuilder.descriptionMessage
                this.buttonTextConfirm = this@ConfirmDialogBuilder.buttonTextConfirm
                this.buttonTextCancel = this@ConfirmDialogBuilder.buttonTextCancel
                this.isHideTitle = this@ConfirmDialogBuilder.isHideTitle
                // Inside apply, this calls the DialogFragment's setCancelable, not the builder's
                // setter of the same name.
                this.setCancelable(this@ConfirmDialogBuilder.isCancelable)
                this.onCustomDialog = this@ConfirmDialogBuilder.onCustomDialog
                this.onConfirmClickButtonListener =
                    this@ConfirmDialogBuilder.onConfirmClickButtonListener
                this.onCancelClickButtonListener =
                    this@ConfirmDialogBuilder.onCancelClickButtonListener
                this.setOnBackClickListener(onBackListener)
            }

            return dialog
        }
    }
}
