/*
 * Tests the seller's two-step add and edit product screen against the stub server, with photo
 * picking and cropping and video picking, trimming and upload. openAddProduct logs in as a shop,
 * stores its panel token, opens the profile tab and navigates to the screen, handing it a product
 * read through the repository when editing. From there, tests fill step 0, tap apply, fill the
 * step 1 page found by step, and apply again; that returns to the profile screen, after which the
 * server's product list and detail answers are checked. placeGallery must run before pickPhotos,
 * which drives the picker dialog and then one crop activity per photo. holdUploadAnswers and
 * seeUploadNotificationUntilTheAnswer share a latch that holds the upload answer while its
 * notification is checked.
 */
package app.solvalio.alivitrin.ui.panel

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.cv.VideoTimelinePlayView
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.AppUploadManager
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.solvalio.alivitrin.ui.fragment.main.addProduct.AddProductFragment
import app.solvalio.alivitrin.ui.fragment.main.editVideo.EditVideoDialog
import app.solvalio.alivitrin.ui.fragment.main.home.HomeFragment
import app.solvalio.alivitrin.ui.profile.GalleryProvider
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.google.android.material.slider.Slider
import ir.zenvatia.photopicker.PhotoPickerDialog
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.okhttp.OkHttpStack
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.server.StubServer
import unnamed.CategoryDialog

/**
 * Extends AppTest rather than MainAppTest, so every fragment here is the app's real one.
 */
class AddProductTest : AppTest() {

