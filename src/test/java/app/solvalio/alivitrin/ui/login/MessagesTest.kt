/*
 * Checks the feedback shown around requests: the progress dialog while the login request runs, the
 * toast the answer brings, and how a server message is shown. A message appears as a snackbar, a
 * message dialog or an error dialog, depending on its display type and status. The tests also
 * check that the confirm dialog calls its listeners. Progress dialogs must also persist across
 * pause and resume while requests of their group are still open.
 */
package app.solvalio.alivitrin.ui.login

import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.data.model.enums.ShowMessageType
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.Status
import app.solvalio.alivitrin.ui.activity.login.LoginActivity
import app.solvalio.alivitrin.ui.dialog.ConfirmDialog
import app.solvalio.alivitrin.ui.dialog.ErrorDialog
import app.solvalio.alivitrin.ui.dialog.MessageDialog
import app.solvalio.alivitrin.ui.dialog.SimpleProgressDialog
import app.solvalio.alivitrin.ui.fragment.login.ConfirmMobileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class MessagesTest : AppTest() {

    @Test
    fun progressShowsWhileARequestRunsAndItsMessageIsShownAsItsTypeSays() {
        val activity = startApp() as LoginActivity
        activity.findViewById<TextView>(R.id.btn_login).performClick()
        waitUntil { activity.findViewById<View>(R.id.et_mobile) != null }
        activity.findViewById<AppEditTextView>(R.id.et_mobile).editText.setText("9121234567")
        activity.findViewById<View>(R.id.btn_enter).performClick()
        // Runs the pending fragment transaction at once, so the progress dialog can be seen while
        // the request is still running, before any wait.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SimpleProgressDialog })
        waitUntil { activity.currentFragment() is ConfirmMobileFragment }
        waitUntil { activity.supportFragmentManager.fragments.none { it is SimpleProgressDialog } }
        // The answer to the code request is expected to show as a toast.
        assertEquals("کد تایید برای شما پیامک شد", ShadowToast.getTextOfLatestToast())

        activity.showMessageServer(MessageServer("یک پیام", ShowMessageType.SnackBar, Status.Info))
        // A snackbar is not a fragment, so the texts of the window's decor view are searched
        // instead.
        waitUntil { "یک پیام" in activity.window.decorView.texts() }
        activity.showMessageServer(MessageServer("خبر", ShowMessageType.Dialog, Status.Success))
        // A dialog-type message with success status opens a message dialog, while error status
        // opens an error dialog.
        assertTrue("خبر" in dialog<MessageDialog>(activity).requireView().texts())
        activity.showMessageServer(MessageServer("خطا", ShowMessageType.Dialog, Status.Error))
        assertTrue("خطا" in dialog<ErrorDialog>(activity).requireView().texts())
    }

    @Test
    fun confirmDialogCallsBack() {
        val activity = startApp() as LoginActivity
        val calls = mutableListOf<String>()
        activity.dialogManager.showConfirmDialog("عنوان", "توضیح",
            confirmListener = { calls += "confirm"; it.dismiss() }, cancelListener = { calls += "cancel" })
        dialog<ConfirmDialog>(activity).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is ConfirmDialog } }
        // No confirm listener here, and only cancel is clicked, so calls ends up recording each
        // listener once, in order.
        activity.dialogManager.showConfirmDialog("عنوان", "توضیح", cancelListener = { calls += "cancel" })
        dialog<ConfirmDialog>(activity).requireView().findViewById<View>(R.id.btn_cancel).performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is ConfirmDialog } }
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    /** A progress group stays shown over a pause and resume while one of its requests still runs, whether the other ended before or during the pause. */
    @Test
    fun progressStaysAfterResumeWhileItsGroupStillRuns() {
        val activity = startApp() as LoginActivity
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Three requests share one tag but have distinct ids, so progress for that tag must stay
        // until all three have ended.
        val (first, second, third) = (1L..3L).map { ApiConfig.Builder().setId(it).setTag("J_PROGRESS").build() }
        fun shown(): Boolean {
            // Flushes pending transactions so a show or dismiss takes effect before the check.
            activity.supportFragmentManager.executePendingTransactions()
            return activity.supportFragmentManager.fragments.any { it is SimpleProgressDialog }
        }
        fun pauseAndResume(whilePaused: () -> Unit = {}) {
            instrumentation.callActivityOnPause(activity)
            whilePaused()
            instrumentation.callActivityOnResume(activity)
        }

        listOf(first, second, third).forEach { ProgressManager.handle(true, it) }
        assertTrue(shown())
        ProgressManager.handle(false, first)
        // One request ended before the pause and two still run, so the dialog must be back after
        // resume.
        pauseAndResume()
        assertTrue(shown())
        // The second request ends while paused, and the third still runs.
        pauseAndResume { ProgressManager.handle(false, second) }
        assertTrue(shown())
        ProgressManager.handle(false, third)
        // Ending the last open request of the group removes the dialog.
        assertFalse(shown())
    }
}
