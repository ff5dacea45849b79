/*
 * Opens the category tab while logged in and checks that each of the three tabs lists its own
 * sub-categories. It also checks that tapping a row opens the filter screen with that row's
 * category as its argument.
 */
package app.solvalio.alivitrin.ui.category

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.fragment.main.category.CategoryFragment
import app.solvalio.alivitrin.ui.fragment.main.filter.FilterFragment
import app.solvalio.alivitrin.ui.fragment.main.filter.FilterFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CategoryTest : AppTest() {

    @Test
    fun tabsListEachTopCategorysSubCategoriesAndATapOpensIt() {
        storeLogin()
        val activity = startApp()
        activity.findViewById<View>(R.id.category).performClick()
        waitUntil { activity.currentFragment() is CategoryFragment }
        val view = activity.currentFragment()!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.texts() == listOf("پوشاک زنانه", "پوشاک مردانه", "کیف و کفش") }
        // Advances the main looper's clock by 300 ms so delayed work queued by the first load has
        // run before the tabs are switched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        view.findViewById<View>(R.id.tab_material).performClick()
        waitUntil { list.texts() == listOf("پارچه", "نخ و الیاف") }
        view.findViewById<View>(R.id.tab_service).performClick()
        waitUntil { list.texts() == listOf("چاپ و گلدوزی", "حمل و نقل") }

        list.getChildAt(1).performClick()
        waitUntil { activity.currentFragment() is FilterFragment }
        val args = FilterFragmentArgs.fromBundle(activity.currentFragment()!!.requireArguments())
        // Row 1 of the last tab is expected to carry category id 32.
        assertEquals(32, args.category.id)
    }
}
