/*
 * Drives the shop page through the running app against a test backend. The tests navigate to a
 * shop by id, page through its products, follow its social buttons and contact dialog, and reach
 * it from a product. The helpers share the activity field that start sets, so start must run
 * before any helper that reads page or activity. Progress events tagged for the brand requests are
 * counted to show how many page loads happen. The backend's panel counters are read before and
 * after to show which visits the app reports.
 */
package app.solvalio.alivitrin.ui.brand

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.manager.ProgressListener
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.ui.dialog.ProductInformationDialog
import app.solvalio.alivitrin.ui.fragment.main.brand.BrandFragment
import app.solvalio.alivitrin.ui.fragment.main.product.ProductFragment
import app.solvalio.alivitrin.ui.product.Backend
import app.solvalio.alivitrin.ui.product.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BrandPageTest : AppTest() {
    private lateinit var activity: Activity
    /**
     * Resolved on each read, so it always follows the fragment shown now. It throws if there is no
     * current fragment or it has no view.
     */
    private val page: View get() = activity.currentFragment()!!.requireView()

    private fun start() {
        storeLogin()
        activity = startApp()
    }

    private fun openShop(id: Int, title: String) {
        activity.nav.navigate(MainNavGraphDirections.actionGlobalBrandFragment(id))
        // Waiting on the title as well as the fragment type makes sure the shop's data has loaded,
        // not just that the screen is up.
        waitUntil { activity.currentFragment() is BrandFragment && page.texts().contains(title) }
    }

    private fun opened(view: Int): String {
        page.findViewById<View>(view).performClick()
        // nextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the intent this click started. It fails if nothing was started or the intent has no
        // data.
        return shadowOf(activity).nextStartedActivity.dataString!!
    }

    private fun contactDialog() = activity.shownDialog<ProductInformationDialog>()

    private fun openContact(): View {
        page.findViewById<View>(R.id.btn_information).performClick()
        waitUntil { contactDialog() != null }
        return contactDialog()!!.requireView()
    }

    /**
     * Pulls the four visit counters out of the panel's shop-info answer by regex and maps each
     * name to its number. For example, a body holding "app_view":3 gives app_view to 3.
     */
    private fun counters(panel: String) = Regex("\"(app_view|view_from_info|view_from_contact|view_from_social)\":(\\d+)")
        .findAll(Backend.post("api/v2/panel/shop-info", panel)).associate { it.groupValues[1] to it.groupValues[2].toInt() }

    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // Idles the main looper every 20 ms of wall-clock time until millis have passed. This lets
        // work posted from other threads during that span run.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun shopPageShowsItsHeaderPagesItsProductsToTheLastPageAndOpensItsSocialLinks() {
        val panel = Backend.panelToken()
        // Nine products are created. The last one is later expected at adapter position 0, so the
        // list is ordered newest first.
        val newest = (1..9).map { Backend.createProduct(panel, "محصول آریا $it") }.last()
        var requests = 0
        val counter = object : ProgressListener {
            override fun onProgress(isShow: Boolean, apiConfig: ApiConfig) { if (isShow) requests++ }
        }
        // Registered before start so the first page request is counted too. It is keyed by the
        // listener's hash code, which is also the key used to remove it.
        ProgressManager.observeByTag(counter.hashCode(), arrayOf("API_TAG_BRAND"), counter)
        start()
        openShop(1, "پوشاک آریا")
        assertTrue(page.texts().containsAll(listOf("(1402/12/12)", "تولید و پخش عمده پوشاک زنانه و مردانه")))
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page shows 10 items. Scrolling to its last row must fetch a second page that
        // brings the total to 12. Scrolling to the new last row should then request nothing more.
        waitUntil { list.adapter!!.itemCount == 10 }
        list.scrollToPosition(9)
        waitUntil { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(11)
        idleFor(1000)
        ProgressManager.removeObserveByHashCode(counter.hashCode())
        // Exactly two requests: any extra request after the last page would raise this count.
        assertEquals(2, requests)

        assertEquals("http://instagram.com/_u/arya_wear", opened(R.id.btn_instagram))
        assertTrue(opened(R.id.btn_telegram).startsWith("https://t.me/arya_wear?text="))
        assertEquals("https://www.storefront.example/fa/shop/1", opened(R.id.btn_web))
        assertTrue(opened(R.id.btn_whatsApp).startsWith("https://wa.me/989351234567?text="))
        assertTrue(opened(R.id.btn_eitaa).startsWith("https://eitaa.com/arya_wear?text="))

        // Back to the top so the row at position 0 has a view holder to click.
        list.scrollToPosition(0)
        idleFor(100)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.currentFragment() is ProductFragment }
        // The clicked product's id reaches the product screen as its navigation argument.
        assertEquals(newest, activity.nav.currentBackStackEntry!!.arguments!!.getInt("id"))
    }

    @Test
    fun contactInfoShowsTheShopsPhonesAddressAndMessengersAndCountsEachUse() {
        val panel = Backend.panelToken()
        // Counters are read before the UI acts, so the expected values are deltas that do not
        // depend on earlier use of the same backend.
        val before = counters(panel)
        start()
        openShop(1, "پوشاک آریا")
        val dialog = openContact()
        assertTrue(dialog.texts().containsAll(listOf("02155550001", "09351234567", "تهران، بازار بزرگ، سرای ملی، پلاک ۱۲")))
        dialog.findViewById<View>(R.id.phone1).performClick()
        // The phone row must open the dialer, checked by action and data together.
        shadowOf(activity).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL to "tel:02155550001", it.action to it.dataString) }
        dialog.findViewById<View>(R.id.whatsapp).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://wa.me/989351234567?text="))
        dialog.findViewById<View>(R.id.eitaa).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://eitaa.com/arya_wear?text="))
        // The expected increase of each counter is added to its earlier value. The backend is then
        // polled until the whole map matches, since the app's reports may arrive later.
        val expected = mapOf("app_view" to 4, "view_from_info" to 1, "view_from_contact" to 1, "view_from_social" to 2)
            .mapValues { before.getValue(it.key) + it.value }
        waitUntil { counters(panel) == expected }
    }

    @Test
    fun emptyLinksAreHiddenAndTheContactShopButtonOpensTheShopOnlyFromAProduct() {
        start()
        activity.nav.navigate(MainNavGraphDirections.actionGlobalProductFragment(6))
        // Product 6 belongs to a shop with only some of its links filled in.
        waitUntil { activity.currentFragment() is ProductFragment && page.texts().contains("چاپ و گلدوزی مهر") }
        var dialog = openContact()
        // Only the first messenger is set for this shop, so only its row shows. isShown also
        // requires every parent to be visible.
        assertEquals(listOf(true, false, false), listOf(R.id.whatsapp, R.id.telegram, R.id.eitaa).map { dialog.findViewById<View>(it).isShown })
        dialog.findViewById<View>(R.id.btn_shop).performClick()
        waitUntil { activity.currentFragment() is BrandFragment && page.texts().contains("چاپ و گلدوزی مهر") }
        assertEquals(listOf(true, false, false, false),
            listOf(R.id.btn_instagram, R.id.btn_telegram, R.id.btn_web, R.id.btn_eitaa).map { page.findViewById<View>(it).isShown })

        dialog = openContact()
        dialog.findViewById<View>(R.id.btn_shop).performClick()
        // Opened from the shop page, the same button only closes the dialog. The product screen
        // therefore stays directly under the shop in the back stack.
        waitUntil { contactDialog() == null }
        assertTrue(activity.currentFragment() is BrandFragment)
        assertEquals(R.id.productFragment, activity.nav.previousBackStackEntry!!.destination.id)
    }
}
