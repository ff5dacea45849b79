/*
 * Starts the app without a login and checks the intro screen. It runs in the login activity, asks
 * for the notification permission, shows three pages with a matching dot indicator, and its
 * buttons lead to the login and register screens. Going back from login returns to the intro.
 */
package app.solvalio.alivitrin.ui.login

import android.Manifest
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.activity.login.LoginActivity
import app.solvalio.alivitrin.ui.fragment.login.LoginMobileFragment
import app.solvalio.alivitrin.ui.fragment.login.intro.IntroFragment
import app.solvalio.alivitrin.ui.fragment.login.register.RegisterFragment
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class IntroTest : AppTest() {

    @Test
    fun introShowsThreePagesAndOpensLoginAndRegister() {
        val activity = startApp()
        assertTrue(activity is LoginActivity)
        assertTrue(activity.currentFragment() is IntroFragment)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val indicator = activity.findViewById<WormDotsIndicator>(R.id.indicator)
        assertEquals(3, pager.adapter!!.itemCount)
        // The indicator must hold exactly one LinearLayout among its children. single fails if
        // there are none or several.
        val dots = (0 until indicator.childCount).map { indicator.getChildAt(it) }.filterIsInstance<LinearLayout>().single()
        assertEquals(3, dots.childCount)

        activity.findViewById<TextView>(R.id.btn_login).performClick()
        waitUntil { activity.currentFragment() is LoginMobileFragment }
        // Back must pop the login screen and show the intro again, so register is reached from the
        // intro rather than from login.
        activity.onBackPressed()
        waitUntil { activity.currentFragment() is IntroFragment }
        activity.findViewById<TextView>(R.id.btn_register).performClick()
        waitUntil { activity.currentFragment() is RegisterFragment }
    }
}
