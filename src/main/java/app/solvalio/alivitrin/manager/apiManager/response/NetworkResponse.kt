package app.solvalio.alivitrin.manager.apiManager.response

import app.solvalio.alivitrin.data.model.enums.ShowMessageType
import app.solvalio.alivitrin.manager.apiManager.response.exception.OfflineException
import retrofit2.Response

/**
 * Result of an API call, returned by every suspend API function through
 * NetworkCallAdapterFactory. Covariant, so a NetworkResponse<StateModel> is also a
 * NetworkResponse<StateModel?> or NetworkResponse<Any?>.
 */
sealed class NetworkResponse<out T> {

    /**
     * A 2xx response whose body parsed as BaseResponse.
     */
    data class Success<out T>(
        val response: Response<out T>,
        val base: BaseResponse<T>,
    ) : NetworkResponse<T>() {
        /**
         * The envelope's data. BaseResponse allows a null or missing "data", and that null is
         * passed on unchecked, so a null reaches callers even when T is non-null.
         */
        @Suppress("UNCHECKED_CAST")
        val data: T
            get() = base.data as T

        val message: MessageServer?
            get() = base.message

        val statusCode: StatusCode
            get() = getStatusCodeFromCode(response.code())
    }

    sealed class Failure<out T> : NetworkResponse<T>() {

        /**
         * A non-2xx response (message parsed by ConvertModelInterceptor), or a 2xx response with
         * no BaseResponse body (message null).
         */
        data class Error<out T>(
            val response: Response<out T>,
            val message: MessageServer?,
        ) : Failure<T>() {
            val statusCode: StatusCode
                get() = getStatusCodeFromCode(response.code())
        }

        /**
         * The call did not produce a usable response: offline, I/O error, 401, or a body that
         * could not be parsed. Only OfflineException gets a message, marked offline, which
         * MessageManager passes to its listeners but does not display.
         */
        data class Exception<out T>(
            val exception: Throwable,
        ) : Failure<T>() {
            val message: MessageServer? = when (exception) {
                is OfflineException -> MessageServer(
                    text = exception.message,
                    type = ShowMessageType.Toast,
                    status = Status.Error,
                    offline = true,
                )

                else -> null
            }
        }
    }

    companion object {
        fun getStatusCodeFromCode(code: Int): StatusCode = StatusCode.fromCode(code)
    }
}
