package app.king.mylibrary.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private const val IMAGE_CACHE_DIR = "images"

/**
 * A software bitmap of this drawable, so its pixels can be read, compressed or put in a
 * notification. A BitmapDrawable gives its own bitmap (copied if it is a hardware bitmap); any
 * other drawable is drawn at its intrinsic size, or its bounds when it has none. Null when there
 * is no size to draw at or the bitmap cannot be allocated.
 */
fun Drawable.toBitmap(): Bitmap? {
    if (this is BitmapDrawable) {
        bitmap?.let { return it.toSoftwareBitmap() }
    }
    val width = if (intrinsicWidth > 0) intrinsicWidth else bounds.width()
    val height = if (intrinsicHeight > 0) intrinsicHeight else bounds.height()
    if (width <= 0 || height <= 0) return null
    return try {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val oldBounds = copyBounds()
        setBounds(0, 0, width, height)
        draw(Canvas(bitmap))
        setBounds(oldBounds)
        bitmap
    } catch (e: OutOfMemoryError) {
        null
    }
}

private fun Bitmap.toSoftwareBitmap(): Bitmap? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE) {
        copy(Bitmap.Config.ARGB_8888, false)
    } else {
        this
    }

/**
 * Writes this bitmap as a JPEG with a unique name under the app cache ("images" folder), on the
 * IO dispatcher. Null when the file cannot be written.
 */
suspend fun Bitmap.toFile(context: Context): File? = withContext(Dispatchers.IO) {
    val directory = File(context.cacheDir, IMAGE_CACHE_DIR)
    if (!directory.exists() && !directory.mkdirs()) return@withContext null
    val file = File(directory, "IMG_${UUID.randomUUID()}.jpg")
    try {
        val source = toSoftwareBitmap() ?: return@withContext null
        val written = FileOutputStream(file).use { output ->
            source.compress(Bitmap.CompressFormat.JPEG, 100, output)
        }
        if (written) file else null.also { file.delete() }
    } catch (e: IOException) {
        file.delete()
        null
    } catch (e: IllegalStateException) {
        // A recycled bitmap cannot be compressed.
        file.delete()
        null
    }
}

/**
 * This file as a multipart form part named [name], carrying the file name and a content type
 * guessed from the extension (application/octet-stream when unknown). Null when this is not an
 * existing file.
 */
fun File.toMultipart(name: String): MultipartBody.Part? {
    if (!isFile) return null
    val mimeType = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
        ?: "application/octet-stream"
    val body = this.asRequestBody(mimeType.toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name, this.name, body)
}

/**
 * This text as a plain-text (UTF-8) request body, for a multipart part map.
 */
fun String.toMultipart(): RequestBody = this.toRequestBody("text/plain".toMediaTypeOrNull())
