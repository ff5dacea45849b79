package app.king.mylibrary.ktx

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog unless it is already added or [fragmentManager] can no longer commit (state
 * saved or destroyed), where a plain show() would throw.
 */
fun DialogFragment.safeShow(fragmentManager: FragmentManager, tag: String? = null) {
    if (isAdded || fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
    try {
        show(fragmentManager, tag)
    } catch (e: IllegalStateException) {
        // The manager changed state between the check and the commit.
    }
}

@JvmName("safeShowDialog")
fun safeShow(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String? = null) {
    dialog.safeShow(fragmentManager, tag)
}

/**
 * Dismisses only an added dialog, allowing state loss once its manager has saved state.
 */
fun DialogFragment.safeDismiss() {
    if (!isAdded) return
    if (isStateSaved) dismissAllowingStateLoss() else dismiss()
}

@JvmName("safeDismissDialog")
fun safeDismiss(dialog: DialogFragment?) {
    dialog?.safeDismiss()
}
