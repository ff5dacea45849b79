/*
 * Exercises the filter screen of one sub-category: its product and shop tabs, the filter sheet and
 * its nested value picker, sorting by price, its banner, and surviving activity recreation. The
 * class setup restarts the test server once with a seed that gains one more product copied from
 * the first. The category then holds two products whose order reveals the sort. openWomenswear
 * starts the app and returns the filter fragment, openFilter opens the sheet in that fragment's
 * child manager, and filter drives the sheet, the picker and the save in turn.
 */
package app.solvalio.alivitrin.ui.category

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppToolbarView
import app.solvalio.alivitrin.ui.login.dialog
import app.solvalio.alivitrin.ui.main.MainAppTest
import app.solvalio.alivitrin.ui.fragment.main.category.CategoryFragment
import app.solvalio.alivitrin.ui.fragment.main.filter.FilterDialog
import app.solvalio.alivitrin.ui.fragment.main.filter.FilterFragment
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import com.zhpan.bannerview.BannerViewPager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import unnamed.CategoryStepTwoDialog

class FilterTest : BrowseTest() {

    companion object {
        /** A second product in "پوشاک زنانه", newer and dearer (no discounted pack), without a colour. */
        @JvmStatic
        @BeforeClass
        @Suppress("UNCHECKED_CAST")
        fun cheaperOlderBlouse() = MainAppTest.restartServer { seed ->
            val products = seed["products"] as MutableList<Any?>
            // Copies every field of the first product, then overrides id, title, specifications
            // and packs, because the right-hand map wins on key clashes.
            products += (products[0] as Map<String, Any?>) + mapOf(
                "id" to 7, "title" to "شومیز نخی",
                "specifications" to listOf(1001, 1021), "packs" to emptyList<Any>()
            )
        }
    }

    /** Opens the category screen of "پوشاک زنانه" (sub-category 11) from the category tab. */
    private fun openWomenswear(): Pair<Activity, Fragment> {
        storeLogin()
        val activity = startApp()
        activity.findViewById<View>(R.id.category).performClick()
        waitUntil { activity.currentFragment() is CategoryFragment }
        val list = activity.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Three top-level rows are expected, and row 0 is the one opened.
        waitUntil { list.childCount == 3 }
        list.getChildAt(0).performClick()
        waitUntil { activity.currentFragment() is FilterFragment }
        idle(300)
        return activity to activity.currentFragment()!!
    }

    /** Opens the filter dialog from the toolbar and returns its view. */
    private fun openFilter(fragment: Fragment): View {
        val toolbar = fragment.requireView().findViewById<AppToolbarView>(R.id.toolbar)
        // Waiting for the listener makes sure the icon is not clicked before the screen has wired
        // it.
        waitUntil { toolbar.onFirstLeftIconClickListener != null }
        idle(1000)
        toolbar.findViewById<View>(R.id.first_left_icon).performClick()
        val dialogs = fragment.childFragmentManager
        // The sheet lives in the fragment's child manager, not the activity's. Its view must exist
        // before its rows can be read.
        waitUntil { dialogs.fragments.filterIsInstance<FilterDialog>().firstOrNull()?.view != null }
        idle(300)
        return dialogs.fragments.filterIsInstance<FilterDialog>().first().requireView()
    }

