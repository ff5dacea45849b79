/*
 * Collects file helpers for the app: copying content URIs into a private cache folder, listing
 * directories, classifying files by extension, turning files into shareable URIs and opening them
 * in another app, and saving bitmaps or remote images to the public Pictures/AliVitrin gallery
 * folder. The cache subfolder named by CACHE_TEMP is shared: getTempPathForUri and getUriFromFile
 * write into it and deleteTempFolder clears it, so callers should delete only after they are done
 * with the returned paths or URIs. Gallery saving first goes through a storage permission check
 * that asks only on API 29 and below. It then writes through MediaStore on API 29+ or through a
 * plain file stream below that. Most failures are reported with toasts rather than thrown, and the
 * top-level crop getters build CropImageOptions presets for the image cropper.
 */
package app.solvalio.alivitrin.manager

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.king.mylibrary.ktx.toBitmap
import app.king.mylibrary.ktx.toast
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Locale
import java.util.UUID

object FileManagerNew {

    /**
     * Category returned by getFileType; any extension not in its two lists falls into Other.
     */
    enum class TypeFile {
        Video, Music, Other
    }

    /**
     * Name of the subfolder under cacheDir that getTempPathForUri, getUriFromFile and
     * deleteTempFolder all share.
     */
    private const val CACHE_TEMP = "temp"

    /**
     * Copies the content behind contentUri into a new randomly named file under cacheDir/temp and
     * returns its path; the FileNotFoundException comes from openInputStream when the URI can't be
     * opened.
     */
    @Throws(FileNotFoundException::class)
    fun getTempPathForUri(context: Context, contentUri: Uri): String {
        val fileExtension = getFileExtension(context, contentUri) ?: ""
        // With no known extension the name still ends in a dot, as in "<uuid>."; a content URI of
        // type image/jpeg gives "<uuid>.jpg".
        val fileName = "${UUID.randomUUID()}.$fileExtension"
        val tempDir = File(context.cacheDir.path, CACHE_TEMP)
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        val tempFile = File(tempDir, fileName)
        // If the resolver returns a null stream, FileOutputStream has already created the file, so
        // the path of an empty file is returned rather than an error.
        context.contentResolver.openInputStream(contentUri).use { inputStream ->
            FileOutputStream(tempFile).use { outputStream ->
                inputStream?.copyTo(outputStream)
            }
        }
        return tempFile.path
    }

    /**
     * Removes the shared temp folder with everything in it, which invalidates paths and URIs
     * handed out earlier; returns false if some entry could not be deleted.
     */
    fun deleteTempFolder(context: Context): Boolean {
        val tempDir = File("${context.cacheDir.path}${File.separator}$CACHE_TEMP")
        return tempDir.deleteRecursively()
    }


    /**
     * Overwrites destinationFile with a copy of currentFile; any exception, such as a missing
     * source, shows a toast and yields false instead of propagating.
     */
    fun copyFile(context: Context,currentFile: File, destinationFile: File): Boolean {
        return kotlin.runCatching {
            currentFile.copyTo(target = destinationFile, overwrite = true)
        }.onFailure {
            context.toast("مشکلی پیش امده")
        }.isSuccess
    }

    /**
     * Classifies by extension alone, ignoring case: "CLIP.MP4" gives "mp4" and so Video, while a
     * name with no extension gives Other.
     */
    fun getFileType(fileName: String): TypeFile {
        return when (getFileExtension(fileName)?.lowercase(Locale.ENGLISH)) {
            "mp4", "avi", "mkv", "mov", "wmv" -> TypeFile.Video
            "mp3", "aac", "wav", "wma", "m4a" -> TypeFile.Music
            else -> TypeFile.Other
        }
    }

