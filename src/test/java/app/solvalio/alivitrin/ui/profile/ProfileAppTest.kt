package app.solvalio.alivitrin.ui.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.fragment.main.home.HomeFragment
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * The buyer's own area, reached through MainActivity. Screens of other issues open as empty
 * fragments: a test checks their destination and arguments through the NavController.
 */
abstract class ProfileAppTest : AppTest() {

    /** The MainActivity created last (a night-mode switch recreates it). */
    var lastMain: MainActivity? = null

    @Before
    fun stubOtherScreens() {
        val ours = Regex("\\.main\\.(home|profile|profileEdit|favorite|notification|troubleshootNotification|menu)\\.")
        val factory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (".ui.fragment.main." in className && !ours.containsMatchIn(className)) Fragment()
                else super.instantiate(classLoader, className)
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = factory
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                if (activity is MainActivity) lastMain = activity
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    val Activity.nav: NavController
        get() = ((this as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    /** Waits for the destination and returns its arguments. */
    fun Activity.awaitDestination(id: Int): Bundle? {
        try { waitUntil { nav.currentDestination?.id == id && currentFragment()?.isResumed == true } } catch (e: IllegalStateException) { println("DEBUG at " + nav.currentDestination + " frag=" + currentFragment() + " view=" + currentFragment()?.view); throw e }
        return nav.currentBackStackEntry!!.arguments
    }

    fun Activity.back() = (this as FragmentActivity).onBackPressedDispatcher.onBackPressed()

    /** Clicks the view once it shows. */
    fun Activity.click(id: Int) {
        waitUntil { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id).tap()
    }

    /** Clicks a second after any earlier click: the app's buttons ignore quicker repeats. */
    fun View.tap() {
        aSecondLater()
        performClick()
    }

    /** Runs what the app scheduled for the coming second. */
    fun aSecondLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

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

    /** A request to the server as the stored customer; returns the answer's data. */
    fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).post(body)
            .header("Authorization", "Bearer ${prefs.token}").build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("data") }
    }
}
