package app.solvalio.alivitrin.ui.profile

import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.manager.profileCropOptions
import com.canhub.cropper.CropImageActivity
import ir.zenvatia.photopicker.PhotoItem
import ir.zenvatia.photopicker.PhotoPickerDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScratchPickerTest : AppTest() {
    @Test
    fun pick() {
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val dir = File(app.filesDir, "DCIM").apply { mkdirs() }
        for (i in 1..3) {
            val f = File(dir, "img$i.png")
            val img = BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 400) for (y in 0 until 300) img.setRGB(x, y, x * 100 + y)
            ImageIO.write(img, "png", f)
            val u = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DATA, f.path); put(MediaStore.Images.Media.DISPLAY_NAME, f.name)
                put(MediaStore.Images.Media.SIZE, f.length()); put(MediaStore.Images.Media.DATE_MODIFIED, i)
                put(MediaStore.Images.Media.DATE_ADDED, i); put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, if (i == 1) "Camera" else "Downloads")
            })!!
            shadowOf(app.contentResolver).registerInputStreamSupplier(u) { f.inputStream() }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: List<PhotoItem>? = null
        val dialog = PhotoPickerDialog.Builder().crop(profileCropOptions).compress(50).onSelectListener { picked = it }.build()
        dialog.show(activity.supportFragmentManager, null)
        waitUntil { dialog.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 3 }
        val rv = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        println("folder: " + dialog.requireView().findViewById<TextView>(R.id.tv_folder).text)
        rv.getChildAt(0).performClick()
        waitUntil { true }
        val next = shadowOf(activity).nextStartedActivityForResult
        println("started: " + next?.intent)
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, next.intent).setup().get()
        Thread.sleep(3000); waitUntil { true }
        val cv = crop.findViewById<com.canhub.cropper.CropImageView>(com.canhub.cropper.R.id.cropImageView)
        println("state finishing=" + crop.isFinishing + " uri=" + cv.imageUri + " rect=" + cv.wholeImageRect + " res=" + shadowOf(crop).resultIntent?.extras?.keySet())
        (shadowOf(crop).resultIntent?.extras?.get("CROP_IMAGE_EXTRA_RESULT") as? com.canhub.cropper.CropImage.ActivityResult)?.error?.printStackTrace(System.out)
        waitUntil(20000) { crop.findViewById<com.canhub.cropper.CropImageView>(com.canhub.cropper.R.id.cropImageView)?.imageUri != null && crop.findViewById<com.canhub.cropper.CropImageView>(com.canhub.cropper.R.id.cropImageView).wholeImageRect != null }
        println("loaded " + crop.findViewById<com.canhub.cropper.CropImageView>(com.canhub.cropper.R.id.cropImageView).wholeImageRect)
        shadowOf(crop).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
        waitUntil(20000) { crop.isFinishing }
        println("result " + shadowOf(crop).resultCode + " " + shadowOf(crop).resultIntent?.extras)
        shadowOf(activity).receiveResult(next.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitUntil(20000) { picked != null }
        println("picked: $picked " + File(picked!![0].path).length())
    }
}
