/*
 * Checks whether notifications are enabled for the app after a 400 ms pause. When they are not, it
 * offers an Access action that asks for notification permission through PermissionManager.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.manager.PermissionManager
import kotlinx.coroutines.delay

class CheckPermission(
    private var fragmentActivity: FragmentActivity
) : TroubleshootNotification() {

    override suspend fun start() {
        startView()
        delay(400)

        // This reads the app-level switch in system settings, so it is false whenever the user has
        // turned the app's notifications off.
        val isEnableNotification = NotificationManagerCompat.from(fragmentActivity).areNotificationsEnabled()

        if (isEnableNotification) {
            successView(fragmentActivity.getString(R.string.troubleshoot_notification_description_success_setting_device))
        } else {
            errorView(fragmentActivity.getString(R.string.troubleshoot_notification_description_error_setting_device))
            setSolve(fragmentActivity.getString(R.string.access)) {
                PermissionManager.askNotificationPermission(fragmentActivity)
            }
        }
    }
}
