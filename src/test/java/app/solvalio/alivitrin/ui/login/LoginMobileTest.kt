/*
 * Walks through SMS login: typing a number, requesting a code, entering a wrong code and then the
 * right one. The real code is read from the test server.
 */
package app.solvalio.alivitrin.ui.login

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.dialog.ErrorDialog
import app.solvalio.alivitrin.ui.fragment.login.ConfirmMobileFragment
import app.solvalio.alivitrin.ui.fragment.login.LoginMobileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginMobileTest : AppTest() {

    @Test
    fun smsCodeLogsInAndAWrongCodeIsRefused() {
        val activity = startApp()
        activity.findViewById<TextView>(R.id.btn_login).performClick()
        waitUntil { activity.currentFragment() is LoginMobileFragment }

        // The number is typed with a leading zero and spaces, but the server is later asked for
        // the code of the bare ten digits. The app is therefore expected to strip both.
        activity.findViewById<AppEditTextView>(R.id.et_mobile).editText.setText("0912 123 4567")
        activity.findViewById<TextView>(R.id.btn_enter).performClick()
        waitUntil { activity.currentFragment() is ConfirmMobileFragment }
        val code = server.lastCode("9121234567")

        val codeField = activity.findViewById<AppEditTextView>(R.id.et_code)
        // The wrong code is whichever of the two fixed strings differs from the real one.
        codeField.editText.setText(if (code == "000000") "111111" else "000000")
        // Re-reads the fragment list on each call, so it finds the dialog once it has been added.
        val dialog = { (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ErrorDialog>().firstOrNull() }
        waitUntil { dialog()?.view != null }
        assertTrue(dialog()!!.requireView().texts().contains("کد تایید اشتباه است"))
        assertTrue(activity.currentFragment() is ConfirmMobileFragment)
        // A refused code must leave the stored token empty.
        assertEquals("", prefs.token)

        codeField.editText.setText(code)
        waitUntil { prefs.token.isNotEmpty() }
        // Success starts the main activity rather than navigating inside the login one.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
