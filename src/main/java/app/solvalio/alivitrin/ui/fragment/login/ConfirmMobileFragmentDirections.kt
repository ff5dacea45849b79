/*
 * Builds the navigation actions that leave the confirmation screen. The single action pairs the
 * notification-settings action id with a Bundle carrying isRegister. Callers reach it only through
 * the companion factory, which returns it as NavDirections.
 */
package app.solvalio.alivitrin.ui.fragment.login

import android.os.Bundle
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.R

class ConfirmMobileFragmentDirections private constructor() {
    private data class ActionConfirmMobileFragmentToNotificationSettingFragment2(
        val isRegister: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_confirmMobileFragment_to_notificationSettingFragment2

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Uses the same "isRegister" key that ConfirmMobileFragmentArgs writes and reads.
                result.putBoolean("isRegister", this.isRegister)
                return result
            }
    }

    companion object {
        fun actionConfirmMobileFragmentToNotificationSettingFragment2(isRegister: Boolean): NavDirections =
                ActionConfirmMobileFragmentToNotificationSettingFragment2(isRegister)
    }
}
