/*
 * Checks the main activity's shell: the bottom bar's tabs and when the bar shows, and the
 * toolbar's menu and notification buttons. It also checks the route back through the splash screen
 * when no profile is loaded, and deep links from the home slider. Tests start on home with
 * startHome or build MainActivity themselves from an intent. They check the NavController's
 * current destination and its arguments.
 */
package app.solvalio.alivitrin.ui.main

import android.content.Intent
import android.view.View
import app.solvalio.alivitrin.AppDriver
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.cv.AppBottomNavigationView
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.activity.splash.SplashActivity
import app.solvalio.alivitrin.ui.dialog.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J7 main shell and J11 deep links. */
class MainShellTest : MainAppTest() {

    @Test
    fun bottomBarSwitchesTabsAndToolbarOpensMenuAndNotifications() {
        val activity = startHome()
        val bar = activity.findViewById<AppBottomNavigationView>(R.id.bottom_navigation)
        assertTrue(bar.isShow)
        // With the default seed, no update dialog is shown on home.
        assertNull(activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull())
        // Each tab opens its screen with the bar still shown. The loop ends on home, whose toolbar
        // holds the buttons tapped next.
        for ((tab, screen) in listOf(R.id.search to R.id.searchFragment, R.id.category to R.id.categoryFragment,
                R.id.profile to R.id.profileFragment, R.id.home to R.id.homeFragment)) {
            bar.findViewById<View>(tab).performClick()
            activity.awaitDestination(screen)
            assertTrue(bar.isShow)
        }
        // The toolbar's buttons are waited for, since the home view comes back after the tab
        // switch.
        waitUntil { activity.findViewById<View>(R.id.btn_menu) != null }
        activity.findViewById<View>(R.id.btn_menu).performClick()
        activity.awaitDestination(R.id.menuFragment)
        // The menu and notifications screens hide the bottom bar, and going back to home shows it
        // again.
        assertFalse(bar.isShow)
        activity.back()
        activity.awaitDestination(R.id.homeFragment)
        assertTrue(bar.isShow)
        waitUntil { activity.findViewById<View>(R.id.btn_notification) != null }
        activity.findViewById<View>(R.id.btn_notification).performClick()
        activity.awaitDestination(R.id.notificationFragment)
        assertFalse(bar.isShow)
    }

    @Test
    fun withoutAProfileMainGoesBackToSplashAndKeepsThePushLink() {
        storeLogin()
        // The link travels under the same extra that a notification tap carries.
        val link = Intent(app, MainActivity::class.java).putExtra("KEY_NOTIFICATION_DATA", "alivitrine://openapp?Brand&id=2")
        // With no profile loaded, MainActivity is expected to finish at once and start the splash
        // screen.
        val first = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertTrue(first.isFinishing)
        val splash = shadowOf(app).peekNextStartedActivity()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // The run from the splash screen is expected to end in a MainActivity with a loaded
        // profile, where the link from the first intent opens brand 2.
        val main = AppDriver.run(first)
        assertTrue(main is MainActivity && BaseApp.profile != null)
        assertEquals(2, main.awaitDestination(R.id.brandFragment)!!.getInt("id"))
    }

    @Test
    fun sliderDeepLinksOpenProductAndBrandWithIntIds() {
        val activity = startHome()
        // The slider's first item is expected to open product 1 and its second item brand 2, each
        // id read as an int argument.
        activity.list().row(0).innerList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(1, activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
        activity.back()
        activity.awaitDestination(R.id.homeFragment)
        activity.list().row(0).innerList().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, activity.awaitDestination(R.id.brandFragment)!!.getInt("id"))
        // A link in this form is expected to leave the current destination unchanged.
        activity.navigationManager!!.navigateToUrl("alivitrine://openapp/Shop&id=1")
        assertEquals(R.id.brandFragment, activity.nav.currentDestination!!.id)
    }
}
