/*
 * Tests the product page and the screens it leads to, namely the shop page, image viewer, share
 * chooser, report sheet and video player, against the test server. Backend is used to create
 * products and videos and to read back favorites and reports. Before the class runs, the server
 * restarts with an extra product 7, copied from the sixth seeded product but pointing at an image
 * the server does not have. open logs in, starts the app, navigates to a product id and waits
 * until the price list has rows. The other helpers read whatever fragment is current through page.
 */
package app.solvalio.alivitrin.ui.product

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.MainNavGraphDirections
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.dialog.ErrorDialog
import app.solvalio.alivitrin.ui.dialog.report.ReportDialogNew
import app.solvalio.alivitrin.ui.fragment.main.brand.BrandFragment
import app.solvalio.alivitrin.ui.fragment.main.product.ProductFragment
import app.solvalio.alivitrin.ui.fragment.main.videoPlayer.VideoPlayerFragment
import app.solvalio.alivitrin.ui.main.MainAppTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

class ProductPageTest : AppTest() {

    /**
     * Runs once before any test in this class.
     */
    companion object {
        /** Product 7 is product 6 with an image the server does not have. */
        @JvmStatic
        @BeforeClass
        @Suppress("UNCHECKED_CAST")
        fun productWithAMissingImage() = MainAppTest.restartServer { seed ->
            val products = seed["products"] as MutableList<Any?>
            // Map plus keeps the right-hand values, so the copy takes the new id and images and
            // keeps every other field of the sixth product.
            products += (products[5] as Map<String, Any?>) + mapOf("id" to 7, "images" to listOf("gone.png"))
        }
    }

    /**
     * Reassigned when the activity is recreated, so later lookups use the new one.
     */
    private lateinit var activity: Activity
    /**
     * A getter evaluated on each use, so it follows navigation to other fragments.
     */
    private val page: View get() = activity.currentFragment()!!.requireView()

    private fun open(id: Int) {
        storeLogin()
        activity = startApp()
        activity.nav.navigate(MainNavGraphDirections.actionGlobalProductFragment(id))
        // Rows in the price list mark the product as loaded; the ?. chain and the 0 default keep
        // the check false while another fragment is showing.
        waitUntil { (activity.currentFragment() as? ProductFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view_price)?.childCount ?: 0 > 0 }
    }

