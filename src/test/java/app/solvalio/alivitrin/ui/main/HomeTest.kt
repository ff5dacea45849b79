/*
 * Checks the home feed and its "see all" list screens against the stub server. The companion
 * restarts the server once for the class with extra shops and products, so lists run over several
 * pages. Each test starts on home and reads the expected data straight from the server with post
 * or serverIds. It then drives the feed through row, innerList and pageTo, and compares the ids
 * the adapters hold and the destinations and arguments that taps open. Between taps, a test goes
 * back and waits for the home destination before it reads the feed again.
 */
package app.solvalio.alivitrin.ui.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.fragment.main.home.HomeFragment
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductDiscountAdapter
import app.solvalio.alivitrin.ui.fragment.main.listProduct.ListProductViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** J12 home feed, J13 product lists, J14 brand lists, on a seed with enough shops and products to page. */
class HomeTest : MainAppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        @Suppress("UNCHECKED_CAST")
        fun moreShopsAndProducts() = restartServer { seed ->
            val shops = seed["shops"] as MutableList<Any?>
            // Existing entries serve as templates, so the seed must hold at least three shops and
            // five products.
            val products = seed["products"] as MutableList<Any?>
            val shop = shops[2] as Map<String, Any?>
            val product = products[4] as Map<String, Any?>
            // Map plus map keeps the template's fields and overrides the listed ones. This gives
            // eleven shops with ids 4 to 14, all special; id 9, for example, gets username shop9
            // and app_view 109.
            for (id in 4..14) shops += shop + mapOf("id" to id, "username" to "shop$id", "special" to true, "app_view" to 100 + id)
            // Adds 21 products with ids 7 to 27. The id fills the zero-padded two-digit day, so id
            // 7 writes 07, and each copy gets a distinct creation time that is later for higher
            // ids.
            for (id in 7..27) products += product + mapOf("id" to id, "created_at" to "2024-03-%02d 10:00".format(id))
        }
    }

    /**
     * Reads the ids the adapter holds rather than the bound views, so it also covers items
     * scrolled out of sight. An item that is neither a Product nor a Brand throws a
     * ClassCastException.
     */
    private fun ids(view: View) = (view.innerList().adapter as ListAdapter<*, *>).currentList.map { (it as? Product)?.id ?: (it as Brand).id }

    /**
     * JUnit creates a fresh instance for each test, so this count starts at zero in every test.
     */
    private var ownVisits = 0

    /** The server's count of the app's visits of a banner (each call here adds one of its own). */
    private fun appVisits(id: Int, type: String) = post("api/v2/visited-banners", "id" to "$id", "type" to type).getInt("clicks") - ++ownVisits

    @Test
    fun homeShowsTheFirstPageAndItsTapsOpenTheirDestinations() {
        val activity = startHome()
        val page = post("api/v2/first-page")
        val rows = listOf("sliders", "special_brands", "new_products", "banners", "best_brands", "discount_products",
            "bestselling_brands", "bestselling_products", "new_brands", "bottom_banners_arr")
        val titles = listOf(R.string.title_special_brands, R.string.title_new_products, R.string.title_best_brands,
            R.string.title_discount_products, R.string.title_best_selling_brands, R.string.title_best_selling_products, R.string.title_new_brands)
        val feed = activity.list()
        // Ten list rows and seven title rows; the two position lists below cover 0 to 16 between
        // them with no overlap.
        assertEquals(17, feed.adapter!!.itemCount)
        // Each list row must hold as many items as the matching array of the first-page answer,
        // and the key is the assertion's message. Rows 5 and 16 are banner rows, whose pages are
        // found as a list inside the row.
        listOf(0, 2, 4, 5, 7, 9, 11, 13, 15, 16).forEachIndexed { i, at ->
            assertEquals(rows[i], page.getJSONArray(rows[i]).length(), feed.row(at).innerList().adapter!!.itemCount)
        }
        // Each title row shows only its own title, in the order of titles.
        listOf(1, 3, 6, 8, 10, 12, 14).forEachIndexed { i, at -> assertEquals(listOf(activity.getString(titles[i])), feed.row(at).texts()) }
        assertTrue(activity.findViewById<View>(R.id.layout_popup).texts().contains(page.getJSONObject("popup").getString("title")))
        assertEquals(page.getJSONArray("new_products").ids(), ids(feed.row(4)))

        feed.row(4).innerList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(page.getJSONArray("new_products").ids()[0], activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
        // After coming back, the feed is fetched again through activity.list() rather than reusing
        // feed, as the home view may have been rebuilt.
        activity.back()
        activity.awaitDestination(R.id.homeFragment)
        activity.list().row(2).innerList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(page.getJSONArray("special_brands").ids()[0], activity.awaitDestination(R.id.brandFragment)!!.getInt("id"))
        activity.back()
        activity.awaitDestination(R.id.homeFragment)
        // Row 5 holds the banners; the second banner is expected to open product 3.
        activity.list().row(5).innerList().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(3, activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
        // Every appVisits call posts a visit of its own. Subtracting this test's calls from the
        // server's count leaves the app's visits, and the wait ends when the app has reported
        // exactly one.
        waitUntil { appVisits(4, "banner") == 1 }
    }

    @Test
    fun pullToRefreshReloadsAndAClosedPopupStaysClosed() {
        val activity = startHome()
        // The popup's open button is expected to open product 5 and to report one visit of popup
        // 6.
        activity.findViewById<View>(R.id.btn_open_popup).performClick()
        assertEquals(5, activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
        waitUntil { appVisits(6, "popup") == 1 }
        activity.back()
        activity.awaitDestination(R.id.homeFragment)

        // Re-reads row 7, the best brands, on each call, since the feed reloads.
        val best = { ids(activity.list().row(7)) }
        val last = best().last()
        // Favoriting the last best brand should move it to the front after a refresh, which the
        // wait below checks.
        post("api/v2/shop/add-to-favorites", "shop_id" to "$last")
        val popup = { activity.findViewById<View>(R.id.layout_popup).isShown }
        // Setting isRefreshing alone does not call the layout's listener. The private listener is
        // therefore fetched by reflection and called as a swipe would call it.
        val refresh = {
            val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            swipe.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
                as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        refresh()
        // Waits for a reloaded feed that has the favorited shop first and shows the popup again.
        waitUntil { activity.list().adapter!!.itemCount > 0 && best().first() == last && popup() }
        activity.findViewById<View>(R.id.btn_close_popup).performClick()
        assertFalse(popup())
        // A second refresh must not bring back the popup closed above.
        refresh()
        waitUntil { activity.list().adapter!!.itemCount > 0 }
        assertFalse(popup())
        // Setting the field with a null receiver works only for a static field, so the closed flag
        // outlives the fragment. Resetting it lets later tests in the same JVM see the popup.
        HomeFragment::class.java.getDeclaredField("isClosedPopUp").apply { isAccessible = true }.setBoolean(null, false)
    }

    /**
     * title is a feed position, here a title row whose tap opens its full list; the result is the
     * arguments of the destination reached.
     */
    private fun openList(activity: MainActivity, title: Int, destination: Int): android.os.Bundle? {
        activity.list().row(title).performClick()
        return activity.awaitDestination(destination)
    }

    @Test
    fun seeAllNewProductsPagesToTheLastPage() {
        val activity = startHome()
        // Row 3 is the new products title.
        val args = openList(activity, 3, R.id.listProductFragment)!!
        assertEquals(HomeItemType.NEW_PRODUCTS, args.getSerializable("type"))
        val expected = serverIds("api/v2/product/new-products")
        // Checks that the enlarged seed gives enough items for paging to matter.
        assertTrue(expected.size > 20)
        // Keeps scrolling to the end, which loads further pages, until the list holds every id the
        // server pages out.
        activity.list().pageTo(expected.size)
        assertEquals(expected, ids(activity.list()))
        assertTrue(activity.findViewById<View>(R.id.toolbar).texts().contains(activity.getString(R.string.title_new_products)))
        // A provider scoped to the current fragment gives the view model held for that fragment.
        val viewModel = ViewModelProvider(activity.currentFragment()!!)[ListProductViewModel::class.java]
        assertTrue(viewModel.isLastPageTransaction)

        activity.list().row(0).performClick()
        assertEquals(expected[0], activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
    }

    @Test
    fun discountProductsUseTheirOwnAdapterAndEndpoint() {
        val activity = startHome()
        // Row 8 is the discount products title.
        openList(activity, 8, R.id.listProductFragment)
        val expected = serverIds("api/v2/discount-products")
        activity.list().pageTo(expected.size)
        assertTrue(activity.list().adapter is ProductDiscountAdapter)
        assertEquals(expected, ids(activity.list()))
    }

    @Test
    fun seeAllSpecialBrandsPagesToTheLastPage() {
        val activity = startHome()
        // Row 1 is the special brands title.
        assertEquals(HomeItemType.SPECIAL_BRANDS, openList(activity, 1, R.id.listBrandFragment)!!.getSerializable("type"))
        val expected = serverIds("api/v2/product/special-brands")
        assertTrue(expected.size > 10)
        activity.list().pageTo(expected.size)
        assertEquals(expected, ids(activity.list()))
        assertTrue(activity.findViewById<View>(R.id.toolbar).texts().contains(activity.getString(R.string.title_special_brands)))

        activity.list().row(0).performClick()
        assertEquals(expected[0], activity.awaitDestination(R.id.brandFragment)!!.getInt("id"))
    }

    /** Best brands list the server's best brands (not its special ones, which this seed orders and counts differently). */
    @Test
    fun eachBrandTypeReadsTheEndpointTheCodeNames() {
        val activity = startHome()
        // The two endpoints must differ, or the checks below could not tell which one a list read.
        assertTrue(serverIds("api/v2/product/best-brands") != serverIds("api/v2/product/special-brands"))
        // Title rows 6 and 14 (best brands and new brands) are both expected to list the
        // best-brands endpoint, and row 10 the bestselling brands.
        for ((title, path) in listOf(6 to "api/v2/product/best-brands", 14 to "api/v2/product/best-brands",
                10 to "api/v2/bestselling-brands")) {
            openList(activity, title, R.id.listBrandFragment)
            val expected = serverIds(path)
            activity.list().pageTo(expected.size)
            assertEquals(expected, ids(activity.list()))
            // Goes back to home before the next title row is tapped.
            activity.back()
            activity.awaitDestination(R.id.homeFragment)
        }
    }
}
