// Stand-in for net.gotev:uploadservice 4 (not served here): the running uploads, each on its own background thread with its notification, stoppable by id.
package net.gotev.uploadservice

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.logger.UploadServiceLogger
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import okhttp3.Call
import okhttp3.Request
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

object UploadService {
    internal val tasks = ConcurrentHashMap<String, UploadTask>()

    /** Cancels the upload with this id; its observers get onError(UserCancelledUploadException) then onCompleted. */
    fun stopUpload(uploadId: String) {
        tasks[uploadId]?.cancel()
    }

    fun stopAllUploads() {
        tasks.values.forEach { it.cancel() }
    }
}

/**
 * One upload: builds the request (fresh per attempt), runs it through UploadServiceConfig.httpStack's
 * client, retries network failures per UploadServiceConfig.retryPolicy and reports every event to the
 * GlobalRequestObservers on the main thread. 2xx/3xx is success; any other status is an UploadError
 * (not retried, as the server did answer). While it runs, one notification per upload shows the
 * progress status of UploadServiceConfig.notificationConfigFactory's config; at the end it shows the
 * success, error or cancelled status, or is removed when that status says autoClear.
 */
internal class UploadTask(
    private val app: Context,
    val uploadId: String,
    private val maxRetries: Int,
    private val files: List<String>,
    private val buildRequest: (onBytes: (sent: Long, total: Long) -> Unit) -> Request,
) {
    @Volatile private var cancelled = false
    @Volatile private var call: Call? = null
    private var worker: Thread? = null
    private val startTime = System.currentTimeMillis()
    private var retries = 0
    private var sent = 0L
    private var total = 0L
    private var lastPercent = -1
    private val notificationConfig = UploadServiceConfig.notificationConfigFactory?.invoke(app, uploadId)

    fun start() {
        worker = thread(name = "upload-$uploadId", isDaemon = true) { run() }
    }

    fun cancel() {
        cancelled = true
        call?.cancel()
        worker?.interrupt()
    }

    private fun info() = UploadInfo(uploadId, startTime, sent, total, retries)

    /** Shows [status], with a progress bar while [percent] is given; an end status with autoClear removes the notification. */
    private fun notify(status: UploadNotificationStatusConfig?, percent: Int? = null) {
        val config = notificationConfig ?: return
        val manager = app.getSystemService(NotificationManager::class.java)
        if (status == null || percent == null && status.autoClear) return manager.cancel(uploadId.hashCode())
        manager.notify(uploadId.hashCode(), NotificationCompat.Builder(app, config.notificationChannelId)
            .setSmallIcon(if (percent != null) android.R.drawable.stat_sys_upload else android.R.drawable.stat_sys_upload_done)
            .setContentTitle(status.title)
            .setContentText(status.message)
            .setOngoing(percent != null)
            .apply { if (percent != null) setProgress(100, percent, false) }
            .build())
    }

    private fun onBytes(s: Long, t: Long) {
        sent = s
        total = t
        val percent = info().progressPercent
        if (percent != lastPercent) {
            lastPercent = percent
            notify(notificationConfig?.progress, percent)
            val info = info()
            GlobalRequestObserver.dispatch(app, info) { onProgress(it, info) }
        }
    }

    private fun run() {
        val policy = UploadServiceConfig.retryPolicy
        var waitSeconds = policy.initialWaitTimeSeconds.toLong()
        notify(notificationConfig?.progress, 0)
        try {
            files.firstOrNull { !java.io.File(it).isFile }?.let { throw FileNotFoundException(it) }
            while (true) {
                try {
                    if (cancelled) throw UserCancelledUploadException()
                    lastPercent = -1
                    val newCall = UploadServiceConfig.httpStack.client.newCall(buildRequest(::onBytes))
                    call = newCall
                    if (cancelled) newCall.cancel()
                    val response = newCall.execute().use { r ->
                        ServerResponse(r.code, r.body.bytes(), LinkedHashMap(r.headers.associate { it.first to it.second }))
                    }
                    UploadServiceLogger.log(UploadServiceLogger.LogLevel.Info, "$uploadId: HTTP ${response.code}")
                    val info = info()
                    if (response.isSuccessful) {
                        notify(notificationConfig?.success)
                        GlobalRequestObserver.dispatch(app, info) { onSuccess(it, info, response) }
                    } else {
                        val error = UploadError(response)
                        notify(notificationConfig?.error)
                        GlobalRequestObserver.dispatch(app, info) { onError(it, info, error) }
                    }
                    break
                } catch (e: IOException) {
                    if (cancelled) throw UserCancelledUploadException()
                    if (retries >= maxRetries) throw e
                    retries++
                    UploadServiceLogger.log(UploadServiceLogger.LogLevel.Info, "$uploadId: retry $retries in ${waitSeconds}s", e)
                    Thread.sleep(waitSeconds * 1000)
                    waitSeconds = minOf(waitSeconds * policy.multiplier, policy.maxWaitTimeSeconds.toLong())
                }
            }
        } catch (e: Throwable) {
            val error = if (cancelled) UserCancelledUploadException() else e
            UploadServiceLogger.log(UploadServiceLogger.LogLevel.Error, "$uploadId failed", error)
            notify(if (cancelled) notificationConfig?.cancelled else notificationConfig?.error)
            val info = info()
            GlobalRequestObserver.dispatch(app, info) { onError(it, info, error) }
        } finally {
            UploadService.tasks.remove(uploadId, this)
            val info = info()
            GlobalRequestObserver.dispatch(app, info) { onCompleted(it, info) }
        }
    }
}
