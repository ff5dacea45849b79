/*
 * One notification check that marks the locally held Firebase token as found or missing after a
 * 400 ms pause. When the token is missing, it offers an action that clears the token through
 * Constants and calls onCompleteRefreshToken only after a 7000 ms wait.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs

import android.content.Context
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckFirebaseToken(
    private val context: Context,
    private var token: String,
    private var onCompleteRefreshToken: () -> Unit
) : TroubleshootNotification() {

    override suspend fun start() {
        startView()
        delay(400)

        if (token.isNotEmpty()) {
            // Only the last 16 characters are shown, followed by a fixed run of asterisks; a token
            // shorter than 16 characters is shown in full.
            successView(context.getString(R.string.token) + ": " + token.takeLast(16) + "***************")
        } else {
            errorView(context.getString(R.string.troubleshoot_notification_description_error_firebase_token))
            setSolve(context.getString(R.string.get_new_token)) {
                // This scope is tied to no lifecycle, so the wait and the callback still run after
                // the screen goes away.
                CoroutineScope(Dispatchers.Main).launch {
                    startView()
                    Constants.removeFirebaseToken()
                    delay(7000)
                    onCompleteRefreshToken()
                }
            }
        }
    }
}
