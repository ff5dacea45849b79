/*
 * Before each test, fills the media provider with three real PNG files, then drives the photo
 * picker dialog. The first test runs from the profile photo through the folder choice, then a
 * cropper activity built by hand from the captured intent, and feeds its result back to the
 * profile. It ends with the server holding the same bytes the app compressed. The second test
 * opens the picker on its own, pages through 50 rows, and checks the selection limit and the order
 * in which choices are handed back.
 */
package app.solvalio.alivitrin.ui.profile

import android.Manifest
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.drawable.CrossfadeDrawable
import app.solvalio.alivitrin.R
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import ir.zenvatia.photopicker.PhotoItem
import ir.zenvatia.photopicker.PhotoPickerDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PhotoTest : ProfileAppTest() {

    /** Gallery images: a 400x300 PNG per name, in its folder, newest last. */
    @Before
    fun placeImages() {
        // Registering GalleryProvider under the authority "media" makes MediaStore uris resolve to
        // it in this test.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // Granting READ_MEDIA_IMAGES on the shadow application makes permission checks for it
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // With i from 0 to 2, image0 goes in Camera, and image1 and image2 go in Download. A later
        // i gets later dates, so image2 is the newest.
        for ((i, folder) in listOf("Camera", "Download", "Download").withIndex()) {
            val file = File(app.filesDir, "gallery/$folder/image$i.png").apply { parentFile!!.mkdirs() }
            val image = BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB)
            // Only the top row gets colours, one per x; the rest of the image stays black.
            for (x in 0 until 400) image.setRGB(x, 0, x * 600)
            ImageIO.write(image, "png", file)
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.path)
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.SIZE, file.length())
                put(MediaStore.Images.Media.DATE_MODIFIED, 1000L + i)
                put(MediaStore.Images.Media.DATE_ADDED, 1000L + i)
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder)
            })!!
            // Robolectric's resolver returns this supplier's stream when the uri is opened, so
            // reading by uri yields the file's bytes.
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
    }

    /**
     * J31 with J47: the picker lists the gallery by folder; the chosen image is cropped (oval 1:1),
     * compressed and uploaded, and the profile shows the photo the server now holds.
     */
    @Test
    fun pickedPhotoIsCroppedCompressedAndUploaded() {
        val activity = startProfile()
        val image = activity.findViewById<ImageView>(R.id.profile_image)
        // True only once the crossfade's end drawable is a decoded bitmap.
        val shown = { (image.drawable as? CrossfadeDrawable)?.end is BitmapDrawable }
        aSecondLater()
        // No photo is shown before any upload.
        assertFalse(shown())
        activity.click(R.id.profile_image)
        val picker = activity.dialog<PhotoPickerDialog>().requireView()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // All three images appear under the default folder.
        waitUntil { grid.adapter!!.itemCount == 3 }
        picker.findViewById<TextView>(R.id.tv_folder).tap()
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val folders = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(com.skydoves.powermenu.R.id.power_menu_listView)
        // The folder menu puts the all-images entry first; here Download comes before Camera.
        assertEquals(listOf("All images", "Download", "Camera"), (0 until folders.adapter.count).map { folders.adapter.getItem(it) })
        // Position 2 is Camera, which holds only image0.
        folders.performItemClick(null, 2, 2)
        // The wait covers both the adapter count and a laid-out child, so getChildAt(0) exists
        // when it is tapped.
        waitUntil { grid.adapter!!.itemCount == 1 && grid.childCount == 1 }
        grid.getChildAt(0).tap()

        // The tap asks for the cropper with a result. Robolectric only records the request, so its
        // intent is taken from the shadow here.
        val request = shadowOf(activity).nextStartedActivityForResult
        // A private static size limit in the cropper is set to 4096, above the image's 400 by 300.
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        // The cropper is built by hand from the captured intent, because Robolectric does not
        // launch started activities on its own.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
        val cropView = crop.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView)
        waitUntil { cropView.wholeImageRect != null }
        // The Camera image is image0, the first row inserted, so its id is 1.
        assertEquals("content://media/external/images/media/1", cropView.imageUri.toString())
        assertEquals(CropImageView.CropShape.OVAL, request.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!
            .getParcelable<CropImageOptions>("CROP_IMAGE_EXTRA_OPTIONS")!!.cropShape)
        shadowOf(crop).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
        waitUntil { crop.isFinishing }
        // Handing the cropper's result code and intent back to the profile activity completes the
        // request; the compression and upload follow from it.
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        waitUntil { post("api/v2/get-user").getString("profile_photo").isNotEmpty() }
        val photo = URL(post("api/v2/get-user").getString("profile_photo")).readBytes()
        // single requires exactly one file in the compression cache, and that file is the one the
        // server must hold.
        val sent = File(app.cacheDir, "CompressImage").listFiles()!!.single()
        assertArrayEquals(sent.readBytes(), photo)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(photo, 0, photo.size, size)
        // The first two bytes 0xFF 0xD8 mark a JPEG. A 1:1 crop of the 400 by 300 image gives 300
        // by 300, read with a bounds-only decode.
        assertEquals(listOf(0xFF, 0xD8, 300, 300), listOf(photo[0].toInt() and 255, photo[1].toInt() and 255, size.outWidth, size.outHeight))
        waitUntil { shown() }
    }

    /** J47: the gallery comes a page (45) at a time; up to maxSelectSize images, in the order tapped. */
    @Test
    fun pickerPagesTheGalleryAndHandsBackTheChosenInOrder() {
        // i from 3 to 49 adds 47 rows, for 50 in all, with ids 4 to 50 and dates later than the
        // three gallery images. Only paths are stored; no files are written for them.
        for (i in 3 until 50) app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, File(app.filesDir, "more$i.png").path)
            put(MediaStore.Images.Media.DISPLAY_NAME, "more$i.png")
            put(MediaStore.Images.Media.DATE_MODIFIED, 1000L + i)
            put(MediaStore.Images.Media.DATE_ADDED, 1000L + i)
        })
        val activity = startMain()
        var chosen: List<PhotoItem>? = null
        PhotoPickerDialog.Builder().maxSelectSize(2).onSelectListener { chosen = it }.build()
            .show(activity.supportFragmentManager, null)
        val picker = activity.dialog<PhotoPickerDialog>().requireView()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds 45 rows; scrolling to the 45th row loads the remaining 5.
        waitUntil { grid.adapter!!.itemCount == 45 }
        grid.scrollToPosition(44)
        waitUntil { grid.adapter!!.itemCount == 50 }
        grid.scrollToPosition(0)
        // The grid is newest first: position 0 is more49, 1 is more48 and 2 is more47. With a
        // limit of 2, the taps select 0, select 1, are refused at 2, deselect 0, then select 2.
        // That leaves more48 and more47, in the order they were tapped.
        for (position in listOf(0, 1, 2, 0, 2)) {
            waitUntil { grid.findViewHolderForAdapterPosition(position) != null }
            grid.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        }
        assertEquals("Select (2)", picker.findViewById<TextView>(R.id.btn_done).text)
        picker.findViewById<TextView>(R.id.btn_done).tap()
        waitUntil { chosen != null }
        assertEquals(listOf("more48.png", "more47.png"), chosen!!.map { it.name })
        // path is the DATA column stored for the row.
        assertEquals(File(app.filesDir, "more48.png").path, chosen!![0].path)
    }
}
