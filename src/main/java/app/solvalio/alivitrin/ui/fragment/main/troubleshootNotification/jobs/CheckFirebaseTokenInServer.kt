/*
 * Reports whether the server holds the token, using the isExist flag the caller supplies; nothing
 * is queried here. On failure, the Send action resets the view to its start state and hands the
 * upload to updateTokenServer without awaiting any result.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification.jobs

import android.content.Context
import app.solvalio.alivitrin.R
import kotlinx.coroutines.delay

class CheckFirebaseTokenInServer(
    private val context: Context,
    private var isExist: Boolean,
    private var updateTokenServer: () -> Unit
) : TroubleshootNotification() {

    override suspend fun start() {
        startView()
        delay(400)

        if (isExist) {
            successView(context.getString(R.string.troubleshoot_notification_description_success_server_token))
        } else {
            errorView(context.getString(R.string.troubleshoot_notification_description_error_server_token))
            setSolve(context.getString(R.string.send)) {
                startView()
                updateTokenServer()
            }
        }
    }
}
