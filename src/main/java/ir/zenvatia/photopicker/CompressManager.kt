/*
 * Re-encodes a picked photo into the app cache and returns a PhotoItem for the result. compress
 * decodes the source only to read its dimensions. It passes them, with the chosen format and
 * quality, to Compressor's default constraint and writes the output to the path from
 * getDestinationFile.
 */
package ir.zenvatia.photopicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination

import java.io.File
import java.util.Locale

object CompressManager {
    suspend fun compress(
        context: Context,
        photoItem: PhotoItem,
        compressQuality: Int,
        compressFormat: Bitmap.CompressFormat
    ): PhotoItem {
        val file = File(photoItem.path)
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        // The original width and height are passed so the output keeps the source dimensions.
        val destFile = Compressor.compress(context, file) {
            default(
                width = bitmap.width,
                height = bitmap.height,
                format = compressFormat,
                quality = compressQuality
            )

            destination(getDestinationFile(context, photoItem, compressFormat))
        }
        // id, name, originalDate and folderName are copied; size, path and uri describe the
        // compressed file, with size as its byte length in text.
        return PhotoItem(
            id = photoItem.id,
            name = photoItem.name,
            size = destFile.length().toString(),
            originalDate = photoItem.originalDate,
            path = destFile.absolutePath,
            uri = Utils.getUriFromFile(destFile, context),
            folderName = photoItem.folderName
        )
    }
    /**
     * Builds cacheDir/CompressImage/<id>_<currentTimeMillis>.<format>; for example, id 7 with JPEG
     * gives a name like 7_<millis>.jpeg. Locale.ENGLISH keeps the lowercased extension independent
     * of the device locale.
     */
    internal fun  getDestinationFile(
        context: Context,
        photoItem: PhotoItem,
        compressFormat: Bitmap.CompressFormat
    ): File {
        val path = context.cacheDir.path + "/CompressImage" + "/${photoItem.id}_${System.currentTimeMillis()}.${
            compressFormat.name.lowercase(
                Locale.ENGLISH
            )
        }"
        val file = File(path)
        file.mkdirs()
        return file
    }
}
