/*
 * Adds the stored session credentials to each request through an OkHttp chain, reading both values
 * from SharedPreferencesManager on every call. A token saved later therefore applies to the next
 * request without rebuilding the client.
 */
package app.solvalio.alivitrin.data.remote.interceptor

import app.solvalio.alivitrin.manager.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sharedPreferencesManager.token
        val firebaseToken = sharedPreferencesManager.firebaseToken

        // OkHttp's addHeader appends rather than replaces, so a request that already has an
        // Authorization header will send both.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .addHeader("FcmToken", firebaseToken)
                .build()
        )
    }
}
