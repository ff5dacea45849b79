/*
 * Wraps suspending network calls so each one can show progress, pass its server message to
 * MessageManager and be grouped for cancellation. request registers the calling coroutine's Job,
 * turns progress on, runs the call, sends the result to per-outcome hooks and the message handler,
 * then turns progress off and returns the response. addRequest and cancelAllRequest share two
 * maps: hashMapApi finds a config by its integer hash, and hashMapJob holds the jobs for that
 * config's ApiHash.
 */
package app.solvalio.alivitrin.manager.apiManager

import app.solvalio.alivitrin.manager.MessageManager
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.solvalio.alivitrin.manager.apiManager.response.StatusCode
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

class ApiManager(private val messageManager: MessageManager) {

    private val hashMapJob =  HashMap<ApiHash, ArrayList<Job>>()
    private val hashMapApi =  HashMap<Int,ApiConfig>()

    suspend fun <T> request(
        apiConfig: ApiConfig,
        requestMethod: suspend () -> NetworkResponse<T>
    ): NetworkResponse<T> {
        // This is the Job of the coroutine running the call, so cancelling it through
        // cancelAllRequest cancels this request.
        val job = coroutineContext.job
        addRequest(apiConfig, job)
        onProgressApi(true, apiConfig)
        val response: NetworkResponse<T> = requestMethod()
        if (response is NetworkResponse.Success) onSuccessApi(response, apiConfig)
        if (response is NetworkResponse.Failure) onFailureApi(response, apiConfig)
        if (response is NetworkResponse.Failure.Error) onErrorApi(response, apiConfig)
        if (response is NetworkResponse.Failure.Exception) onExceptionApi(response, apiConfig)
        // An exception carries no status code, so StatusCode.Unknown is passed in its place.
        when (response) {
            is NetworkResponse.Success -> onMessageApi(response.message, response.statusCode, apiConfig)
            is NetworkResponse.Failure.Error -> onMessageApi(response.message, response.statusCode, apiConfig)
            is NetworkResponse.Failure.Exception -> onMessageApi(response.message, StatusCode.Unknown, apiConfig)
        }
        onProgressApi(false, apiConfig)
        return response
    }

    fun showMessage(messageServer: MessageServer, statusCode: StatusCode){
        // A fresh default config has isHandleMessage set to true, so the non-null message is
        // passed on to MessageManager.
        onMessageApi(messageServer, statusCode,ApiConfig.Builder().build())
    }

    fun showProgress(isShow: Boolean, id: Long){
        onProgressApi(isShow, ApiConfig.Builder().setId(id).build())
    }

    private fun <T> onSuccessApi(response: NetworkResponse.Success<T>, apiConfig: ApiConfig) {

    }

    private fun onFailureApi(response: NetworkResponse.Failure<*>, apiConfig: ApiConfig) {

    }

    private fun onErrorApi(response: NetworkResponse.Failure.Error<*>, apiConfig: ApiConfig) {

    }

    private fun onExceptionApi(response: NetworkResponse.Failure.Exception<*>, apiConfig: ApiConfig) {

    }

    private fun onProgressApi(isShow: Boolean, apiConfig: ApiConfig) {
        if (apiConfig.isHandleProgress) ProgressManager.handle(isShow, apiConfig)
    }

    private fun onMessageApi(message: MessageServer?, statusCode: StatusCode, apiConfig: ApiConfig) {
        if (apiConfig.isHandleMessage) message?.let { messageManager.showMessageServer(it, apiConfig,statusCode) }
    }

    private fun addRequest(apiConfig: ApiConfig, job: Job) {
        // For example, ApiHash(5, true) stores the config under 5 and appends the job to the list
        // for ApiHash(5, true), while the default hash 0 registers nothing.
        if (apiConfig.apiHash.hash != 0){
            hashMapApi[apiConfig.apiHash.hash] = apiConfig
            if (hashMapJob[apiConfig.apiHash] == null){
                hashMapJob[apiConfig.apiHash] = arrayListOf()
            }
            hashMapJob[apiConfig.apiHash]?.add(job)
        }
    }


    fun cancelAllRequest(hash: Int) {
        // Only the config last stored for this integer is used, so only the jobs under its exact
        // ApiHash, isMain included, are cancelled. Both map entries are then dropped.
        hashMapApi[hash]?.let {
            val apiHash = it.apiHash
            hashMapJob[apiHash]?.forEach { job ->
                job.cancel()
            }
            hashMapJob.remove(apiHash)
            hashMapApi.remove(hash)
        }

    }

}