    /** The seed's three product images in the gallery, in this order, as MediaStore gives them to the photo picker. */
    private fun placeGallery() {
        // Registers the provider under the media authority that MediaStore URIs use, so the
        // inserts below land in it.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // Without this grant the picker could not read the images.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        for (i in 1..3) app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, File("stubs/server/media/product-$i.png").absolutePath)
            put(MediaStore.Images.Media.DISPLAY_NAME, "product-$i.png")
            // 10 - i gives times 9, 8 and 7, so product-1 is the newest, and it comes first in a
            // newest-first listing.
            put(MediaStore.Images.Media.DATE_MODIFIED, 10L - i)
            put(MediaStore.Images.Media.DATE_ADDED, 10L - i)
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
        })
    }

    /**
     * Looks below the activity's top fragments through three levels of child fragment managers,
     * which reaches dialogs shown from the screen or from its own children, and returns the last
     * DialogFragment found.
     */
    private fun dialog(activity: Activity): Fragment? = (activity as FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.lastOrNull { it is DialogFragment }

    /** Picks gallery photos [indexes] in the photo picker and crops each in the cropper as offered. */
    private fun pickPhotos(activity: Activity, vararg indexes: Int) {
        // The cropper asks EGL for the GPU's largest texture, which the JVM lacks: a phone's value is given instead.
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        // Waits until the picker's grid shows the three gallery images.
        waitUntil { (dialog(activity) as? PhotoPickerDialog)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        val picker = dialog(activity)!!.requireView()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        indexes.forEach { i ->
            waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        // The done button is tapped only when it shows.
        if (picker.findViewById<View>(R.id.btn_done).isShown) picker.findViewById<View>(R.id.btn_done).performClick()
        // One crop round per picked photo. Each request the activity starts for a result is run in
        // a real CropImageActivity, and its result is handed back under the same request intent.
        repeat(indexes.size) {
            waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val request = shadowOf(activity).nextStartedActivityForResult
            val crop = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
            // The crop menu item only works once the image has loaded.
            waitUntil { crop.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView).imageUri != null }
            shadowOf(crop).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
            waitUntil { crop.isFinishing }
            shadowOf(activity).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        }
    }

    /** The product as the app reads it (what the seller's product page hands to the edit screen). */
    private fun productDetail(id: Int) = runBlocking { (GlobalContext.get().get<MainRepository>().getProduct(id) as NetworkResponse.Success).data }

    private fun openAddProduct(productId: Int? = null): Activity {
        // The buyer login and the shop's panel token are both stored before the app starts.
        storeLogin("9351234567")
        prefs.panelToken = request("api/v2/login/shop", null, "username" to "shop1", "password" to "secret1").getJSONObject("data").getString("access_token")
        val activity = startApp()
        waitUntil { activity.currentFragment() is HomeFragment }
        // Opening the profile tab first puts it under the add-product screen, so finishing returns
        // there, which later waits rely on.
        activity.findViewById<View>(R.id.profile).performClick()
        waitUntil { activity.nav.currentDestination?.id == R.id.profileFragment }
        // A null product detail opens the screen for a new product.
        activity.nav.navigate(R.id.addProductFragment, bundleOf("productDetail" to productId?.let(::productDetail)))
        waitUntil { activity.currentFragment() is AddProductFragment && activity.findViewById<View>(R.id.btn_apply)?.isShown == true }
        return activity
    }

    /** The view of step [index] of the add-product pager, once it shows. */
    private fun Activity.step(index: Int): View {
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        waitUntil { pager.currentItem == index }
        // ViewPager2's fragment adapter tags each page fragment f followed by its item id, which
        // here is its position.
        return currentFragment()!!.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    private fun Activity.field(id: Int) = findViewById<AppEditTextView>(id)

    /** Taps the rows of the open dialog's list whose text is one of [titles]. */
    private fun Activity.chooseInDialog(vararg titles: String) {
        // Only the rows currently laid out are searched, so a title must be on screen to be found.
        waitUntil { dialog(this)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 }
        val list = dialog(this)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Taps the row's click area when it has one, otherwise the row itself.
        titles.forEach { title -> (0 until list.childCount).map { list.getChildAt(it) }.first { title in it.texts() }.let {
            (it.findViewById<View>(R.id.btn_click) ?: it).tap()
        } }
    }

    /** J41: a new product with two photos, a category, two sub-categories, a price and two specifications. */
    @Test
    fun addProductInTwoSteps() {
        placeGallery()
        val activity = openAddProduct()
        activity.click(R.id.btn_add_image)
        pickPhotos(activity, 0, 1, 2)
        activity.click(R.id.btn_category)
        // Choosing a main category is expected to empty the sub-category field.
        activity.chooseInDialog("مواد اولیه")
        waitUntil { activity.field(R.id.btn_category).text == "مواد اولیه" && activity.field(R.id.btn_sub_category).text == "" }
        activity.click(R.id.btn_sub_category)
        // Two sub-categories are picked before the dialog is saved.
        activity.chooseInDialog("پارچه", "نخ و الیاف")
        dialog(activity)!!.requireView().findViewById<View>(R.id.btn_save).tap()
        activity.field(R.id.et_product_name).text = "پارچه کتان"
        activity.field(R.id.et_count_in_box).text = "20"
        // The text goes through the inner edit text so that the field's formatting runs; 1250000
        // shows as 1,250,000.
        activity.field(R.id.et_price).editText.setText("1250000")
        activity.field(R.id.et_description).text = "عرض ۱۵۰"
        waitUntil { activity.findViewById<View>(R.id.btn_apply).isEnabled }
        assertEquals("1,250,000", activity.field(R.id.et_price).text)
        val images = activity.findViewById<RecyclerView>(R.id.recycler_view_image)
        waitUntil { images.childCount == 3 }
        // Deleting the second of three photos leaves two, which the server's detail must then
        // list.
        images.getChildAt(1).findViewById<View>(R.id.btn_delete).tap()
        waitUntil { images.childCount == 2 }
        activity.click(R.id.btn_apply)

        val step2 = activity.step(1)
        val specs = step2.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { specs.childCount == 3 }
        // Step 1 shows three specification rows, of which only the first two get values.
        assertEquals(listOf("جنس", "رنگ", "کشور سازنده"), (0..2).flatMap { specs.getChildAt(it).texts() })
        for ((row, value) in listOf(0 to "نخی", 1 to "مشکی")) {
            specs.getChildAt(row).findViewById<View>(R.id.btn_category).tap()
            activity.chooseInDialog(value)
            waitUntil { value in specs.getChildAt(row).texts() }
        }
        step2.findViewById<AppEditTextView>(R.id.et_size).text = "S-XL"
        step2.findViewById<View>(R.id.btn_apply).tap()
        waitUntil { activity.nav.currentDestination?.id == R.id.profileFragment }

        // The first item of the panel list is taken as the new product.
        val listed = request("api/v2/panel/product-list", prefs.panelToken, "page" to "1").getJSONObject("data").getJSONArray("Items").getJSONObject(0)
        assertEquals(listOf("پارچه کتان", "1250000", "S-XL"), listOf(listed.getString("title"), listed.getString("price"), listed.getString("size")))
        val detail = post("api/v2/product/detail", "product_id" to listed.getString("id"))
        assertEquals(2, detail.getJSONArray("product_images").length())
        assertEquals(listOf("نخی", "مشکی"), detail.getJSONArray("specifications").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("subTitle") } })
        // The expected ids are those of the two sub-categories picked above.
        assertEquals(listOf(21, 22), detail.getJSONArray("category").let { a -> (0 until a.length()).map { a.getJSONObject(it).getInt("id") } })
    }

    /** J41: editing starts filled from the product, keeps its video and cover, and changes its title on the server. */
    @Test
    fun editProduct() {
        val activity = openAddProduct(1)
        val images = activity.findViewById<RecyclerView>(R.id.recycler_view_image)
        // Editing product 1 is expected to fill the name and show its single image.
        waitUntil { activity.field(R.id.et_product_name).text == "مانتو کتان بهاره" && images.childCount == 1 }
        assertEquals(listOf("کالا", "پوشاک زنانه", "10", "450,000"),
            listOf(R.id.btn_category, R.id.btn_sub_category, R.id.et_count_in_box, R.id.et_price).map { activity.field(it).text })
        // On an edited product, both buttons only show a toast and open no dialog.
        for (button in listOf(R.id.btn_add_film, R.id.btn_add_cover)) {
            activity.click(button)
            assertEquals("امکان ویرایش نیست", ShadowToast.getTextOfLatestToast())
        }
        assertNull(dialog(activity))
        activity.field(R.id.et_product_name).text = "مانتو کتان تابستانه"
        activity.click(R.id.btn_apply)
        val step2 = activity.step(1)
        val specs = step2.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { specs.childCount == 3 }
        // Step 1 shows the product's three specifications with their values.
        assertEquals(listOf("جنس", "نخی", "رنگ", "مشکی", "کشور سازنده", "ایران"), (0..2).flatMap { specs.getChildAt(it).texts() })
        assertEquals("38-46", step2.findViewById<AppEditTextView>(R.id.et_size).text)
        step2.findViewById<View>(R.id.btn_apply).tap()
        waitUntil { activity.nav.currentDestination?.id == R.id.profileFragment }
        val detail = post("api/v2/product/detail", "product_id" to "1")
        assertEquals("مانتو کتان تابستانه", detail.getJSONObject("product").getString("title"))
        assertEquals(3, detail.getJSONArray("specifications").length())
        // The title changes while the specifications and the single image stay as they were.
        assertEquals(1, detail.getJSONArray("product_images").length())
    }

    /**
     * 300,000 bytes whose values repeat from 0 to 255, written once per test instance when first
     * used; it is not a playable video.
     */
    private val clip by lazy { File(Files.createTempDirectory("video").toFile(), "clip.mp4").apply { writeBytes(ByteArray(300_000) { it.toByte() }) } }

    /** Taps the video button and answers the system video picker with [video]; returns the edit dialog. */
    private fun Activity.pickVideo(video: File): EditVideoDialog {
        click(R.id.btn_add_film)
        // Permission requests are recorded as activity-for-result requests too, so they are
        // skipped. The first other request is the video picker; if none is left, first throws.
        val request = generateSequence { shadowOf(this).nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        // Answers the picker as a successful pick of the file.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        waitUntil { (dialog(this) as? EditVideoDialog)?.view != null }
        return dialog(this) as EditVideoDialog
    }

    /** Holds each server answer to an upload until the returned latch opens, so its notification can be seen while it runs. */
    private fun holdUploadAnswers(): CountDownLatch {
        // The interceptor passes the request on, then blocks on the latch before returning the
        // response to the upload library. Once the latch is counted down, await returns at once,
        // so later uploads through this stack pass without waiting.
        val open = CountDownLatch(1)
        val client = UploadServiceConfig.httpStack.client
        UploadServiceConfig.httpStack = OkHttpStack(client.newBuilder().addInterceptor { it.proceed(it.request()).also { open.await() } }.build())
        return open
    }

    /**
     * Null when no notification is posted, and also when more than one is.
     */
    private fun uploadNotification() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull()

    /** Waits for the upload notification at 100% of the progress status, lets the answer through, and waits until it is cleared. */
    private fun seeUploadNotificationUntilTheAnswer(answer: CountDownLatch) {
        // 100% shows once the file is sent while the answer is still held.
        waitUntil { uploadNotification()?.extras?.getInt(Notification.EXTRA_PROGRESS) == 100 }
        val shown = uploadNotification()!!
        assertEquals(listOf("Upload", "آپلود", "درحال اپلود فایل"),
            listOf(shown.channelId, shown.extras.getString(Notification.EXTRA_TITLE), shown.extras.getString(Notification.EXTRA_TEXT)))
        // Letting the answer through should remove the upload notification.
        answer.countDown()
        waitUntil { uploadNotification() == null }
    }

    /** J43: a new product's video and cover go up with the panel token, with progress and its notification, then step 2 shows. */
    @Test
    fun uploadVideoThenStepTwo() {
        placeGallery()
        val activity = openAddProduct()
        // The latch must be in place before apply starts the upload.
        val answer = holdUploadAnswers()
        val edit = activity.pickVideo(clip)
        // No media codecs here, so the transcoder can't run: its output is handed back as the dialog would.
        val video = clip.copyTo(File(app.cacheDir, "VIDEO/edited.mp4"))
        // Hands the copied file to the screen as an edit result.
        edit.onEditSuccessListener!!(video)
        edit.dismiss()
        activity.click(R.id.btn_add_cover)
        // The cover is the second gallery image, cropped like the photos.
        pickPhotos(activity, 1)
        activity.field(R.id.et_product_name).text = "کیف ویدیویی"
        waitUntil { activity.findViewById<View>(R.id.btn_apply).isEnabled }
        activity.click(R.id.btn_apply)
        seeUploadNotificationUntilTheAnswer(answer)
        activity.step(1)
        // After the upload, step 1 shows 100% and the screen is no longer locked.
        assertEquals("100%", activity.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertFalse(activity.findViewById<View>(R.id.lock_layout).isShown)
        val id = request("api/v2/panel/product-list", prefs.panelToken, "page" to "1").getJSONObject("data").getJSONArray("Items").getJSONObject(0).getString("id")
        val product = post("api/v2/product/detail", "product_id" to id).getJSONObject("product")
        assertTrue(product.getString("video").contains("www.storefront.example"))
        // The bytes the server serves for the stored video must equal the uploaded file.
        val served = OkHttpClient().newCall(Request.Builder().url(product.getString("video")).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(video.readBytes(), served)
        assertTrue(product.getString("video_cover").isNotEmpty())
    }

    private fun View.drag(fromX: Float, toX: Float) {
        // All three events share one timestamp and run at mid-height.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX))
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, height / 2f, 0))
    }

    /** J42: the trim handles set the range handed to the transcoder, quality starts at the top step, apply locks and writes under cache/VIDEO. */
    @Test
    fun trimVideo() {
        // No media codecs here: the retriever is told the clip's duration that it would read from the file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        val edit = openAddProduct().pickVideo(clip)
        val view = edit.requireView()
        val timeline = view.findViewById<VideoTimelinePlayView>(R.id.video_seekbar)
        waitUntil { timeline.width > 0 }
        // Each handle is 12 dp wide, turned into pixels here.
        val handle = 12 * timeline.resources.displayMetrics.density
        // Maps a fraction of the clip to an x between the handles; with a 1000 px view at density
        // 1, handle is 12 and at(0.3) is 12 + 0.3 × 976 = 304.8.
        fun at(f: Float) = handle + f * (timeline.width - 2 * handle)
        // The left handle is grabbed half a handle left of the track's start and dropped at 30%,
        // which gives 3000 ms of the 10000 ms clip; the right handle is dropped at 80%, giving
        // 8000 ms.
        timeline.drag(at(0f) - handle / 2, at(0.3f))
        timeline.drag(at(1f) + handle / 2, at(0.8f))
        assertEquals(listOf(3000L, 8000L), listOf(timeline.min, timeline.max))
        // Moving the left handle again, to 75%, gives a new start of 7000 ms.
        timeline.drag(at(0.3f) - handle / 2, at(0.75f))
        assertEquals(7000L, timeline.min)
        assertEquals(3f, view.findViewById<Slider>(R.id.slider_quality).value)
        view.findViewById<View>(R.id.btn_apply).tap()
        // Apply locks the dialog and releases the player.
        assertTrue(view.findViewById<View>(R.id.lock_layout).isShown)
        assertNull(view.findViewById<PlayerView>(R.id.player_view).player)
        // The transcoder finds no codecs and tracks here; its log shows the clip range it was given.
        waitUntil { ShadowLog.getLogsForTag("TrimDataSource").isNotEmpty() }
        // Start and end in microseconds, each 1 ms past its handle: 7000 ms becomes 7001000, and
        // the 2000 ms cut from the end after 8000 ms becomes 2001000.
        assertTrue(ShadowLog.getLogsForTag("TrimDataSource")[0].msg.contains("trimStart=7001000 trimEnd=2001000"))
        // Exactly one mp4 is written under cache/VIDEO.
        assertTrue(File(app.cacheDir, "VIDEO").list()!!.single().endsWith(".mp4"))
    }

    /** J41: back from step 2, with the category and sub-category picked again, step 2 still sends the product's specifications. */
    @Test
    fun editProductAgainFromStepOneKeepsItsSpecifications() {
        val activity = openAddProduct(1)
        val images = activity.findViewById<RecyclerView>(R.id.recycler_view_image)
        waitUntil { activity.field(R.id.et_product_name).text == "مانتو کتان بهاره" && images.childCount == 1 }
        activity.click(R.id.btn_apply)
        // Back from step 1 returns to step 0.
        activity.step(1).findViewById<View>(R.id.btn_back).tap()
        activity.step(0)
        // Picking the same category and sub-category again must not lose the specifications sent
        // by step 1.
        activity.click(R.id.btn_category)
        activity.chooseInDialog("کالا")
        activity.click(R.id.btn_sub_category)
        activity.chooseInDialog("پوشاک زنانه")
        dialog(activity)!!.requireView().findViewById<View>(R.id.btn_save).tap()
        activity.step(0).findViewById<View>(R.id.btn_apply).tap()
        activity.step(1).findViewById<View>(R.id.btn_apply).tap()
        waitUntil { activity.nav.currentDestination?.id == R.id.profileFragment }
        assertEquals(3, post("api/v2/product/detail", "product_id" to "1").getJSONArray("specifications").length())
    }

    /** With the category list not loaded (the server was unreachable), the category button does nothing. */
    @Test
    fun categoryButtonWithoutTheCategoryListDoesNothing() {
        val activity = openAddProduct()
        // The port is kept so the server can come back on the same address the app already uses.
        val port = URI(server.baseUrl()).port
        server.stop()
        try {
            // A fresh screen is opened while the server is down, so its category list fails to
            // load.
            activity.nav.popBackStack()
            activity.nav.navigate(R.id.addProductFragment, bundleOf("productDetail" to null))
            activity.click(R.id.btn_category)
            // Gives any dialog a second to appear before checking that none did.
            aSecondLater()
            assertFalse(dialog(activity) is CategoryDialog)
        } finally {
            server = StubServer.start(port)
        }
    }

    /** J42: a clip too short to lose 1 ms at each end fails to transcode: the editor says so and closes. */
    @Test
    fun aClipTooShortToTrimClosesTheEditorWithAMessage() {
        // A 2 ms clip cannot lose 1 ms at each end, so transcoding fails.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "2")
        val edit = openAddProduct().pickVideo(clip)
        edit.requireView().findViewById<View>(R.id.btn_apply).tap()
        waitUntil { !edit.isAdded }
        assertEquals("مشکلی پیش امده", ShadowToast.getTextOfLatestToast())
    }

    /** Apply needs a name, an image or a video, and a sub-category; a new main category clears the sub-categories. */
    @Test
    fun applyNeedsNameImageOrVideoAndSubCategory() {
        val activity = openAddProduct()
        val apply = activity.findViewById<View>(R.id.btn_apply)
        // A new product starts with a sub-category already set.
        assertEquals("پوشاک زنانه", activity.field(R.id.btn_sub_category).text)
        activity.field(R.id.et_product_name).text = "کیف"
        // A name alone, with no image or video, keeps apply disabled.
        waitUntil { !apply.isEnabled }
        val edit = activity.pickVideo(clip)
        edit.onEditSuccessListener!!(clip)
        edit.dismiss()
        waitUntil { apply.isEnabled }
        activity.click(R.id.btn_category)
        // Choosing another main category clears the sub-category, which disables apply again.
        activity.chooseInDialog("خدمات")
        waitUntil { !apply.isEnabled && activity.field(R.id.btn_sub_category).text == "" }
        activity.click(R.id.btn_sub_category)
        activity.chooseInDialog("حمل و نقل")
        dialog(activity)!!.requireView().findViewById<View>(R.id.btn_save).tap()
        waitUntil { apply.isEnabled }
        // Removing the only video disables apply once more.
        activity.click(R.id.btn_delete_film)
        waitUntil { !apply.isEnabled }
    }

    /** A failed upload shows its toast and stays on step 1; an edited product whose video is already uploaded goes straight to step 2. */
    @Test
    fun videoUploadBranches() {
        val activity = openAddProduct()
        val edit = activity.pickVideo(clip)
        // The path names a file this test never writes, so the upload fails.
        edit.onEditSuccessListener!!(File(app.cacheDir, "VIDEO/removed.mp4"))
        edit.dismiss()
        activity.field(R.id.et_product_name).text = "کیف"
        waitUntil { activity.findViewById<View>(R.id.btn_apply).isEnabled }
        activity.click(R.id.btn_apply)
        waitUntil { ShadowToast.getTextOfLatestToast() == "خطایی رخ داده مجددا تلاش کنید" }
        // After the failure, the screen stays on step 0 and unlocked.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertFalse(activity.findViewById<View>(R.id.lock_layout).isShown)
        // A video for another shop's product: the server refuses it, and the error status clears the notification too.
        val answer = holdUploadAnswers()
        // Starts an upload for product 4 directly through the upload manager.
        GlobalContext.get().get<AppUploadManager>().start("4", clip.path, null)
        seeUploadNotificationUntilTheAnswer(answer)

        // Uploads a video for product 2 straight to the server with the panel token, so the
        // product already has one before it is edited.
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("productId", "2")
            .addFormDataPart("video", "v.mp4", clip.asRequestBody()).build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/v2/panel/upload-product-video")
            .header("Authorization", "Bearer ${prefs.panelToken}").post(upload).build()).execute().close()
        val video = post("api/v2/product/detail", "product_id" to "2").getJSONObject("product").getString("video")
        activity.nav.popBackStack()
        waitUntil { activity.nav.currentDestination?.id == R.id.profileFragment }
        activity.nav.navigate(R.id.addProductFragment, bundleOf("productDetail" to productDetail(2)))
        waitUntil { activity.field(R.id.et_product_name)?.text == "پیراهن مردانه نخی" }
        // Apply is expected to reach step 1 without uploading again, leaving the video URL
        // unchanged.
        activity.click(R.id.btn_apply)
        activity.step(1)
        assertEquals(video, post("api/v2/product/detail", "product_id" to "2").getJSONObject("product").getString("video"))
    }
}
