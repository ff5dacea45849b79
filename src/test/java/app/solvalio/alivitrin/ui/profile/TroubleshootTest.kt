/*
 * Opens notification troubleshooting from the menu with a push token stored and marked as new. It
 * reads the four check rows once they settle, in screen order: device setting, Play services,
 * token, server. It then taps the server row's fix button and checks that the token reaches the
 * server and the row turns to success.
 */
package app.solvalio.alivitrin.ui.profile

import android.view.View
import android.widget.TextView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.TroubleshootView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TroubleshootTest : ProfileAppTest() {

    /**
     * J27: the four checks show their results in order (no Google Play here); a token not yet on
     * the server is sent by its fix button.
     */
    @Test
    fun checksShowTheirResultsAndTheServerFixSendsTheToken() {
        val activity = startMain()
        prefs.firebaseToken = "fcm-0123456789abcdefghijklmnop"
        // The new-token flag is set so the server row reports the token as not yet sent.
        prefs.isNewFirebaseToken = true
        activity.click(R.id.btn_menu)
        activity.awaitDestination(R.id.menuFragment)
        activity.click(R.id.btn_troubleshoot_notification)
        activity.awaitDestination(R.id.troubleshootNotificationFragment)
        val rows = listOf(R.id.permissionNotification, R.id.updateGooglePlayService, R.id.tokenFirebase, R.id.token_in_server)
            .map { activity.findViewById<TroubleshootView>(it) }
        repeat(4) { aSecondLater() }
        val solve = rows.map { it.findViewById<TextView>(R.id.btn_solve) }
        // Only the Play services row and the server row show a solve button.
        assertEquals(listOf(false, true, false, true), solve.map { it.isShown })
        assertEquals(app.getString(R.string.troubleshoot_notification_description_success_setting_device), rows[0].description)
        assertTrue(rows[1].description.startsWith(app.getString(R.string.error) + ": "))
        // The 30-character token is shown as its last 16 characters followed by asterisks, after
        // the localized label.
        assertEquals("Token: abcdefghijklmnop***************".replace("Token", app.getString(R.string.token)), rows[2].description)
        assertEquals(app.getString(R.string.troubleshoot_notification_description_error_server_token), rows[3].description)
        assertEquals(app.getString(R.string.send), solve[3].text)
        rows[3].findViewById<View>(R.id.btn_solve).tap()
        // The send button posts the stored token, and the flag is cleared only after that.
        waitUntil { post("api/v2/get-user").getString("firebase_token") == "fcm-0123456789abcdefghijklmnop" }
        waitUntil { !prefs.isNewFirebaseToken }
        repeat(4) { aSecondLater() }
        // After the checks run again, the server row has no solve button and shows success.
        assertFalse(solve[3].isShown)
        assertEquals(app.getString(R.string.troubleshoot_notification_description_success_server_token), rows[3].description)
    }
}
