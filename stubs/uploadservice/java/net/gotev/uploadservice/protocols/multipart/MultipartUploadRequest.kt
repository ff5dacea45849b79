// Stand-in for net.gotev:uploadservice 4 (not served here): a multipart/form-data upload (text parameters, files, headers).
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.webkit.MimeTypeMap
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.UploadTask
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.net.URLConnection
import java.util.UUID

/** Events go to the GlobalRequestObservers of context's application, as the real library's broadcasts do. */
class MultipartUploadRequest(private val context: Context, private val serverUrl: String) {
    private var uploadId = UUID.randomUUID().toString()
    private var method = "POST"
    private var maxRetries: Int? = null
    private val headers = mutableListOf<Pair<String, String>>()
    private val parameters = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<FilePart>()

    private class FilePart(val path: String, val parameterName: String, val fileName: String, val contentType: String)

    fun setUploadID(uploadID: String) = apply { uploadId = uploadID }

    fun setMethod(method: String) = apply { this.method = method.uppercase() }

    fun setMaxRetries(maxRetries: Int) = apply { this.maxRetries = maxRetries }

    fun addHeader(headerName: String, headerValue: String) = apply { headers += headerName to headerValue }

    fun addParameter(paramName: String, paramValue: String) = apply { parameters += paramName to paramValue }

    /** filePath is a local file path; the content type is guessed from the file name when not given. */
    fun addFileToUpload(filePath: String, parameterName: String, fileName: String? = null, contentType: String? = null) = apply {
        val name = fileName ?: File(filePath).name
        files += FilePart(filePath, parameterName, name, contentType ?: guessContentType(name))
    }

    /** Starts the upload in the background and returns its id (an upload with the same id already running is left alone). */
    fun startUpload(): String {
        if (UploadService.tasks.containsKey(uploadId)) return uploadId
        val url = serverUrl; val method = method
        val headers = headers.toList(); val parameters = parameters.toList(); val files = files.toList()
        val task = UploadTask(context.applicationContext, uploadId, maxRetries ?: UploadServiceConfig.retryPolicy.defaultMaxRetries, files.map { it.path }) { onBytes ->
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                parameters.forEach { (name, value) -> addFormDataPart(name, value) }
                files.forEach { addFormDataPart(it.parameterName, it.fileName, File(it.path).asRequestBody(it.contentType.toMediaTypeOrNull())) }
            }.build()
            // A malformed URL throws here on the worker thread and reaches observers as onError,
            // while the library already rejects a URL that is not http or https when the request
            // object is constructed.
            Request.Builder().url(url)
                .apply { headers.forEach { (name, value) -> addHeader(name, value) } }
                .method(method, CountingBody(body, onBytes))
                .build()
        }
        UploadService.tasks[uploadId] = task
        // The upload runs on a daemon thread in this process, whereas the library hands it to its
        // own Android upload service.
        task.start()
        return uploadId
    }

    private fun guessContentType(fileName: String): String {
        val extension = fileName.substringAfterLast('.', "").lowercase()
        return runCatching { MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) }.getOrNull()
            ?: URLConnection.guessContentTypeFromName(fileName)
            ?: "application/octet-stream"
    }

    /** Reports the bytes written so far (restarting at 0 on every write, e.g. on retries). */
    private class CountingBody(private val delegate: RequestBody, private val onBytes: (Long, Long) -> Unit) : RequestBody() {
        override fun contentType() = delegate.contentType()
        override fun contentLength() = delegate.contentLength()
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var sent = 0L
            onBytes(0, total)
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    sent += byteCount
                    onBytes(sent, total)
                }
            }.buffer()
            delegate.writeTo(counting)
            counting.flush()
        }
    }
}
