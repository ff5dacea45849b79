// Stand-in for net.gotev:uploadservice 4 (not served here): the data classes (retry policy, upload progress, notification config).
package net.gotev.uploadservice.data

/** Waits initialWaitTimeSeconds before the first retry, multiplying by multiplier up to maxWaitTimeSeconds. */
data class RetryPolicyConfig(
    val initialWaitTimeSeconds: Int,
    val maxWaitTimeSeconds: Int,
    val multiplier: Int,
    val defaultMaxRetries: Int,
)

data class UploadInfo(
    val uploadId: String,
    val startTime: Long = 0,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val numberOfRetries: Int = 0,
) {
    val progressPercent: Int
        get() = if (totalBytes > 0) (uploadedBytes * 100 / totalBytes).toInt() else 0
}

data class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val autoClear: Boolean = false,
)

data class UploadNotificationConfig(
    val notificationChannelId: String,
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig,
)
