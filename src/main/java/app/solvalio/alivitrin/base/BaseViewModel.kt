/*
 * Base ViewModel that runs network calls in viewModelScope and routes their results to callbacks.
 * callSafeApi builds an ApiConfig from its flags and the current apiHash, hands the request to the
 * injected ApiManager, then calls the callbacks that match the response type. setViewModelHash
 * replaces the hash that later calls pick up. The remaining helpers delegate to ApiManager or the
 * injected Application.
 */
package app.solvalio.alivitrin.base

import android.app.Application
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.manager.apiManager.ApiHash
import app.solvalio.alivitrin.manager.apiManager.ApiManager
import app.solvalio.alivitrin.manager.apiManager.MessageApiType
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.solvalio.alivitrin.manager.apiManager.response.StatusCode
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel : ViewModel(), KoinComponent {

    companion object {
        const val DEFAULT_TAG_REQUEST = "DEFAULT"
    }

    internal val apiManager: ApiManager by inject()
    private val app: Application by inject()

    /**
     * Holds hash 0 with isMain true until setViewModelHash replaces it, and is read whenever
     * callSafeApi builds a config.
     */
    private var apiHash = ApiHash(
        hash = 0,
        isMain = true
    )

    fun <T> callSafeApi(
        requestMethod: suspend () -> NetworkResponse<T>,
        handleProgress: Boolean = true,
        handleMessage: Boolean = true,
        forceOnline: Boolean = true,
        tag: String = "",
        progressApiType: ProgressApiType = ProgressApiType.MAIN,
        messageApiType: MessageApiType = MessageApiType.MAIN,
        onSuccess: suspend (NetworkResponse.Success<T>) -> Unit = {},
        onFailure: suspend (NetworkResponse.Failure<T>) -> Unit = {},
        onError: suspend (NetworkResponse.Failure.Error<T>) -> Unit = {},
        onException: suspend (NetworkResponse.Failure.Exception<T>) -> Unit = {},
        onStart: suspend () -> Unit = { },
        onComplete: suspend () -> Unit = { },
    ) {
        // The config is built before launch, so it carries the hash that is current at call time,
        // not when the coroutine starts.
        val config = ApiConfig.Builder()
            .setHandleMessage(handleMessage)
            .setHandleProgress(handleProgress)
            .setForceOnline(forceOnline)
            .setTag(tag)
            .setMessageType(messageApiType)
            .setProgressType(progressApiType)
            .setApiHash(apiHash)
            .build()

        viewModelScope.launch {
            try {
                onStart.invoke()
                val data = apiManager.request(config, requestMethod)
                // These checks are separate ifs, so one result can fire several callbacks. A
                // Failure.Error runs onFailure and then onError, and a Failure.Exception runs
                // onFailure and then onException.
                if (data is NetworkResponse.Success) {
                    onSuccess.invoke(data)
                }
                if (data is NetworkResponse.Failure) {
                    onFailure.invoke(data)
                }
                if (data is NetworkResponse.Failure.Error) {
                    onError.invoke(data)
                }
                if (data is NetworkResponse.Failure.Exception) {
                    onException.invoke(data)
                }
            } catch (e: Throwable) {
                // A throwable from onStart, the request or any callback is logged. Progress for
                // this config is cleared only when handleProgress is true.
                Log.e("BaseViewModel", e.toString())
                if (handleProgress)
                    ProgressManager.handle(false, config)
            } finally {
                // Runs after success, failure or a caught throwable.
                onComplete.invoke()
            }
        }
    }

    fun showMessage(messageServer: MessageServer) {
        // Every message shown this way is reported with StatusCode.Unknown.
        apiManager.showMessage(messageServer, StatusCode.Unknown)
    }

    fun showProgress(isShow: Boolean, id: Long) {
        apiManager.showProgress(isShow, id)
    }

    fun getString(@StringRes id: Int): String {
        return app.getString(id)
    }

    fun getBaseApp(): BaseApp? {
        // Returns null when the injected Application is not a BaseApp.
        return app as? BaseApp
    }

    fun setViewModelHash(hash: Int, isMain: Boolean = true) {
        this.apiHash = ApiHash(
            hash = hash,
            isMain = isMain
        )
    }
}
