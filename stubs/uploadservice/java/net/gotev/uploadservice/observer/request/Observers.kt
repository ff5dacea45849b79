// Stand-in for net.gotev:uploadservice 4 (not served here): app-wide upload observers, called on the main thread.
package net.gotev.uploadservice.observer.request

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import java.util.concurrent.CopyOnWriteArrayList

interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)
    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)
    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)
    fun onCompleted(context: Context, uploadInfo: UploadInfo)
    /** Never called here: it concerns observers bound to a lifecycle, and these are app-wide. */
    fun onCompletedWhileNotObserving()
}

/** Registers itself on construction and then gets the events of every upload it accepts. */
class GlobalRequestObserver(
    private val application: Application,
    private val delegate: RequestObserverDelegate,
    private val shouldAcceptEventsFrom: (UploadInfo) -> Boolean = { true },
) {
    init {
        observers += this
    }

    internal companion object {
        private val observers = CopyOnWriteArrayList<GlobalRequestObserver>()
        private val main by lazy { Handler(Looper.getMainLooper()) }

        fun dispatch(app: Context, info: UploadInfo, event: RequestObserverDelegate.(Context) -> Unit) {
            main.post {
                observers.forEach { if (it.application == app && it.shouldAcceptEventsFrom(info)) it.delegate.event(it.application) }
            }
        }
    }
}
