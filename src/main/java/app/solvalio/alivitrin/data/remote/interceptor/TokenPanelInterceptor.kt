/*
 * Adds a bearer Authorization header from the stored panel token to each request, reading it fresh
 * on every call. Unlike TokenInterceptor, it sends no FcmToken header.
 */
package app.solvalio.alivitrin.data.remote.interceptor

import app.solvalio.alivitrin.manager.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

class TokenPanelInterceptor constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val panelToken = sharedPreferencesManager.panelToken

        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer $panelToken")
                .build()
        )
    }
}
