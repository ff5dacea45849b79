/*
 * Drives the shop panel's edit and password screens through MainActivity and checks each result
 * against the test server's shop-info endpoint. openEdit navigates to the edit form and waits
 * until seven form fields equal the matching keys of the server's shop object, so the edit tests
 * start from a loaded form. pick carries one image through the photo picker dialog and the crop
 * activity, then hands the crop result back to this activity. The tests then change fields, press
 * apply, wait for the dashboard destination and read the server again to confirm what was saved.
 */
package app.solvalio.alivitrin.ui.panel

import android.Manifest
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.dialog.ErrorDialog
import app.solvalio.alivitrin.ui.login.dialog
import app.solvalio.alivitrin.ui.profile.GalleryProvider
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import ir.zenvatia.photopicker.PhotoPickerDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J39 edit shop, J40 panel password. */
class ShopEditTest : PanelAppTest() {

    /** The edit form, once it holds the shop's values. */
    private fun openEdit(): MainActivity = startPanel().apply {
        // The form is read only after the edit destination is current, since its fields do not
        // exist before the navigation.
        click(R.id.btn_edit_panel)
        awaitDestination(R.id.panelEditFragment)
        // Expected values come from the server rather than fixed strings, so the form is compared
        // with whatever the seed holds.
        val shop = panel("api/v2/panel/shop-info").getJSONObject("shop")
        // Keys are the server's JSON field names; the three messenger fields map to the *_contact
        // keys, which the messenger test also reads back after saving.
        val fields = mapOf(R.id.et_description to "description", R.id.et_address to "address", R.id.et_tel1 to "tel1",
            R.id.et_tel2 to "tel2", R.id.et_whatsapp to "whatsapp_contact", R.id.et_telegram to "telegram_contact", R.id.et_eitaa to "eitaa_contact")
        // Waiting for all seven fields, not only one, keeps a test from typing into a field that a
        // late load would then overwrite.
        waitUntil { fields.all { (id, key) -> field(id).text == shop.getString(key) } }
    }

