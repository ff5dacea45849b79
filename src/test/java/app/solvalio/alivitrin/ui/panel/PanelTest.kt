/*
 * Drives the seller dashboard end to end against the stub server, which PanelAppTest restarts from
 * its seed before every test. Each test sets up state through direct API calls (panelLogin, panel,
 * post), then opens the screens through the activity and compares what they show with what the
 * server returns for the same request. Login state lives in prefs, with panelToken for the panel
 * session and token for the buyer session, and panel logout is checked to clear only the first.
 */
package app.solvalio.alivitrin.ui.panel

import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.manager.ProgressListener
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.fragment.main.home.adapter.ProductAdapter
import app.solvalio.alivitrin.ui.fragment.main.panel.PanelViewModel
import app.solvalio.alivitrin.ui.fragment.main.panel.StatisticsDialog
import app.solvalio.alivitrin.ui.dialog.ErrorDialog
import app.solvalio.alivitrin.ui.login.dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J36 panel login, J37 dashboard, J38 statistics. */
class PanelTest : PanelAppTest() {

    @Test
    fun panelLoginStoresThePanelTokenAndOpensTheDashboard() {
        // No panel token is stored yet, so the panel button leads to the login screen rather than
        // the dashboard.
        val activity = startProfile()
        activity.click(R.id.btn_panel)
        activity.awaitDestination(R.id.loginPanelFragment)
        val enter = activity.findViewById<android.view.View>(R.id.btn_enter)
        activity.field(R.id.et_username).text = "shop1"
        // With only the username filled, the enter button stays disabled.
        assertFalse(enter.isEnabled)
        activity.field(R.id.et_password).text = "wrong"
        enter.tap()
        assertTrue("نام کاربری یا رمز عبور اشتباه است" in dialog<ErrorDialog>(activity).requireView().texts())
        // A refused login shows the server's message in an error dialog and leaves the stored
        // panel token empty.
        assertEquals("", prefs.panelToken)
        activity.field(R.id.et_password).text = "secret1"
        enter.tap()
        activity.awaitDestination(R.id.panelFragment)
        assertTrue(prefs.panelToken.isNotEmpty())
        // Now that the token is stored, the second tap on the panel button skips the login screen.
        activity.back()
        activity.awaitDestination(R.id.profileFragment)
        activity.click(R.id.btn_panel)
        activity.awaitDestination(R.id.panelFragment)
    }

    @Test
    fun dashboardShowsTheShopPagesItsProductsAndLogsOutOfThePanelOnly() {
        storeLogin()
        prefs.panelToken = panelLogin("shop1", "secret1")!!
        repeat(10) { panel("api/v2/panel/create-product-step-one", "title" to "محصول $it", "category_id" to "[11]", "product_id" to "null") }
        val activity = startPanel()
        val shop = panel("api/v2/panel/shop-info").getJSONObject("shop")
        // Every shop field the server returns must appear among the dashboard's texts before the
        // product list is checked.
        waitUntil { activity.screenTexts().containsAll(listOf("title", "description", "address", "tel1", "tel2").map(shop::getString)) }
        val firstPage = panel("api/v2/panel/product-list", "page" to "1").getJSONArray("Items").ids()
        activity.list().pageTo(13)
        var requests = 0
        // Counts only the start of each request carrying the panel product tag; it is unregistered
        // after the wait so it does not outlive this test.
        val counter = object : ProgressListener {
            override fun onProgress(isShow: Boolean, apiConfig: ApiConfig) { if (isShow) requests++ }
        }
        ProgressManager.observeByTag(counter.hashCode(), arrayOf(PanelViewModel.API_TAG_PANEL_PRODUCT), counter)
        activity.list().scrollToPosition(0)
        activity.list().scrollToPosition(12)
        // Waits one second of wall time so that any page load the two scrolls would trigger has
        // time to start.
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
        ProgressManager.removeObserveByHashCode(counter.hashCode())
        // Scrolling back over rows that are already loaded must not fetch any page again.
        assertEquals(0, requests)
        assertEquals(firstPage, ids(activity).take(10))

        // The product is deleted through the API behind the screen, so the click on
        // first_left_icon must reload the list: with page one as ids a..j, the list then starts
        // b..j.
        panel("api/v2/panel/delete-product", "productId" to "${firstPage[0]}")
        activity.click(R.id.first_left_icon)
        waitUntil { ids(activity).take(9) == firstPage.drop(1) }
        activity.list().row(0).performClick()
        // The first row is now firstPage[1], and that id is what the product page receives.
        assertEquals(firstPage[1], activity.awaitDestination(R.id.productShopFragment)!!.getInt("id"))
        activity.back()
        activity.awaitDestination(R.id.panelFragment)

        val token = prefs.token
        activity.click(R.id.btn_logout)
        activity.confirm()
        activity.awaitDestination(R.id.profileFragment)
        assertEquals("", prefs.panelToken)
        // Panel logout clears the panel token but leaves the buyer token as it was.
        assertEquals(token, prefs.token)
    }

    private fun ids(activity: MainActivity) = (activity.list().adapter as ProductAdapter).currentList.map { it.id }

    @Test
    fun statisticsShowTheCountersOfTheBuyersTaps() {
        storeLogin()
        prefs.panelToken = panelLogin("shop1", "secret1")!!
        val before = panel("api/v2/panel/shop-info").getJSONObject("shop")
        // Each view type from 2 to 5 is posted once for shop 1.
        for (type in 2..5) post("api/v2/shop/update-view/1/$type")
        val activity = startPanel()
        activity.click(R.id.btn_statistics)
        // Each of the four posts adds one to app_view, while the other three counters share four
        // between them, two of them on view_from_social. With app_view at 10 before, the first
        // text is "14 نفر".
        val counts = listOf("app_view" to 4, "view_from_contact" to 1, "view_from_info" to 1, "view_from_social" to 2)
        assertEquals(counts.map { (key, taps) -> "${before.optInt(key) + taps} نفر" }, dialog<StatisticsDialog>(activity).requireView().texts())
    }

    /** The statistics sheet is rebuilt with the activity (a rotation) from what it kept, not from the dashboard. */
    @Test
    fun statisticsSheetShowsTheSameCountsAfterTheActivityIsRecreated() {
        val activity = startPanel()
        activity.click(R.id.btn_statistics)
        val counts = dialog<StatisticsDialog>(activity).requireView().texts()
        // The sheet is looked up again in the new activity that recreated() returns.
        assertEquals(counts, dialog<StatisticsDialog>(activity.recreated()).requireView().texts())
    }
}