    /** Opens the filter dialog, picks [value] for the specification [spec], and saves. */
    private fun filter(fragment: Fragment, spec: String, value: String, cheapest: Boolean = false) {
        val sheet = openFilter(fragment)
        val dialogs = fragment.childFragmentManager
        if (cheapest) sheet.findViewById<View>(R.id.tab_cheap).performClick()
        val rows = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows.childCount > 0 }
        // Each specification row has its own button, which opens a second dialog listing that
        // specification's values.
        rows.row(spec).findViewById<View>(R.id.btn_category).performClick()
        waitUntil { dialogs.fragments.filterIsInstance<CategoryStepTwoDialog>().firstOrNull()?.view != null }
        val values = dialogs.fragments.filterIsInstance<CategoryStepTwoDialog>().first()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { values.childCount > 0 }
        values.row(value).performClick()
        waitUntil { dialogs.fragments.none { it is CategoryStepTwoDialog } }
        // The placeholder is skipped here because picking it clears the row, so the row is not
        // expected to show it afterwards.
        if (value != "انتخاب") waitUntil { rows.row(spec).texts().contains(value) }
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { dialogs.fragments.none { it is FilterDialog } }
    }

    @Test
    fun productsShopsAFilterThatNarrowsThemAndBanners() {
        val (activity, fragment) = openWomenswear()
        val view = fragment.requireView()
        val products = view.findViewById<RecyclerView>(R.id.recycler_view_product)
        val shops = view.findViewById<RecyclerView>(R.id.recycler_view_brand)
        // Waiting on a product title confirms the first page has loaded before the tabs are
        // switched.
        waitUntil { "مانتو کتان بهاره" in titles(products) }
        view.findViewById<View>(R.id.tab_brands).performClick()
        // The shops tab must show the shop and hide the product list.
        waitUntil { shops.texts().contains("پوشاک آریا") && !products.isShown }
        view.findViewById<View>(R.id.tab_products).performClick()

        filter(fragment, "رنگ", "سفید")
        // The second colour yields one title rather than an empty list, so each save is expected
        // to replace the earlier value of the same specification, not add to it.
        waitUntil { titles(products).isEmpty() }
        filter(fragment, "رنگ", "مشکی")
        waitUntil { titles(products) == listOf("مانتو کتان بهاره") }

        val banner = view.findViewById<BannerViewPager<*>>(R.id.banner_view)
        // The banner pager holds a RecyclerView as the first child of its first child, and that
        // list's rows are the banner pages.
        val pages = banner.getChildAt(0).let { (it as ViewGroup).getChildAt(0) as RecyclerView }
        waitUntil { banner.isShown && pages.childCount > 0 }
        pages.getChildAt(0).performClick()
        var calls = 0
        // Each poll reports one visit itself. The count therefore exceeds the number of polls only
        // once a visit beyond the test's own has been counted, such as the app's report of the
        // tap. For example, after 3 polls plus the app's report, the answer is 4 and the wait
        // ends.
        waitUntil { visitBanner(7) > ++calls }
        // The tapped banner is expected to open product 1.
        assertEquals(1, activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
    }

    @Test
    fun cheapestSortsByPriceAndTheChoosePlaceholderClearsASpecification() {
        val (_, fragment) = openWomenswear()
        val products = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_product)
        // Before any sort, the added product is expected first.
        waitUntil { titles(products) == listOf("شومیز نخی", "مانتو کتان بهاره") }
        filter(fragment, "جنس", "چرم", cheapest = true)
        // The cheapest sort together with the chosen material matches nothing.
        waitUntil { titles(products).isEmpty() }
        filter(fragment, "جنس", "انتخاب")
        // Clearing the material brings both products back in reverse order, so the cheapest sort
        // chosen earlier is still in force.
        waitUntil { titles(products) == listOf("مانتو کتان بهاره", "شومیز نخی") }
    }

    /** The open filter sheet comes back when the activity is recreated. */
    @Test
    fun theOpenFilterSheetSurvivesRecreation() {
        val (activity, fragment) = openWomenswear()
        openFilter(fragment)
        activity.recreate()
        // recreate builds a new activity instance. Waiting until a different current activity is
        // reported makes the dialog lookup run in the new one.
        waitUntil { app.currentActivity.let { it != null && it !== activity } }
        // dialog waits until a FilterDialog with a view exists in the new activity, which is the
        // test's whole assertion.
        dialog<FilterDialog>(app.currentActivity!!)
    }

    private fun titles(list: RecyclerView) = (list.adapter as ProductAdapter).currentList.map { it.title }

    /** Reports one more visit of banner [id] and answers the server's count of them. */
    private fun visitBanner(id: Int): Int {
        val body = FormBody.Builder().add("id", "$id").add("type", "banner").build()
        // The test calls the server directly with the stored login token, bypassing the app.
        val request = Request.Builder().url(server.baseUrl() + "api/v2/visited-banners")
            .header("Authorization", "Bearer ${prefs.token}").post(body).build()
        val answer = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // Takes the first clicks number in the answer. A missing match throws.
        return Regex("\"clicks\":(\\d+)").find(answer)!!.groupValues[1].toInt()
    }
}
