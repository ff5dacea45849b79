// Stand-in for net.gotev:uploadservice 4 (not served here): the log level switch, logging through android.util.Log.
package net.gotev.uploadservice.logger

import android.util.Log

object UploadServiceLogger {
    enum class LogLevel { Debug, Info, Error, Off }

    @Volatile private var level = LogLevel.Off

    fun setLogLevel(level: LogLevel) {
        this.level = level
    }

    internal fun log(at: LogLevel, message: String, error: Throwable? = null) {
        if (level == LogLevel.Off || at < level) return
        val priority = when (at) { LogLevel.Debug -> Log.DEBUG; LogLevel.Info -> Log.INFO; else -> Log.ERROR }
        Log.println(priority, "UploadService", if (error == null) message else "$message: $error")
    }
}
