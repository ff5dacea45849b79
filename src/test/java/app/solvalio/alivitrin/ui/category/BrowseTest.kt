package app.solvalio.alivitrin.ui.category

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the browse tests: a destination whose screen is not in the build yet opens as an empty
 * fragment, so a test can check where a tap leads through the NavController.
 */
abstract class BrowseTest : AppTest() {

    @Before
    fun emptyFragmentForMissingScreens() {
        val factory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = factory
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Lets [ms] of the app's clock pass (its delays and debounces). */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    val Activity.nav: NavController
        get() = ((this as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    /** Waits for the destination and returns its arguments. */
    fun Activity.awaitDestination(id: Int): Bundle? {
        waitUntil { nav.currentDestination?.id == id }
        return nav.currentBackStackEntry!!.arguments
    }

    /** The shown row holding [text]. */
    fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
}