    /**
     * Content URIs get their extension from the resolver's MIME type (image/jpeg maps to "jpg"),
     * and other URIs take it from the path; the result is null when the type is unknown or the
     * path is missing.
     */
    private fun getFileExtension(context: Context, uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val mime = context.contentResolver.getType(uri)
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
        } else {
            val path = uri.path
            if (path != null) MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString()) else null
        }
    }

    /**
     * Takes the text after the last dot: "a.tar.gz" gives "gz", ".nomedia" gives null because a
     * dot at index 0 doesn't count, and "a." gives an empty string.
     */
    fun getFileExtension(fileName: String): String? {
        val dotIndex = fileName.lastIndexOf('.')
        return if (dotIndex > 0) fileName.substring(dotIndex + 1) else null
    }

    /**
     * Lists only the direct children, folders included, without recursing; null also results when
     * listFiles can't read the folder.
     */
    fun getAllFilesInDirectory(directoryPath: String): List<File>? {
        val directory = File(directoryPath)
        return if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.toList()
        } else {
            null // Directory doesn't exist or is not a directory
        }
    }

    /**
     * Walks depth-first and adds each folder before its contents, so for a/b/c.txt the list is b
     * then b/c.txt; a folder whose listing fails adds nothing.
     */
    fun getAllFilesAndSubdirectories(directoryPath: String): List<File> {
        val directory = File(directoryPath)
        val fileList = mutableListOf<File>()

        if (!directory.exists() || !directory.isDirectory) {
            return fileList // Return empty list if directory doesn't exist or is not a directory
        }

        directory.listFiles()?.forEach { file ->
            fileList.add(file)
            if (file.isDirectory) {
                fileList.addAll(getAllFilesAndSubdirectories(file.absolutePath)) // Recursive call for subdirectories
            }
        }
        return fileList
    }


    /**
     * Tries the app's FileProvider (authority "<package>.provider") on the file itself, then on a
     * copy in the shared temp folder, then further fallbacks, and returns the first result that
     * doesn't throw. FileProvider.getUriForFile throws IllegalArgumentException for a file outside
     * its configured paths, and that sends control to the copy.
     */
    fun getUriFromFile(context: Context, file: File): Uri {
        val authority = "${context.packageName}.provider"
        return try {
            FileProvider.getUriForFile(context, authority, file)
        } catch (e1: Exception) {
            try {
                // Copy to an accessible location within cache
                val cachePath = File(context.cacheDir, CACHE_TEMP)
                // The same folder getTempPathForUri uses, so deleteTempFolder also removes these
                // copies. A copy with the same name overwrites an earlier one.
                val cacheFile = File(cachePath, file.name)
                cachePath.mkdirs()

                try {
                     FileInputStream(file).use { inputStream ->
                        FileOutputStream(cacheFile).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                    return FileProvider.getUriForFile(context, authority, cacheFile)
                } catch (e: Exception) {
                    // Do nothing
                }

                // Fallback content URI under the provider's my_images path
                val fallbackUri = "content://${authority}/files/my_images/"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.createDirectories(Paths.get(fallbackUri))
                } else {
                    val file = File(fallbackUri)
                    if (!file.exists()) {
                        file.mkdirs() // Create directories if they don't exist
                    }
                }
                return Uri.parse(fallbackUri + file.name)

            } catch (e: Exception) {
                // Final fallback: file URI under the external cache directory
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // Only for API < Q where read/write external storage might be available
                    val externalStorageDir = context.externalCacheDir
                    if (externalStorageDir != null) {
                        try {
                            // Nests the whole absolute path under the external cache, so
                            // /data/x/a.png becomes <externalCache>/data/x/a.png; copyTo creates
                            // the missing parent folders.
                            val externalFile = File(externalStorageDir.path, file.absolutePath)
                            file.copyTo(externalFile, true)
                            return Uri.fromFile(externalFile)

                        } catch (e: Exception) {
                        }
                    }
                }
                // Ultimate fallback: return a direct file URI (may not work on all devices or API levels)
                return Uri.fromFile(file)
            }
        }
    }


    /**
     * Runs onSuccess once writing to shared storage may go ahead: on API 29 and below only after
     * WRITE_EXTERNAL_STORAGE is granted, otherwise right away.
     */
    private fun checkPermissionStorage(
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {

        if (Build.VERSION.SDK_INT <= 29) {
            PermissionManager().init(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request { isGranted ->
                if (isGranted) {
                    onSuccess()
                } else {
                    onFailure()
                }
            }
        } else {
            onSuccess()
        }
    }

    /**
     * Downloads imageUrl with Coil's shared loader and hands the bitmap to saveImageToGallery;
     * allowHardware(false) keeps the bitmap in software memory so it can be compressed.
     */
    suspend fun saveImageToGalleryByUrl(activity: FragmentActivity, imageUrl: String) {
        val request = ImageRequest.Builder(activity).data(imageUrl).allowHardware(false).build()
        val imageLoader = Coil.imageLoader(activity)
        // An error result, like a drawable that can't be turned into a bitmap, shows the toast below.
        val result = imageLoader.execute(request) as? SuccessResult
        // A failed request or missing drawable shows the error toast and returns from the whole
        // function without saving.
        val bitmap = result?.drawable?.toBitmap() ?: let {
            activity.toast("خطا در ذخیره سازی مجددا تلاش کنید")
            return
        }
        saveImageToGallery(activity, bitmap)
    }

    /**
     * Saves bitmap as a PNG with a random name in Pictures/AliVitrin after the permission check.
     * On API 29+ the folder is a relative path passed to MediaStore as RELATIVE_PATH; below that
     * it is an absolute path in public storage. A denied permission runs the empty failure
     * callback, so nothing happens.
     */
    fun saveImageToGallery(activity: FragmentActivity, bitmap: Bitmap) {
        checkPermissionStorage(activity, {
            val fileName = "${UUID.randomUUID()}.png"
            val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File(
                    Environment.DIRECTORY_PICTURES + File.separator + "AliVitrin"
                )
            } else {
                File(
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path}${File.separator}AliVitrin"
                )
            }
            // Create the folder if it doesn't exist
            if (!folder.exists()) folder.mkdirs()

            val file = File(folder.path, fileName)

            var outputStream: OutputStream? = null
            kotlin.runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver: ContentResolver? = activity.contentResolver
                    if (resolver != null) {
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, folder.path)
                        }
                        val uri =
                            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                                ?: throw IOException("Failed to create new MediaStore record.")
                        outputStream = resolver.openOutputStream(uri)
                    }
                } else {
                    outputStream = FileOutputStream(file)
                }

                outputStream?.use {
                    // PNG is lossless, so the compressor ignores the quality of 100.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) {
                        throw IOException("Failed to save bitmap.")
                    }
                    activity.toast("با موفقیت در گالری ذخیره شد")
                    MediaScannerConnection.scanFile(
                        activity,
                        arrayOf(file.toString()),
                        null,
                        null
                    )
                }
            }.onFailure {
                // Closing here covers failures that happen before use takes over the stream.
                outputStream?.close()
                activity.toast("خطا در ذخیره سازی مجددا تلاش کنید")
            }
        }, {

        })
    }


    fun getMimeType(context: Context, uri: Uri): String? {
        val contentResolver: ContentResolver = context.contentResolver
        return contentResolver.getType(uri)
    }

    /**
     * Opens the file at path in whatever app handles ACTION_VIEW for its URI and type; a null
     * path, a URI that can't be built or no matching app all end in the same toast.
     */
    fun openFile(context: Context, path: String?) {
        kotlin.runCatching {
            // Throwing sends a null path into the same onFailure toast as other errors.
            if (path==null)throw Throwable()
            val uri = getUriFromFile(context, File(path))
            val mimeType = getMimeType(context, uri)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // Lets the receiving app read the content URI from getUriFromFile, which it could not
            // otherwise open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, mimeType)
            context.startActivity(intent)
        }.onFailure {
            context.toast("مشکلی پیش امده")
        }
    }

}

