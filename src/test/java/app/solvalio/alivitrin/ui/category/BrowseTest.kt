package app.solvalio.alivitrin.ui.category

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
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
        useFragmentFactory(factory)
    }

    /** Lets [ms] of the app's clock pass (its delays and debounces). */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The shown row holding [text]. */
    fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
}
