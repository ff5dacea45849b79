/*
 * Checks Google Play services availability for the activity and shows the result. Any status other
 * than SUCCESS counts as an error and gets a Fix action.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs

import androidx.fragment.app.FragmentActivity
import app.solvalio.alivitrin.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.delay

class CheckGooglePlay(
    private var fragmentActivity: FragmentActivity
) : TroubleshootNotification() {

    override suspend fun start() {
        startView()
        delay(400)

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(fragmentActivity)

        if (status == ConnectionResult.SUCCESS) {
            successView(fragmentActivity.getString(R.string.troubleshoot_notification_description_success_google_play))
        } else {
            val errorString = googleApiAvailability.getErrorString(status)
            // The library's error text for the status is used, falling back to the app's own
            // message when that text is empty.
            errorView("${fragmentActivity.getString(R.string.error)}: ${errorString.ifEmpty { fragmentActivity.getString(R.string.troubleshoot_notification_description_error_google_play) }}")

            setSolve(fragmentActivity.getString(R.string.fix)) {
                // 9000 is the request code passed to the resolution dialog. getErrorDialog can
                // return null when the status has no dialog, and then nothing is shown.
                googleApiAvailability.getErrorDialog(fragmentActivity, status, 9000)?.show()
            }
        }
    }

}
