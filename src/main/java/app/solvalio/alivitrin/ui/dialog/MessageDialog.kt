/*
 * Shows a dialog with a title, a description, a confirm button and a close button, all set up
 * through MessageDialogBuilder, whose build() copies every field onto a new MessageDialog. setup
 * reads those fields to fill the views and falls back to string resources when the title or button
 * text is empty. It wires the close button to dismiss and the confirm button to the click
 * listener. The customization callback runs last, after all text, visibility and click handlers
 * are set, so anything it changes stays in place.
 */
package app.solvalio.alivitrin.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseDialogFragment
import app.solvalio.alivitrin.databinding.DialogMessageBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.visibleOrGone

class MessageDialog : BaseDialogFragment<DialogMessageBinding>() {

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> DialogMessageBinding =
        DialogMessageBinding::inflate

    var onCustomDialog: ((MessageDialog) -> Unit)? = null
    var buttonTextMessage: String = ""
    /**
     * Invoked with this dialog when confirm is tapped; the tap handler does not dismiss, so the
     * listener must do that if it is needed.
     */
    var onClickButtonListener: ((MessageDialog) -> Unit)? = null

    var descriptionMessage: String = ""
    var titleMessage: String = ""

    var isHideTitle: Boolean = false

    var isHideButton: Boolean = false

    /**
     * Runs at construction, so every instance, including those from build(), gets this theme
     * before any lifecycle callback.
     */
    init {
        setTheme(R.style.Theme_Dialog)
    }

    override fun setup() {

        with(binding) {
            // An empty title falls back to the message string resource: "" shows that resource,
            // while "Oops" shows "Oops". Without an attached context the fallback is null.
            tvTitle.text = titleMessage.ifEmpty { context?.getString(R.string.message) }
            tvDescription.text = descriptionMessage
            btnConfirm.text = buttonTextMessage.ifEmpty { context?.getString(R.string.ok) }

            btnClose.setOnSafeClickListener {
                this@MessageDialog.safeDismiss()
            }

            // The flags mean hide when true, so they are negated: visibleOrGone receives false
            // when isHideTitle is true.
            tvTitle.visibleOrGone(!isHideTitle)
            btnConfirm.visibleOrGone(!isHideButton)
            btnConfirm.setOnSafeClickListener {
                onClickButtonListener?.invoke(this@MessageDialog)
            }
            // Called last, so the lines above do not overwrite changes it makes to views or
            // listeners.
            onCustomDialog?.invoke(this@MessageDialog)
        }
    }

    class MessageDialogBuilder() {
        private var titleMessage: String = ""
        private var descriptionMessage: String = ""
        private var buttonText: String = ""
        private var onCustomDialog: ((MessageDialog) -> Unit)? = null
        /**
         * Defaults to false, so built message dialogs are not cancelable unless
         * setCancelable(true) is called; ErrorDialog.Builder defaults the other way.
         */
        private var isCancelable: Boolean = false
        private var onClickButtonListener: ((MessageDialog) -> Unit)? = null
        private var onBackListener: ((BaseDialogFragment<*>) -> Unit)? = null
        private var isHideButton: Boolean = false
        private var isHideTitle: Boolean = false

        /**
         * The primary constructor runs first, so init sees the defaults and may call any setter,
         * e.g. MessageDialogBuilder { setTitle("Hi") }.build().
         */
        constructor(init: MessageDialogBuilder.() -> Unit) : this() {
            init()
        }

        fun setTitle(titleMessage: String): MessageDialogBuilder {
            this.titleMessage = titleMessage
            return this
        }

        fun setDescription(descriptionMessage: String): MessageDialogBuilder {
            this.descriptionMessage = descriptionMessage
            return this
        }

        fun setButtonText(buttonText: String): MessageDialogBuilder {
            this.buttonText = buttonText
            return this
        }

        /**
         * Passing true hides the button; setHideTitle works the same way for the title.
         */
        fun setHideButton(isHideButton: Boolean): MessageDialogBuilder {
            this.isHideButton = isHideButton
            return this
        }

        fun setHideTitle(isHideTitle: Boolean): MessageDialogBuilder {
            this.isHideTitle = isHideTitle
            return this
        }

        fun setCancelable(isCancelable: Boolean): MessageDialogBuilder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCustomDialog(function: ((MessageDialog) -> Unit)): MessageDialogBuilder {
            this.onCustomDialog = function
            return this
        }

        fun setOnClickButtonListener(function: ((MessageDialog) -> Unit)): MessageDialogBuilder {
            this.onClickButtonListener = function
            return this
        }

        fun setOnBackListener(function: ((BaseDialogFragment<*>) -> Unit)?): MessageDialogBuilder {
            this.onBackListener = function
            return this
        }

        /**
         * Each call creates a new dialog, so one builder can produce several dialogs with the same
         * settings.
         */
        fun build(): MessageDialog {
            val dialog = MessageDialog()
            dialog.titleMessage = titleMessage
            dialog.descriptionMessage = descriptionMessage
            dialog.buttonTextMessage = buttonText
            dialog.isHideButton = isHideButton
            dialog.isHideTitle = isHideTitle
            dialog.isCancelable = isCancelable
            dialog.onCustomDialog = onCustomDialog
            dialog.onClickButtonListener = onClickButtonListener
            dialog.setOnBackClickListener(onBackListener)
            return dialog
        }
    }
}
