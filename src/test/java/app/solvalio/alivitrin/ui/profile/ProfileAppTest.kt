package app.solvalio.alivitrin.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.fragment.main.home.HomeFragment
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * The buyer's own area, reached through MainActivity. Screens of other issues open as empty
 * fragments: a test checks their destination and arguments through the NavController.
 */
abstract class ProfileAppTest : AppTest() {

    private val created = mutableListOf<MainActivity>()

    @Before
    fun stubOtherScreens() {
        val ours = Regex("\\.main\\.(home|profile|profileEdit|favorite|notification|troubleshootNotification|menu)\\.")
        val factory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (".ui.fragment.main." in className && !ours.containsMatchIn(className)) Fragment()
                else super.instantiate(classLoader, className)
        }
        useFragmentFactory(factory) { if (it is MainActivity) created += it }
    }

    /** Waits for the destination, resumed, and returns its arguments. */
    override fun Activity.awaitDestination(id: Int): Bundle? {
        waitUntil { nav.currentDestination?.id == id && currentFragment()?.isResumed == true }
        return nav.currentBackStackEntry!!.arguments
    }

    /** The activity that replaces this one when it is recreated (a night-mode switch does). */
    fun MainActivity.recreated(): MainActivity {
        val next = { created.lastOrNull { it !== this && it.intent === intent } }
        waitUntil { next() != null }
        return next()!!
    }

    /** The dialog of that class shown anywhere in the activity, once its view is up. */
    inline fun <reified T : DialogFragment> Activity.dialog(): T {
        waitUntil { (this as FragmentActivity).supportFragmentManager.all().any { it is T && it.view != null } }
        return (this as FragmentActivity).supportFragmentManager.all().filterIsInstance<T>().first()
    }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    fun DialogFragment.back() = (requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()

    /** Logs the first seeded customer in and starts the app at the home feed. */
    fun startMain(): MainActivity {
        storeLogin()
        val activity = startApp() as MainActivity
        waitUntil { activity.currentFragment() is HomeFragment }
        return activity
    }

    /** The profile tab of the bottom bar. */
    fun startProfile(): MainActivity = startMain().apply {
        click(R.id.profile)
        awaitDestination(R.id.profileFragment)
    }

    /** The next activity the app asked Android to start. */
    fun startedIntent(): Intent = shadowOf(app).nextStartedActivity
}
