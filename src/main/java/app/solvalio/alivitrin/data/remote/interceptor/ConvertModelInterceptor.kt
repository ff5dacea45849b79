package app.solvalio.alivitrin.data.remote.interceptor

import app.solvalio.alivitrin.manager.apiManager.response.BaseResponse
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.solvalio.alivitrin.manager.apiManager.response.StatusCode
import app.solvalio.alivitrin.manager.apiManager.response.exception.ApiException
import app.solvalio.alivitrin.manager.apiManager.response.exception.UnauthorizedException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Converts non-2xx responses into exceptions, so anything downstream of this interceptor only ever
 * receives successful responses.
 */
class ConvertModelInterceptor constructor(private val moshi: Moshi) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        try {
            val response = chain.proceed(chain.request())

            if (!response.isSuccessful) {

                // Only Unauthorized gets a dedicated exception; every other failing status is read
                // as a BaseResponse error body.
                when (NetworkResponse.getStatusCodeFromCode(response.code)) {
                    StatusCode.Unauthorized -> {
                        throw UnauthorizedException(response)
                    }

                    else -> {
                        // Parse the server's error body to get its message
                        val type =
                            Types.newParameterizedType(BaseResponse::class.java, Any::class.java)
                        // Lenient parsing accepts JSON that strict Moshi parsing would reject.
                        val errorAdapter: JsonAdapter<BaseResponse<Any>> =
                            moshi.adapter<BaseResponse<Any>>(type).lenient()
                        // A missing body, unparsable JSON or null message throws here, and the
                        // catch below wraps that in an IOException.
                        val message: MessageServer =
                            errorAdapter.fromJson(response.body!!.string())!!.message!!

                        throw ApiException(response, message)
                    }
                }

            } else {
                return response.newBuilder().body(response.body).build()
            }
        } catch (t: Throwable) {
            // Callers only ever see IOException from this interceptor; any other Throwable is
            // wrapped in an IOException that keeps it as the cause.
            throw if (t is IOException) t else IOException(t)
        }
    }
}
