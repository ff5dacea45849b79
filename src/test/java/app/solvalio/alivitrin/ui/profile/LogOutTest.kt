package app.solvalio.alivitrin.ui.profile

import android.view.View
import app.solvalio.alivitrin.AppDriver
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.activity.login.LoginActivity
import app.solvalio.alivitrin.ui.dialog.ConfirmDialog
import app.solvalio.alivitrin.ui.fragment.login.intro.IntroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LogOutTest : ProfileAppTest() {

    /** J35: exit asks first, then clears the stored login and the app starts over at the intro. */
    @Test
    fun exitAsksThenReturnsToTheIntro() {
        val activity = startProfile()
        activity.click(R.id.btn_exit)
        activity.dialog<ConfirmDialog>().requireView().findViewById<View>(R.id.btn_confirm).tap()
        waitUntil { activity.isFinishing }
        assertEquals("", prefs.token)
        val login = AppDriver.run(activity)
        assertTrue(login is LoginActivity && login.currentFragment() is IntroFragment)
    }

    /** J35: a 401 from the server (the stored token no longer known) logs out the same way. */
    @Test
    fun unauthorizedAnswerLogsOut() {
        val activity = startMain()
        prefs.token = "expired"
        activity.click(R.id.btn_notification)
        waitUntil { activity.isFinishing }
        assertEquals("", prefs.token)
        assertTrue(AppDriver.run(activity) is LoginActivity)
    }
}