/**
 * Each access builds a new CropImageOptions, so a caller changing one instance doesn't affect
 * later ones. 500:350 fixes a 10:7 ratio, as in a 500x350 result, with at least 200x200.
 */
val profilePanelCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.RECTANGLE
        cornerShape = CropImageView.CropCornerShape.RECTANGLE
        aspectRatioX = 500
        aspectRatioY = 350
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }

/**
 * An oval shape with a fixed 1:1 ratio makes the crop a circle.
 */
val profileCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.OVAL
        cornerShape = CropImageView.CropCornerShape.OVAL
        aspectRatioX = 1
        aspectRatioY = 1
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }

/**
 * 10:8 reduces to a fixed 5:4 ratio, as in a 250x200 result at the 200-pixel minimum height.
 */
val rectangleCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.RECTANGLE
        cornerShape = CropImageView.CropCornerShape.RECTANGLE
        aspectRatioX = 10
        aspectRatioY = 8
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }

/**
 * 254:100 gives a wide 2.54:1 strip, as in 508x200 at the 200-pixel minimum height.
 */
val rectangleBannerCropOptions: CropImageOptions
    get() = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.RECTANGLE
        cornerShape = CropImageView.CropCornerShape.RECTANGLE
        aspectRatioX = 254
        aspectRatioY = 100
        minCropResultWidth = 200
        minCropResultHeight = 200
        fixAspectRatio = true
        guidelines = CropImageView.Guidelines.ON_TOUCH
    }
