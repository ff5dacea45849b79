@file:JvmName("ProgressManagerKt")

package app.solvalio.alivitrin.manager

import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.manager.apiManager.ApiConfig

fun BaseFragment<*>.observeProgress(tag: Array<String>, tempListener: (isShow: Boolean, apiConfig: ApiConfig) -> Unit) {
    // The copy gives the map its own key array. The fragment's hashCode is what
    // removeObserveByHashCode matches.
    ProgressManager.observeByTag(hashCode(), tag.copyOf(), object : ProgressListener {
        override fun onProgress(isShow: Boolean, apiConfig: ApiConfig) {
            // Events are dropped while isNullView() is true.
            if (!isNullView())
                tempListener(isShow, apiConfig)
        }
    })
}
