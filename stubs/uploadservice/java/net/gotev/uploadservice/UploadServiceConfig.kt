// Stand-in for net.gotev:uploadservice 4 (not served here): global settings (HTTP stack, retry policy, notification config).
package net.gotev.uploadservice

import android.app.Application
import android.content.Context
import net.gotev.uploadservice.data.RetryPolicyConfig
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.logger.UploadServiceLogger
import net.gotev.uploadservice.okhttp.OkHttpStack

object UploadServiceConfig {
    private var context: Application? = null

    var defaultNotificationChannel: String? = null
        private set

    /** Gives each upload's notification settings (channel, and the title and message of each status). */
    var notificationConfigFactory: ((context: Context, uploadId: String) -> UploadNotificationConfig)? = null

    var retryPolicy = RetryPolicyConfig(initialWaitTimeSeconds = 1, maxWaitTimeSeconds = 100, multiplier = 2, defaultMaxRetries = 3)

    private var stack: OkHttpStack? = null
    /** The OkHttp client every upload goes through; a plain OkHttpClient unless set. */
    var httpStack: OkHttpStack
        get() = stack ?: OkHttpStack().also { stack = it }
        set(value) { stack = value }

    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean = false) {
        this.context = context
        this.defaultNotificationChannel = defaultNotificationChannel
        if (debug) UploadServiceLogger.setLogLevel(UploadServiceLogger.LogLevel.Debug)
    }
}
