/*
 * Builds and shows the app's standard dialogs on one FragmentManager, with texts from the given
 * Context. Every show method builds its dialog with a builder and shows it through safeShow. Most
 * of them dismiss on back press and then call the caller's backListener. Button handling differs
 * per dialog, as noted on each method. getProgressDialog only builds its dialog, and
 * showProvinceDialog returns the dialog it shows, so the caller can keep and dismiss it later.
 */
package app.solvalio.alivitrin.manager

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BaseDialogFragment
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.model.enums.ProvinceType
import app.solvalio.alivitrin.ui.dialog.ConfirmDialog
import app.solvalio.alivitrin.ui.dialog.ErrorDialog
import app.solvalio.alivitrin.ui.dialog.MessageDialog
import app.solvalio.alivitrin.ui.dialog.SimpleProgressDialog
import app.solvalio.alivitrin.ui.dialog.province.ProvinceDialog
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.safeShow

class DialogManager(private val context: Context, private val fragmentManager: FragmentManager) {

    fun showInternetDialog(
        clickListener: ((dialog: MessageDialog) -> Boolean)?,
        backListener: ((dialog: BaseDialogFragment<*>) -> Unit)? = {
            safeDismiss(it)
        },
        function: ((dialog: MessageDialog) -> Boolean)? = null
    ) {
        safeShow(
            MessageDialog.MessageDialogBuilder()
                .setTitle(context.getString(R.string.internet))
                .setDescription(context.getString(R.string.internet_description))
                .setButtonText(context.getString(R.string.title_internet_alert_button))
                .setCustomDialog {
                    // The Boolean returned by function is discarded here.
                    function?.invoke(it)
                }
                .setOnBackListener {
                    safeDismiss(it)
                    backListener?.invoke(it)
                }
                .setOnClickButtonListener {
                    // The button closes the dialog only when clickListener returns true; if
                    // clickListener is null or returns false, the dialog stays open.
                    if (clickListener?.invoke(it) == true)
                        safeDismiss(it)
                }
                .build(), fragmentManager, null
        )
    }

    fun showErrorDialog(
        text: String,
        function: ((dialog: ErrorDialog) -> Boolean)? = null,
        backListener: ((dialog: BaseDialogFragment<*>) -> Unit)? = null
    ) {
        safeShow(
            ErrorDialog.Builder()
                .setDescription(text)
                .setCancelable(true)
                .setCustomDialog {
                    function?.invoke(it)
                }
                .setOnBackListener {
                    safeDismiss(it)
                    backListener?.invoke(it)
                }
                .build(), fragmentManager, null
        )
    }

    /**
     * The dialog is returned without being shown; the caller must show it and later dismiss it.
     */
    fun getProgressDialog(
        text: String,
        cancelable: Boolean = false,
        function: ((dialog: SimpleProgressDialog) -> Boolean)? = null,
        backListener: ((dialog: BaseDialogFragment<*>) -> Unit)? = null
    ): SimpleProgressDialog {
        return SimpleProgressDialog.Builder()
            .setTitle(text)
            .setCancelable(cancelable)
            .setCustomDialog {
                function?.invoke(it)
            }.setOnBackListener {
                // A back press dismisses the dialog only when it is cancelable, but backListener
                // is called in both cases.
                if (cancelable)
                    safeDismiss(it)
                backListener?.invoke(it)
            }
            .build()
    }

    fun showMessageDialog(
        description: String,
        title: String = "",
        buttonText: String = "",
        function: ((dialog: MessageDialog) -> Unit)? = null,
        backListener: ((dialog: BaseDialogFragment<*>) -> Unit)? = null
    ) {
        safeShow(
            MessageDialog.MessageDialogBuilder()
                .setTitle(title)
                .setDescription(description)
                .setButtonText(buttonText)
                .setHideButton(false)
                .setOnClickButtonListener {
                    // When function is non-null, the call yields Unit, which is not null, so the
                    // dialog is dismissed only when function is null; a caller that passes
                    // function must dismiss the dialog itself.
                    function?.invoke(it) ?: safeDismiss(it)
                }
                .setCancelable(true)
                .setOnBackListener {
                    safeDismiss(it)
                    backListener?.invoke(it)
                }
                .build(), fragmentManager, null
        )
    }

    fun showConfirmDialog(
        text: String,
        description: String,
        confirmText: String? = null,
        cancelText: String? = null,
        function: ((dialog: ConfirmDialog) -> Boolean)? = null,
        confirmListener: ((dialog: ConfirmDialog) -> Unit)? = null,
        cancelListener: ((dialog: ConfirmDialog) -> Unit)? = null,
        backListener: ((dialog: BaseDialogFragment<*>) -> Unit)? = null
    ) {
        safeShow(
            ConfirmDialog.ConfirmDialogBuilder()
                .setTitle(text)
                .setDescription(description)
                .setOnConfirmClickButtonListener {
                    // Neither button dismisses the dialog here, so confirmListener and
                    // cancelListener must close it if needed. Null button texts are passed on to
                    // the builder unchanged.
                    confirmListener?.invoke(it)
                }.setOnCancelClickButtonListener {
                    cancelListener?.invoke(it)
                }.setCustomDialog {
                    function?.invoke(it)
                }
                .setButtonConfirmText(confirmText)
                .setButtonCancelText(cancelText)
                .setCancelable(true)
                .setOnBackListener {
                    safeDismiss(it)
                    backListener?.invoke(it)
                }
                .build(), fragmentManager, null
        )
    }

    fun showProvinceDialog(
        provinceType: ProvinceType,
        province: Province? = null,
        onClickListener: ((province: Province) -> Unit)? = null
    ): ProvinceDialog {
        // The existing province, if any, and the click callback go straight to the dialog. The
        // dialog is returned so the caller can refer to it after it is shown.
        val dialog = ProvinceDialog(provinceType, province, onClickListener)
        safeShow(dialog, fragmentManager, null)
        return dialog
    }

}
