/*
 * Sets up background multipart uploads of a product's video and optional cover image, and passes
 * upload events on to one listener. init must run before start: it sets up the notification
 * channel and per-state notification texts, the retry policy, the HTTP stack, and a global
 * observer that sends every upload's events back to this object. start builds and enqueues a
 * request keyed by the product id, and stop or stopAll cancel uploads through the service. The
 * observer callbacks log each event and forward it to eventListener when one is set.
 */
package app.solvalio.alivitrin.manager

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.di.SERVER_PROPERTY
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.RetryPolicyConfig
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.logger.UploadServiceLogger
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.okhttp.OkHttpStack
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

class AppUploadManager(private val app: BaseApp, private val okHttpStack: OkHttpStack) : RequestObserverDelegate {

    fun init() {
        UploadServiceConfig.initialize(
            app,
            defaultNotificationChannel = createNotificationChannel(),
            debug = false
        )
        UploadServiceLogger.setLogLevel(UploadServiceLogger.LogLevel.Debug)

        // Every upload gets the same notification config, built on the channel id stored during
        // initialize; the factory's second argument is ignored.
        UploadServiceConfig.notificationConfigFactory = { context, _ ->
            UploadNotificationConfig(
                notificationChannelId = UploadServiceConfig.defaultNotificationChannel!!,
                isRingToneEnabled = false,
                progress = UploadNotificationStatusConfig(
                    title = "آپلود",
                    message = "درحال اپلود فایل",
                    autoClear = true,
                ),
                success = UploadNotificationStatusConfig(
                    title = "موفق",
                    message = "آپلود با موفقیت انجام شد",
                    autoClear = true,
                ),
                error = UploadNotificationStatusConfig(
                    title = "خطا",
                    message = "آپلود با خظا مواجه شد",
                    autoClear = true,
                ),
                cancelled = UploadNotificationStatusConfig(
                    title = "کنسل",
                    message = "آپلود کنسل شد",
                    autoClear = true,
                ),
            )
        }

        // The wait starts at 1 second, is doubled after each retry, and is capped at 100 seconds.
        // With defaultMaxRetries = 1, a request that sets no limit of its own retries once, after
        // about 1 second.
        UploadServiceConfig.retryPolicy = RetryPolicyConfig(
            initialWaitTimeSeconds = 1,
            maxWaitTimeSeconds = 100,
            multiplier = 2,
            defaultMaxRetries = 1
        )
        okHttpStack.apply { UploadServiceConfig.httpStack = this }
        // Registers this object as the delegate, so the callbacks below receive events for every
        // upload started through the service, not only those from start.
        GlobalRequestObserver(app, this)
    }

    fun start(productId: String, filePathVideo: String, filePathCover: String?) {
        // Keeps the text after the last '/', so "/sdcard/DCIM/a.mp4" gives "a.mp4"; with no slash,
        // lastIndexOf returns -1 and the whole path is kept.
        val videoFileName = filePathVideo.substring(filePathVideo.lastIndexOf('/') + 1)

        val request = MultipartUploadRequest(
            context = app,
            serverUrl = (System.getProperty(SERVER_PROPERTY) ?: "https://www.storefront.example/") + "api/v2/panel/upload-product-video"
        ).apply {
            // Using the product id as the upload ID lets stop(productId) cancel this upload, and
            // each event's UploadInfo carries that id.
            setUploadID(productId)
            setMethod("POST")
            addParameter("productId", productId)
            addFileToUpload(filePathVideo, "video", videoFileName)
            // The cover part is added only when a path is given; its file name is taken the same
            // way as the video's.
            filePathCover?.let {
                val coverImageFileName = it.substring(it.lastIndexOf('/') + 1)
                addFileToUpload(filePathCover, "video_cover", coverImageFileName)
            }
        }

        request.startUpload()
    }

    fun stop(id: String) {
        UploadService.stopUpload(id)
    }

    fun stopAll() {
        UploadService.stopAllUploads()
    }

    private fun createNotificationChannel(): String {
        // Before API 26 there are no channels, so the same "Upload" id is returned without
        // creating anything, and both branches give the same id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return "Upload" // No need for notification channel in older devices.

        val groupId = "File"
        val channelId = "Upload"
        val notificationManager = NotificationManagerCompat.from(app)

        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(groupId, groupId)
        )
        // Low importance shows the notification without sound, and vibration is also turned off.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_LOW
            ).also {
                it.description = "Upload File"
                it.enableVibration(false)
                it.group = groupId
            }
        )

        return channelId
    }

    /**
     * With no listener set, each callback here only writes to the log.
     */
    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        Log.e("RECEIVER", "Progress: $uploadInfo")
        eventListener?.onProgressListener(uploadInfo)
    }

    override fun onSuccess(
        context: Context,
        uploadInfo: UploadInfo,
        serverResponse: ServerResponse
    ) {
        Log.e("RECEIVER", "Success: $uploadInfo $serverResponse")
        eventListener?.onSuccessListener(uploadInfo, serverResponse)
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        // Only UploadError carries a server response, so its body is logged; cancellations and
        // other failures log the UploadInfo instead.
        when (exception) {
            is UploadError -> {
                Log.e("RECEIVER", "Error, upload error: ${exception.serverResponse.bodyString}")
            }

            is UserCancelledUploadException -> {
                Log.e("RECEIVER", "Error, user cancelled upload: $uploadInfo")
            }

            else -> {
                Log.e("RECEIVER", "$exception Error: $uploadInfo")
            }
        }

        eventListener?.onErrorListener(uploadInfo, exception)
    }

    /**
     * Runs after an upload finishes, whether it succeeded or failed, so listeners get this after
     * onSuccessListener or onErrorListener.
     */
    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        Log.e("RECEIVER", "Completed: $uploadInfo")
        eventListener?.onCompleteListener(uploadInfo)
    }

    /**
     * Not forwarded to eventListener.
     */
    override fun onCompletedWhileNotObserving() {
        Log.e("RECEIVER", "Completed while not observing")
    }

    /**
     * Holds a single listener, so assigning a new one replaces the old one.
     */
    var eventListener: EventListener? = null

    interface EventListener {
        fun onProgressListener(uploadInfo: UploadInfo)
        fun onSuccessListener(uploadInfo: UploadInfo, serverResponse: ServerResponse)
        fun onErrorListener(uploadInfo: UploadInfo, exception: Throwable)
        fun onCompleteListener(uploadInfo: UploadInfo)
    }

}