    private fun title() = page.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).text.toString()

    /**
     * Moves the banner pager to [position] without animation, waits until its inner RecyclerView
     * (the pager's first child) has bound that position, and returns the item view.
     */
    private fun bannerPage(position: Int): View {
        val pager = page.findViewById<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2
        pager.setCurrentItem(position, false)
        waitUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) != null }
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next started
     * intent; the loop waits until one exists.
     */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Checks the intent is a chooser and returns the intent it wraps.
     */
    private fun sent(chooser: Intent): Intent {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /**
     * The resource id the icon's drawable was created from, to compare with R.drawable ids.
     */
    private fun icon(id: Int) = shadowOf((page.findViewById<ImageView>(id)).drawable).createdFromResId

    @Test
    fun productPageShowsShopImagesSpecificationsPacksAndSimilarProducts() {
        // Created before the page opens; its id is compared with the navigation argument after the
        // similar item is clicked.
        val similar = Backend.createProduct(Backend.panelToken("shop2", "secret2"), "مانتو تابستانه")
        open(1)
        assertEquals("مانتو کتان بهاره", title())
        assertTrue(page.texts().containsAll(listOf("پوشاک آریا", "سایز بندی از", "38-46", "جنس", "نخی ۱۰۰٪ پنبه", "رنگ", "مشکی",
            "سایز:  38 - 46", "قیمت واحد:450,000 تومان", "قیمت واحد:470,000 تومان")))
        // Product 1 has a single banner page.
        assertEquals(1, (page.findViewById<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2).adapter!!.itemCount)

        page.findViewById<RecyclerView>(R.id.recycler_view_similar).getChildAt(0).performClick()
        waitUntil { (activity.currentFragment() as? ProductFragment)?.view?.let { title() == "مانتو تابستانه" } == true }
        // The destination's id argument is the product created above.
        assertEquals(similar, activity.nav.currentBackStackEntry!!.arguments!!.getInt("id"))

        // The shop name opens the brand page.
        page.findViewById<View>(R.id.tv_shop).performClick()
        waitUntil { activity.currentFragment() is BrandFragment && page.texts().contains("پارچه سرای نگین") }
    }

    @Test
    fun bookmarksFlipAtOnceToggleOnTheServerAndShowTheServersStateOnComingBack() {
        open(5)
        // Lambdas, so each check fetches the server's current favorites.
        val favorites = { Backend.post("api/v2/favorites-list", prefs.token) }
        val bookmark = { page.findViewById<View>(R.id.second_left_icon) }
        assertEquals(R.drawable.ic_bookmark, icon(R.id.second_left_icon))
        bookmark().tap()
        // The icon flips right after the tap, before the server is known to agree; the wait below
        // then checks the server.
        assertEquals(R.drawable.ic_bookmark_fill, icon(R.id.second_left_icon))
        waitUntil { favorites().contains("\"title\":\"نخ پلی‌استر صنعتی\"") }

        // The same bookmark view id on the shop page bookmarks the shop.
        page.findViewById<View>(R.id.tv_shop).performClick()
        waitUntil { activity.currentFragment() is BrandFragment && page.texts().contains("پارچه سرای نگین") }
        bookmark().tap()
        assertEquals(R.drawable.ic_bookmark_fill, icon(R.id.second_left_icon))
        waitUntil { favorites().contains("\"name\":\"پارچه سرای نگین\"") }

        // Opening a product from the shop and going back twice checks that both pages show the
        // filled icon again on return.
        waitUntil { page.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        page.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        waitUntil { activity.currentFragment() is ProductFragment }
        activity.back()
        waitUntil { activity.currentFragment() is BrandFragment && icon(R.id.second_left_icon) == R.drawable.ic_bookmark_fill }
        activity.back()
        waitUntil { activity.currentFragment() is ProductFragment && icon(R.id.second_left_icon) == R.drawable.ic_bookmark_fill }
        // Tapping once more removes the product bookmark, both on screen and on the server.
        bookmark().tap()
        assertEquals(R.drawable.ic_bookmark, icon(R.id.second_left_icon))
        waitUntil { !favorites().contains("\"title\":\"نخ پلی‌استر صنعتی\"") }
    }

    @Test
    fun shareSendsImageAndTextThroughAChooserAndTheViewerOverlaySavesOrShares() {
        open(1)
        page.findViewById<View>(R.id.first_left_icon).performClick()
        // The share icon starts a chooser wrapping an ACTION_SEND with a JPEG.
        val send = sent(nextStarted())
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is served through the app's own content provider and has bytes.
        assertEquals("app.solvalio.alivitrin.provider", image.authority)
        assertTrue(app.contentResolver.openInputStream(image)!!.use { it.readBytes().isNotEmpty() })
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the failure message, so a mismatch shows what was sent.
        assertTrue(text, text.contains("نام محصول مانتو کتان بهاره") && text.contains("📞02155550001"))

        // Tapping the banner opens the image viewer dialog.
        bannerPage(0).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        viewer.findViewById<View>(R.id.btn_more).performClick()
        clickPopupItem("ذخیره عکس")
        waitUntil { ShadowToast.getTextOfLatestToast() == "با موفقیت در گالری ذخیره شد" }
        val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The last gallery row is taken as the saved image, and its relative path shows it went
        // into the app's Pictures folder.
        val stored = activity.contentResolver.query(gallery, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!
            .use { it.moveToLast(); assertEquals("Pictures/AliVitrin", it.getString(1)); ContentUris.withAppendedId(gallery, it.getLong(0)) }
        assertTrue(activity.contentResolver.openInputStream(stored)!!.use { it.readBytes().isNotEmpty() })

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        viewer.findViewById<View>(R.id.btn_more).performClick()
        clickPopupItem("اشتراک گذاری")
        val shared = sent(nextStarted())
        assertEquals("app.solvalio.alivitrin.provider", shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        // The viewer's share text carries a different phone line from the product share above.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("📞09000000000"))

        // After the viewer closes, the shop page's share must also send an image through the app's
        // provider, ending with the phone lines and the shop link.
        viewer.dismiss()
        page.findViewById<View>(R.id.tv_shop).performClick()
        waitUntil { activity.currentFragment() is BrandFragment && page.texts().contains("پوشاک آریا") }
        page.findViewById<View>(R.id.first_left_icon).performClick()
        val shop = sent(nextStarted())
        assertEquals("app.solvalio.alivitrin.provider", shop.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        assertTrue(shop.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("📞02155550001\n📞09351234567\n\n\nhttps://www.storefront.example/fa/shop/1"))
    }

    /**
     * Opens the report sheet and waits until its list shows four subjects, the four the next test
     * expects from the server.
     */
    private fun openReport(): ViewGroup {
        page.findViewById<View>(R.id.tv_report).performClick()
        val dialog = { activity.shownDialog<ReportDialogNew>() }
        waitUntil { (dialog()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) == 4 }
        return dialog()!!.requireView() as ViewGroup
    }

    /**
     * Clicks btn_click in the row whose texts include [subject]; first throws if no row matches.
     */
    private fun ViewGroup.tick(subject: String) {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().contains(subject) }.findViewById<View>(R.id.btn_click).performClick()
    }

    @Test
    fun reportListsTheServersSubjectsAndSendsTheChosenOnesForThisProduct() {
        open(3)
        val dialog = openReport()
        assertTrue(dialog.texts().containsAll(listOf("قیمت نادرست", "تصویر نامناسب", "اطلاعات نادرست", "کالای تقلبی")))
        dialog.tick("قیمت نادرست")
        dialog.tick("کالای تقلبی")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // Reports are read back with the default panel token.
        val reports = { Backend.post("api/v2/report-product", Backend.panelToken()) }
        waitUntil { reports().contains("\"product_title\":\"کیف چرم دستی\"") }
        // Collects the subject of each report entry for this product title; a set, so order and
        // repeats do not matter.
        val subjects = Regex("\"product_title\":\"کیف چرم دستی\",\"subject_title\":\"([^\"]+)\"").findAll(reports()).map { it.groupValues[1] }.toSet()
        assertEquals(setOf("قیمت نادرست", "کالای تقلبی"), subjects)
    }

    @Test
    fun aSubjectUntickedAgainIsNotSentAndAnEmptyReportIsRefusedByTheServer() {
        open(4)
        val dialog = openReport()
        dialog.tick("تصویر نامناسب")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        dialog.tick("تصویر نامناسب")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // ErrorDialog is looked up in the activity's own fragment manager, while shownDialog
        // searches child managers two levels down.
        val error = { (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ErrorDialog>().firstOrNull() }
        waitUntil { error()?.view != null }
        assertTrue(error()!!.requireView().texts().contains("حداقل یک موضوع را انتخاب کنید"))
        // Nothing with this product's title reached shop2's report list.
        assertFalse(Backend.post("api/v2/report-product", Backend.panelToken("shop2", "secret2")).contains("پارچه کتان"))
    }

    @Test
    fun theVideoPageOpensThePlayerWithTheProductsVideoUrlWithMuteAndRotation() {
        // The uploaded video takes the product's first banner page, and its URL is what the player
        // must load.
        val url = Backend.uploadVideo(Backend.panelToken(), 2)
        open(2)
        bannerPage(0).performClick()
        waitUntil { activity.currentFragment() is VideoPlayerFragment }
        val player = page.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The player asks for full sensor rotation, and going back restores portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.requestedOrientation)

        page.findViewById<View>(R.id.btn_sound).performClick()
        assertEquals(0f, player.volume)
        assertEquals(R.drawable.ic_volume_mute, icon(R.id.btn_sound))

        activity.nav.popBackStack()
        waitUntil { activity.currentFragment() is ProductFragment }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // Page 1 is an image, so it opens the viewer dialog and leaves the product fragment
        // current.
        bannerPage(1).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.currentFragment() is ProductFragment)
    }

    @Test
    fun aMuteHoldsOnComingBackToTheVideoAndLeavingItShowsTheStatusBarAgain() {
        Backend.uploadVideo(Backend.panelToken(), 2)
        open(2)
        // Reads status bar visibility from the decor view's root insets at each call.
        val statusBar = { ViewCompat.getRootWindowInsets(activity.window.decorView)!!.isVisible(WindowInsetsCompat.Type.statusBars()) }
        val player = { page.findViewById<PlayerView>(R.id.player_view).player }
        bannerPage(0).performClick()
        // Entering the player hides the status bar.
        waitUntil { activity.currentFragment() is VideoPlayerFragment && !statusBar() }
        page.findViewById<View>(R.id.btn_sound).performClick()

        // Leaves for another product and comes back; the wait for a non-null player covers the
        // player view being set up again.
        activity.nav.navigate(MainNavGraphDirections.actionGlobalProductFragment(1))
        waitUntil { activity.currentFragment() is ProductFragment }
        activity.back()
        waitUntil { activity.currentFragment() is VideoPlayerFragment && player() != null }
        assertEquals(0f, player()!!.volume)
        assertEquals(R.drawable.ic_volume_mute, icon(R.id.btn_sound))

        activity.back()
        waitUntil { activity.currentFragment() is ProductFragment }
        // Dispatches the current insets again so the decor view reports the state after the player
        // is gone.
        activity.window.decorView.let { it.dispatchApplyWindowInsets(it.rootWindowInsets) }
        assertTrue(statusBar())
    }

    @Test
    fun theReportSheetShowsAgainWhenTheActivityIsRecreated() {
        open(3)
        openReport()
        var next: Activity? = null
        // The callback receives the activity built by the recreation; it replaces the field so
        // page and the dialog lookup use it.
        useFragmentFactory(FragmentFactory()) { next = it }
        activity.recreate()
        waitUntil { next != null }
        activity = next!!
        waitUntil { activity.shownDialog<ReportDialogNew>()?.view?.findViewById<View>(R.id.btn_cancel)?.isShown == true }
    }

    @Test
    fun savingAnImageTheServerDoesNotHaveShowsARetryToast() {
        // Product 7 points at an image the server cannot serve, so saving it fails.
        open(7)
        bannerPage(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_more).performClick()
        clickPopupItem("ذخیره عکس")
        waitUntil { ShadowToast.getTextOfLatestToast() == "خطا در ذخیره سازی مجددا تلاش کنید" }
    }

    @Test
    fun shareTakesTheShownImageBehindAVideoKeepsTheBoxLineWithoutSpecificationsAndIsTextWithoutImages() {
        val panel = Backend.panelToken()
        val bare = Backend.createListedProduct(panel, "شال ساده")
        // Two images; as in the video tests, the video uploaded next becomes page 0.
        val shown = Backend.createListedProduct(panel, "شال دو عکس", "product-1.png", "product-2.png")
        Backend.uploadVideo(panel, shown)
        open(shown)
        // Showing page 1 makes the first image the shown one, which share must send instead of the
        // video.
        bannerPage(1)
        page.findViewById<View>(R.id.first_left_icon).performClick()
        val send = sent(nextStarted())
        // The box count line stays even though the product has no specifications.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("تعداد در کارتن:   6"))
        val image = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.use { BitmapFactory.decodeStream(it) }
        assertTrue(Color.red(image.getPixel(48, 48)) < 128) // product-1.png is dark grey, product-2.png near white

        activity.nav.navigate(MainNavGraphDirections.actionGlobalProductFragment(bare))
        waitUntil { (activity.currentFragment() as? ProductFragment)?.view?.let { title() == "شال ساده" } == true }
        page.findViewById<View>(R.id.first_left_icon).performClick()
        val text = sent(nextStarted())
        // A product without images is shared as plain text holding only its link.
        assertEquals("text/plain", text.type)
        assertEquals("https://www.storefront.example/fa/product/$bare", text.getStringExtra(Intent.EXTRA_TEXT))
    }
}
