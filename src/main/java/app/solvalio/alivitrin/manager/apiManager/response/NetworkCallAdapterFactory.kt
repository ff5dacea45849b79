package app.solvalio.alivitrin.manager.apiManager.response

import app.solvalio.alivitrin.app.BaseApp
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts `suspend fun x(): NetworkResponse<T>` (seen by Retrofit as Call<NetworkResponse<T>>):
 * the body is converted as BaseResponse<T> and the call is wrapped in NetworkResponseCall, which
 * turns every outcome into a NetworkResponse. Other return types are left to other factories.
 */
class NetworkCallAdapterFactory private constructor(
    private val app: BaseApp,
    private val coroutineScope: CoroutineScope,
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        check(returnType is ParameterizedType) {
            "Call return type must be parameterized as Call<NetworkResponse<T>>"
        }
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != NetworkResponse::class.java) return null
        check(callType is ParameterizedType) {
            "NetworkResponse must be parameterized as NetworkResponse<T>"
        }
        val dataType = getParameterUpperBound(0, callType)
        val bodyType = Types.newParameterizedType(BaseResponse::class.java, dataType)
        return NetworkResponseCallAdapter(bodyType, app, coroutineScope)
    }

    private class NetworkResponseCallAdapter(
        private val bodyType: Type,
        private val app: BaseApp,
        private val coroutineScope: CoroutineScope,
    ) : CallAdapter<Any, Call<NetworkResponse<Any>>> {

        override fun responseType(): Type = bodyType

        /**
         * The delegate's body is a BaseResponse<T>; NetworkResponseCall reads it as such.
         */
        override fun adapt(call: Call<Any>): Call<NetworkResponse<Any>> =
            NetworkResponseCall(call, app, coroutineScope)
    }

    companion object {
        /**
         * One scope per factory; IO, so a caller blocking the main thread cannot stall the call.
         */
        fun create(app: BaseApp): NetworkCallAdapterFactory =
            NetworkCallAdapterFactory(app, CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }
}
