/*
 * Adapts a Retrofit call into a coroutine-driven call that turns each outcome into a
 * NetworkResponse. enqueue launches on the injected scope, checks connectivity first, then awaits
 * the delegate and sorts the body into Success or Failure.Error. Thrown ApiException,
 * UnauthorizedException and other throwables are mapped to failure variants instead. The other
 * Call methods forward to the delegate, and clone copies the delegate while sharing the app and
 * scope.
 */
package app.solvalio.alivitrin.manager.apiManager.response

import android.util.Log
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.manager.apiManager.response.exception.ApiException
import app.solvalio.alivitrin.manager.apiManager.response.exception.OfflineException
import app.solvalio.alivitrin.manager.apiManager.response.exception.UnauthorizedException
import app.king.mylibrary.ktx.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Adapts a Retrofit call so every outcome, including offline, HTTP errors and exceptions, reaches
 * callback.onResponse as a NetworkResponse wrapped in Response.success. This class never calls
 * onFailure.
 */
class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>,
    private val app: BaseApp,
    private val coroutineScope: CoroutineScope,
) : Call<NetworkResponse<S>> {
    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    /**
     * A Retrofit call can run only once, so the copy gets a cloned delegate rather than the same
     * one.
     */
    override fun clone(): NetworkResponseCall<S> {
        return NetworkResponseCall(
            delegate = delegate.clone(),
            app = app,
            coroutineScope = coroutineScope,
        )
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    /**
     * Only the asynchronous enqueue path exists; calling execute always throws.
     */
    override fun execute(): Response<NetworkResponse<S>> =
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        coroutineScope.launch {
            // Only an explicit false short-circuits; the delegate is then never started, so
            // isExecuted stays false for this call.
            if (app.isNetworkAvailable() == false) {
                val networkResponse = NetworkResponse.Failure.Exception<S>(OfflineException())
                Log.e("ApiManager", "OfflineException $networkResponse")
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(networkResponse)
                )
                return@launch
            }
            // awaitResponse sits outside the inner try, so anything it throws escapes to
            // runCatching and reaches onFailure below; exceptions from reading or casting the body
            // are caught inside and become Failure.Exception on the success path.
            val response = runCatching<NetworkResponse<S>> {
                val response = delegate.awaitResponse()
                try {
                    // The safe cast gives null for a missing body or one that is not a
                    // BaseResponse; the type argument is erased, so S itself is not checked.
                    val serviceResponse = response.body() as? BaseResponse<S>
                    when {
                        // Both checks are needed: HTTP 200 with an empty body becomes Error with a
                        // null message, and HTTP 404 with a parsed body becomes Error carrying
                        // that body's message.
                        response.isSuccessful && serviceResponse != null -> {
                            NetworkResponse.Success(response, serviceResponse)
                        }

                        else -> {
                            NetworkResponse.Failure.Error(response, serviceResponse?.message)
                        }
                    }
                } catch (e: Exception) {
                    NetworkResponse.Failure.Exception(e)
                }
            }
            response.onSuccess {
                Log.e("ApiManager", "Success $it")
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(it)
                )
            }.onFailure { exception ->
                when (exception) {
                    is ApiException -> {
                        // A successful raw response carrying an API error is reported as a timeout (408)
                        val networkResponse = NetworkResponse.Failure.Error<S>(
                            when {
                                // Retrofit's Response.error rejects codes below 400, so a raw 200
                                // cannot be reused and is replaced by the RequestTimeout code
                                // while keeping the original body.
                                exception.response.isSuccessful -> {
                                    Response.error(
                                        StatusCode.RequestTimeout.code,
                                        exception.response.body
                                    )
                                }

                                else -> {
                                    Response.error(
                                        exception.response.code,
                                        exception.response.body
                                    )
                                }
                            }, exception.messageServer
                        )
                        Log.e("ApiManager", "ApiException $networkResponse")
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(networkResponse)
                        )
                    }

                    is UnauthorizedException -> {
                        // The session is cleared before the callback runs, and the exception is
                        // passed on unchanged.
                        app.logOut()
                        val networkResponse = NetworkResponse.Failure.Exception<S>(exception)
                        Log.e("ApiManager", "UnauthorizedException $networkResponse")
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(networkResponse)
                        )
                    }

                    else -> {
                        // Covers every remaining throwable from awaitResponse, such as network I/O
                        // failures.
                        val networkResponse = NetworkResponse.Failure.Exception<S>(exception)
                        Log.e("ApiManager", "Exception $networkResponse")
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(networkResponse)
                        )
                    }
                }
            }
        }
    }
}