    @Test
    fun editShopTakesLogoAndBannerFromThePickerAndTheDashboardShowsTheChange() {
        // Registers a media content provider under the authority media, so the picker's gallery
        // query finds the row inserted below.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // With the image read permission granted up front, the picker can list the gallery without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // setInt on null works only because mMaxTextureSize is a static field; the reflection also
        // clears its private access.
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val file = File(app.filesDir, "gallery/photo.png").apply { parentFile!!.mkdirs() }
        // A 1000 by 600 PNG, about 1.67 wide to high, is the one image the picker can offer; that
        // shape differs from both expected crop ratios checked at the end.
        ImageIO.write(BufferedImage(1000, 600, BufferedImage.TYPE_INT_RGB), "png", file)
        // DATA points the new media row at the file written above, and the insert returns that
        // row's content URI.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, file.path)
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.DATE_ADDED, 1L)
        })!!
        // The shadow resolver returns the file's bytes whenever the picker or cropper opens this
        // URI.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        val activity = openEdit()
        // Logo first, then banner, each through the full picker and crop round trip in pick.
        for (id in listOf(R.id.shop_image, R.id.btn_banner)) activity.pick(id)
        activity.field(R.id.et_address).text = "تهران، خیابان ولیعصر، پلاک ۷"
        activity.click(R.id.btn_apply)
        activity.awaitDestination(R.id.panelFragment)
        // The new address showing on the dashboard shows that the panel screen reloaded after the
        // save instead of keeping its old data.
        waitUntil { "تهران، خیابان ولیعصر، پلاک ۷" in activity.screenTexts() }
        val shop = panel("api/v2/panel/shop-info").getJSONObject("shop")
        // The saved logo URL and the first banner's image URL, both read back from the server.
        val sizes = listOf(shop.getString("image"), shop.getJSONArray("banners").getJSONObject(0).getString("image")).map {
            val bytes = URL(it).readBytes()
            // inJustDecodeBounds fills only outWidth and outHeight, which is enough to compare
            // proportions without decoding pixels.
            BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeByteArray(bytes, 0, bytes.size, this) }
        }
        // The logo must be within 0.01 of 500/350 (about 1.43) and the banner of 254/100 (2.54);
        // since the source is 1.67, each image was cropped to its own ratio.
        listOf(500.0 / 350, 254.0 / 100).zip(sizes).forEach { (ratio, size) -> assertEquals(ratio, size.outWidth / size.outHeight.toDouble(), 0.01) }
    }

    @Test
    fun messengerFieldsKeepTheirLinkPrefixes() {
        val activity = openEdit()
        // Each messenger field carries a fixed link prefix; the loop checks all three the same
        // way.
        for ((id, prefix) in listOf(R.id.et_whatsapp to "https://wa.me/98", R.id.et_telegram to "https://t.me/", R.id.et_eitaa to "https://eitaa.com/")) {
            activity.field(id).text = "arya_new"
            // Replacing the whole text leaves only the prefix, not the prefix plus arya_new, so
            // text set over the prefix is dropped.
            assertEquals(prefix, activity.field(id).text)
            // Text appended after the prefix through the EditText is kept, so the saved values are
            // each prefix followed by 912.
            activity.field(id).editText.append("912")
        }
        activity.click(R.id.btn_apply)
        activity.awaitDestination(R.id.panelFragment)
        val saved = panel("api/v2/panel/shop-info").getJSONObject("shop")
        // The server stores each value whole, prefix included.
        assertEquals(listOf("https://wa.me/98912", "https://t.me/912", "https://eitaa.com/912"),
            listOf("whatsapp_contact", "telegram_contact", "eitaa_contact").map(saved::getString))
    }

    /** After a rotation the form shows the shop again from the kept view model, and apply still saves. */
    @Test
    fun editShopStillLoadsAndAppliesAfterTheActivityIsRecreated() {
        // The form must come back on the recreated activity with the edit destination still
        // current.
        val activity = openEdit().recreated()
        activity.awaitDestination(R.id.panelEditFragment)
        val shop = panel("api/v2/panel/shop-info").getJSONObject("shop")
        // Checking address and tel1 is enough to show the form was filled again after recreation.
        waitUntil { activity.field(R.id.et_address).text == shop.getString("address") && activity.field(R.id.et_tel1).text == shop.getString("tel1") }
        activity.field(R.id.et_tel2).text = "02155550009"
        activity.click(R.id.btn_apply)
        activity.awaitDestination(R.id.panelFragment)
        // Only the recreated activity's form was edited, so the new tel2 on the server shows apply
        // still works there.
        assertEquals("02155550009", panel("api/v2/panel/shop-info").getJSONObject("shop").getString("tel2"))
    }

    /**
     * Opens the picker from view [id], taps its only gallery item, runs the crop activity that the
     * app started for a result, returns that result to this activity and waits for the picker to
     * close.
     */
    private fun MainActivity.pick(id: Int) {
        click(id)
        val picker = dialog<PhotoPickerDialog>(this)
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one child is expected, the single image the test inserted; waiting also covers
        // the gallery loading after the dialog opens.
        waitUntil { grid.childCount == 1 }
        grid.getChildAt(0).tap()
        // The test environment does not launch the requested crop activity, so it is built here
        // from the intent the app asked to start for a result.
        val request = shadowOf(this).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
        // The crop menu item is clicked only after wholeImageRect is set on the crop view.
        waitUntil { crop.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView).wholeImageRect != null }
        shadowOf(crop).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
        waitUntil { crop.isFinishing }
        // Feeds the crop activity's result code and data back as the answer to the recorded
        // request, as the system would.
        shadowOf(this).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // Either state means the picker dialog is gone after handing over the cropped image.
        waitUntil { picker.isRemoving || !picker.isAdded }
    }

    @Test
    fun passwordChangeRefusesTwoThatDifferAndTheNextLoginUsesTheNewOne() {
        val activity = startPanel()
        activity.click(R.id.btn_edit_password)
        activity.awaitDestination(R.id.editPasswordFragment)
        val apply = activity.findViewById<View>(R.id.btn_apply)
        activity.field(R.id.et_new_password).text = "secret9"
        // Apply stays disabled while only the new password is filled.
        assertFalse(apply.isEnabled)
        activity.field(R.id.et_new_rePassword).text = "secret8"
        // Two differing entries enable the button, but the app answers with an error dialog
        // instead of saving.
        apply.tap()
        assertTrue("رمز عبور و تکرار آن یکسان نیستند" in dialog<ErrorDialog>(activity).requireView().texts())
        // The refused change leaves the password screen current.
        assertEquals(R.id.editPasswordFragment, activity.nav.currentDestination!!.id)
        activity.field(R.id.et_new_rePassword).text = "secret9"
        apply.tap()
        activity.awaitDestination(R.id.panelFragment)
        // The old password no longer logs in and the new one does, so the change reached the
        // server.
        assertNull(panelLogin("shop1", "secret1"))
        assertNotNull(panelLogin("shop1", "secret9"))
    }
}
