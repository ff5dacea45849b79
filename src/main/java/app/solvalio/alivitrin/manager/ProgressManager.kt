/*
 * Tracks show and hide progress per request, grouped by tag and progress type, and tells listeners
 * only when a group turns busy or turns idle. handle records each request by id: the first show in
 * an empty group reports a show, and a removal that empties the group reports a hide. Global
 * listeners get every change, and tag observers get only changes whose tag is in their array.
 * While the app is flagged as background, changes to existing requests are cached, and
 * setForeground(true) replays them through checkAll. A separate method manages one blocking
 * progress dialog.
 */
package app.solvalio.alivitrin.manager

import android.util.Log
import androidx.fragment.app.FragmentManager
import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.ui.dialog.SimpleProgressDialog
import app.king.mylibrary.ktx.safeShow
import java.util.Collections

object ProgressManager {
    private var isForeground = true

    fun isForeground() = isForeground

    fun setForeground(value: Boolean) {
        isForeground = value
        // Only the switch to foreground replays what was cached.
        if (isForeground) {
            checkAll()
        }
    }

    /**
     * Example: A then B show in one group, so A reports a show and B adds nothing. A's hide
     * removes A silently, and B's hide empties the group and reports a hide carrying B's config.
     */
    fun handle(isShow: Boolean, apiConfig: ApiConfig) {
        Log.d("ProgressManager", "start: $isShow ${apiConfig.id}")
        val listMapKey = groupKey(apiConfig)
        if (allListQueueProgress[listMapKey] == null)
            allListQueueProgress[listMapKey] = hashMapOf()
        val listQueue = allListQueueProgress[listMapKey]!!
        val isExist = listQueue[apiConfig.id] != null
        val progress = listQueue[apiConfig.id]
        // A repeated state for the same id is ignored.
        if (progress != null && progress.isShow == isShow)
            return
        if (isExist && !isForeground) {
            Log.d("ProgressManager", "add cacheListBackground: $isShow ${apiConfig.id}")
            cacheListBackground[apiConfig.id] = Progress(isShow, apiConfig)
            Log.d("ProgressManager", "cacheListBackground:$cacheListBackground")
        }
        // A second call for a known id ends that request, whatever its state.
        if (isExist) {
            Log.d("ProgressManager", "remove listQueue: $isShow ${apiConfig.id}")
            lastRemovedApiConfig = apiConfig
            listQueue.remove(apiConfig.id)
        } else {
            Log.d("ProgressManager", "add listQueue: $isShow ${apiConfig.id}")
            listQueue[apiConfig.id] = Progress(isShow, apiConfig)
        }

        if (listQueue.size == 1 && !isExist) {
            if (isShow) {
                callListener(true, apiConfig)
            } else {
                // A hide for an id not in an otherwise empty group is removed again at once, and
                // the empty check below then reports a hide.
                listQueue.remove(apiConfig.id)
            }
        }

        if (listQueue.isEmpty()) {
            callListener(false, apiConfig)
        }
        allListQueueProgress[listMapKey] = listQueue
        Log.d("ProgressManager", "end: $isShow ${apiConfig.id}")
    }

    /** A group is the requests of one tag and progress type. */
    private fun groupKey(apiConfig: ApiConfig) = apiConfig.tag.plus(apiConfig.progressApiType.name)

    private fun callListener(isShow: Boolean, apiConfig: ApiConfig) {
        Log.d("ProgressManager", "callListener: $isShow ${apiConfig.id}")
        listGlobalProgressListener.forEach {
            it.onProgress(isShow, apiConfig)
        }

        listProgressListener.forEach { mapProgressListener ->
            mapProgressListener.key.forEach { listenerTag ->
                if (listenerTag == apiConfig.tag) {
                    mapProgressListener.value.progress.onProgress(isShow, apiConfig)
                }
            }
        }
    }

    // Replays changes cached while in background; otherwise hides the last removed progress. A hide
    // is passed on only when its group has no request left running.
    private fun checkAll() {
        Log.d("ProgressManager", "checkAll cacheListBackground:$cacheListBackground")
        cacheListBackground.forEach {
            if (it.value.isShow || allListQueueProgress[groupKey(it.value.apiConfig)].isNullOrEmpty())
                callListener(it.value.isShow, it.value.apiConfig)
        }
        if (cacheListBackground.isEmpty()) {
            lastRemovedApiConfig?.takeIf { allListQueueProgress[groupKey(it)].isNullOrEmpty() }?.let {
                callListener(false, it)
            }
            lastRemovedApiConfig = null
        }
        cacheListBackground.clear()
    }

    /**
     * Any open dialog is dismissed first, so at most one is held; the new one cannot be cancelled.
     */
    fun showMainProgress(isShow: Boolean, fragmentManager: FragmentManager) {
        Log.d("ProgressManager", "showMainProgress: $isShow")
        when (isShow) {
            true -> {
                progressDialog?.dismissAllowingStateLoss()
                progressDialog = SimpleProgressDialog.Builder().setCancelable(false).build()
                progressDialog?.safeShow(fragmentManager)
            }

            false -> {
                progressDialog?.dismissAllowingStateLoss()
                progressDialog?.setOnBackClickListener(null)
                progressDialog = null
            }
        }
    }

    fun addGlobalProgressListener(listener: ProgressListener) {
        Log.d("ProgressManager", "addGlobalProgressListener")
        // Removing first keeps the same listener from being added twice.
        removeGlobalProgressListener(listener)
        listGlobalProgressListener.add(listener)
    }

    fun removeGlobalProgressListener(listener: ProgressListener) {
        Log.d("ProgressManager", "removeGlobalProgressListener")
        listGlobalProgressListener.remove(listener)
    }

    fun observeByTag(hashCode: Int, tag: Array<String>, listener: ProgressListener) {
        Log.d("ProgressManager", "observeByTag ${tag}")
        // Arrays compare by identity, so each call adds a new entry even for equal tags; removal
        // goes by owner hash code instead.
        listProgressListener[tag] = ProgressObserver(hashCode, listener)
    }

    fun removeObserveByHashCode(hashCode: Int) {
        Log.d("ProgressManager", "removeObserveByHashCode ${hashCode}")
        // Every entry the owner registered is removed.
        listProgressListener.entries.removeAll { it.value.hashCode == hashCode }
    }

    private var lastRemovedApiConfig: ApiConfig? = null
    private var progressDialog: SimpleProgressDialog? = null
    /**
     * Group key, then request id, then its last recorded state.
     */
    private val allListQueueProgress = Collections.synchronizedMap(mutableMapOf<String, HashMap<Long, Progress>>())
    private val listGlobalProgressListener: ArrayList<ProgressListener> = arrayListOf()
    private val listProgressListener: HashMap<Array<String>, ProgressObserver> = hashMapOf()

    /**
     * Keyed by request id, so a later cached change replaces an earlier one.
     */
    private val cacheListBackground: HashMap<Long, Progress> = hashMapOf()
}

fun BaseFragment<*>.observeProgress(tag: Array<String>, callback: (isShow: Boolean, apiConfig: ApiConfig) -> Unit) {
    // Registers under the fragment's hashCode, which removeObserveByHashCode needs to unregister
    // it; the callback is skipped while isNullView() is true.
    ProgressManager.observeByTag(hashCode(), tag.copyOf(), object : ProgressListener {
        override fun onProgress(isShow: Boolean, apiConfig: ApiConfig) {
            if (!isNullView())
                callback(isShow, apiConfig)
        }
    })
}
