/*
 * Covers the pages a seller reaches from one product on the dashboard: the product page with its
 * edit and delete actions, its price packs, and the report list. Each test starts from startPanel,
 * and openProduct or openPacks then walks from the dashboard list to the wanted screen. State is
 * set up or changed through the stub server's API, and each check waits until the screen reflects
 * the answer, because loads finish asynchronously. The add-product screen is an empty Fragment
 * supplied by PanelAppTest's fragment factory, so edit taps only check the arguments it receives.
 */
package app.solvalio.alivitrin.ui.panel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.ProductDetail
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.fragment.main.pack.PackDialog
import app.solvalio.alivitrin.ui.login.dialog
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J44 the seller's product page, J45 price packs, J46 reports. */
class ProductShopTest : PanelAppTest() {

    /**
     * Finds the product's row by id in the adapter's current list rather than by position, because
     * the dashboard's order comes from the server. The destination's id argument must then match.
     */
    private fun MainActivity.openProduct(id: Int) {
        waitUntil { (list().adapter?.itemCount ?: 0) > 0 }
        list().row((list().adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as Product).id == id }).tap()
        assertEquals(id, awaitDestination(R.id.productShopFragment)!!.getInt("id"))
    }

    @Test
    fun productPageShowsTheProductEditsDeletesAndOpensItsPacks() {
        val activity = startPanel()
        activity.openProduct(1)
        val detail = post("api/v2/product/detail", "product_id" to "1")
        // Both counts are read through lambdas so that each assertion sees the views after the
        // load, not at the moment the lambda is created.
        val pages = { (activity.findViewById<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2).adapter?.itemCount }
        val information = { activity.findViewById<RecyclerView>(R.id.recycler_view_information).adapter?.itemCount }
        // The title appearing marks the detail as bound, so the banner and specification counts
        // are read only after it.
        waitUntil { detail.getJSONObject("product").getString("title") in activity.screenTexts() }
        assertEquals(detail.getJSONArray("product_images").length(), pages())
        assertEquals(detail.getJSONArray("specifications").length(), information())

        activity.click(R.id.btn_edit)
        assertEquals(1, activity.awaitDestination(R.id.addProductFragment)!!.getParcelable<ProductDetail>("productDetail")!!.product.id)
        // The product is changed through the API while the edit screen is open, so going back must
        // reload it rather than reuse the old detail.
        panel("api/v2/panel/update-product-step-one", "product_id" to "1", "title" to "مانتو ویرایش شده", "category_id" to "[11]", "price" to "520000")
        activity.back()
        waitUntil { "مانتو ویرایش شده" in activity.screenTexts() }
        activity.click(R.id.btn_edit)
        val edited = activity.awaitDestination(R.id.addProductFragment)!!.getParcelable<ProductDetail>("productDetail")!!.product
        assertEquals("مانتو ویرایش شده" to 520000, edited.title to edited.price)
        activity.back()
        activity.click(R.id.btn_add_price)
        // The pack screen is told which product it serves.
        assertEquals(1, activity.awaitDestination(R.id.packFragment)!!.getInt("productId"))
        activity.back()
        activity.awaitDestination(R.id.productShopFragment)
        // The new view binds its buttons once the product is loaded again.
        waitUntil { "مانتو ویرایش شده" in activity.screenTexts() }
        activity.click(R.id.btn_delete)
        activity.confirm()
        activity.awaitDestination(R.id.panelFragment)
        // With product 1 gone, the dashboard lists 3 and then 2.
        waitUntil { (activity.list().adapter as ListAdapter<*, *>).currentList.map { (it as Product).id } == listOf(3, 2) }
    }

    @Test
    fun packDialogNeedsPriceBoxCountAndSizeAndEachAnswerShowsTheNewList() {
        val activity = startPanel().apply { openPacks() }
        val packs = { (activity.list().adapter as ListAdapter<*, *>).currentList.map { it as Pack } }
        waitUntil { packs().size == 2 }

        activity.click(R.id.btn_add)
        var form = dialog<PackDialog>(activity).requireView()
        val save = form.findViewById<View>(R.id.btn_save)
        // Save is checked before each field is filled, so it stays disabled until price, box count
        // and size are all set. The discount is optional.
        for ((id, text) in listOf(R.id.et_price to "250000", R.id.et_box to "12", R.id.et_size1 to "40")) {
            assertFalse(save.isEnabled)
            form.findViewById<AppEditTextView>(id).text = text
        }
        assertTrue(save.isEnabled)
        save.tap()
        waitUntil { packs().size == 3 }
        // The new pack is appended as the third row, with the fields as typed and no discount.
        assertEquals(listOf("250000", "12", "40", ""), packs()[2].let { listOf(it.singlePrice, it.countInBox, it.size1, it.discountedPrice) })
        assertEquals("", activity.list().row(2).findViewById<TextView>(R.id.tv_price_discount).text.toString())

        activity.list().row(2).findViewById<View>(R.id.btn_edit).tap()
        form = dialog<PackDialog>(activity).requireView()
        // The edit form opens filled from the pack, as the box count of 12 shows.
        assertEquals("12", form.findViewById<AppEditTextView>(R.id.et_box).text)
        form.findViewById<AppEditTextView>(R.id.et_price_discount).text = "200000"
        form.findViewById<View>(R.id.btn_save).tap()
        // getOrNull keeps the wait from failing while the list is being replaced.
        waitUntil { packs().getOrNull(2)?.discountedPrice == "200000" }

        activity.list().row(2).findViewById<View>(R.id.btn_delete).tap()
        activity.confirm()
        waitUntil { packs().size == 2 }
    }

    /** The second edit gets the row view the first one let go, which still showed the old discount. */
    @Test
    fun aPackEditedToDropItsDiscountShowsNoDiscount() {
        val activity = startPanel().apply { openPacks() }
        val first = { (activity.list().adapter as ListAdapter<*, *>).currentList.firstOrNull() as Pack? }
        waitUntil { first() != null }
        // Edits the first pack through its row's dialog, then waits until the first pack in the
        // list passes the given check.
        fun edit(id: Int, text: String, saved: (Pack) -> Boolean) {
            activity.list().row(0).findViewById<View>(R.id.btn_edit).tap()
            val form = dialog<PackDialog>(activity).requireView()
            form.findViewById<AppEditTextView>(id).text = text
            form.findViewById<View>(R.id.btn_save).tap()
            waitUntil { saved(first()!!) }
        }
        edit(R.id.et_box, "8") { it.countInBox == "8" }
        // Clearing the discount field is saved as an empty discountedPrice.
        edit(R.id.et_price_discount, "") { it.discountedPrice == "" }
        assertEquals("", activity.list().row(0).findViewById<TextView>(R.id.tv_price_discount).text.toString())
    }

    /** A video without a cover gets no banner page, so the first page is the first image. */
    @Test
    fun withAVideoButNoCoverTheFirstPageOpensTheImageViewer() {
        // Uploads a 64-byte video for product 2 as a multipart form, with no cover part and with
        // the panel token as a bearer header.
        val video = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("productId", "2")
            .addFormDataPart("video", "v.mp4", ByteArray(64).toRequestBody()).build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/v2/panel/upload-product-video")
            .header("Authorization", "Bearer ${panelLogin("shop1", "secret1")}").post(video).build()).execute().close()
        val activity = startPanel()
        activity.openProduct(2)
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so the page at adapter
        // position 0 can be tapped directly.
        val pages = (activity.findViewById<ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The image viewer opens as a dialog over the product page, and the navigation destination
        // does not change.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(R.id.productShopFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun reportsShowWhatBuyersFiledOnTheShopsProductsOrSayThereAreNone() {
        val activity = startPanel()
        activity.click(R.id.btn_report_product)
        activity.awaitDestination(R.id.reportShopFragment)
        // The hidden progress bar marks the report load as finished, so the empty state read next
        // is final.
        waitUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // With no reports, the only texts are the title and the no-reports message.
        assertEquals(listOf(activity.getString(R.string.reports), activity.getString(R.string.no_reports)), activity.screenTexts())
        activity.back()
        activity.awaitDestination(R.id.panelFragment)
        // The new view binds its buttons once the panel is loaded again.
        waitUntil { activity.findViewById<TextView>(R.id.tv_shop_name).text != activity.getString(R.string.shop_name) }

        // A report on product 2 is filed through the API, so reopening the screen must fetch it.
        post("api/v2/report/product", "product_id" to "2", "description" to "رنگ با عکس فرق دارد")
        activity.click(R.id.btn_report_product)
        activity.awaitDestination(R.id.reportShopFragment)
        waitUntil { activity.list().adapter?.itemCount == 1 }
        val row = activity.list().row(0)
        // The row shows the reported product's title and then the report's text.
        assertEquals(listOf("پیراهن مردانه نخی", "رنگ با عکس فرق دارد"), row.texts())
        assertFalse(activity.findViewById<View>(R.id.tv_empty).isShown)
        // The product image loads after the row is bound, so it is waited for separately.
        waitUntil { row.findViewById<ImageView>(R.id.image_view).drawable != null }
    }

    /** The price packs of the seller's product 1. */
    private fun MainActivity.openPacks() {
        openProduct(1)
        // The packs are reached through the product page's add-price button.
        click(R.id.btn_add_price)
        awaitDestination(R.id.packFragment)
    }
}
