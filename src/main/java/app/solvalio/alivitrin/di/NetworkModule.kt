/*
 * Builds the Koin network graph: three named OkHttp clients that differ in which interceptors they
 * add, two named Retrofit instances that createRetrofit builds on top of those clients, and an
 * upload stack that wraps the upload client. Every Retrofit and OkHttpClient binding carries a
 * qualifier, so consumers must request them by the string names below. Each Retrofit base URL can
 * be overridden at runtime through a JVM system property.
 */
package app.solvalio.alivitrin.di

import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.data.remote.interceptor.ConvertModelInterceptor
import app.solvalio.alivitrin.data.remote.interceptor.TokenInterceptor
import app.solvalio.alivitrin.data.remote.interceptor.TokenPanelInterceptor
import app.solvalio.alivitrin.manager.apiManager.response.NetworkCallAdapterFactory
import java.util.concurrent.TimeUnit
import net.gotev.uploadservice.okhttp.OkHttpStack
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

const val RETROFIT_DEFAULT = "RETROFIT_DEFAULT"
const val RETROFIT_PANEL = "RETROFIT_PANEL"
const val OKHTTP_DEFAULT = "OKHTTP_DEFAULT"
const val OKHTTP_PANEL = "OKHTTP_PANEL"
const val OKHTTP_UPLOAD = "OKHTTP_UPLOAD"
const val BASE_URL_DEFAULT = "https://www.catalog.example/"
const val BASE_URL_PANEL = "https://www.catalog.example/"

// A JVM system property that, when set (e.g. to "http://127.0.0.1:8080/"), replaces the API host and
// the upload host, so that runs and tests use a local server.
const val SERVER_PROPERTY = "alivitrin.server"

val networkModule = module {
    // Uses the default client, whose TokenInterceptor is what separates it from the panel instance
    // that uses TokenPanelInterceptor.
    single<Retrofit>(named(RETROFIT_DEFAULT)) {
        createRetrofit(get(named(OKHTTP_DEFAULT)), BASE_URL_DEFAULT, get<BaseApp>())
    }
    single<Retrofit>(named(RETROFIT_PANEL)) {
        createRetrofit(get(named(OKHTTP_PANEL)), BASE_URL_DEFAULT, get<BaseApp>())
    }

    // Declared as a factory, not a single, so each client gets its own interceptor; level NONE
    // logs nothing, and raising it here affects all three clients.
    factory<HttpLoggingInterceptor> {
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    }

    single<OkHttpClient>(named(OKHTTP_DEFAULT)) {
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request after the conversion and token interceptors have handled
        // it.
        OkHttpClient.Builder()
            .fastFallback(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(ConvertModelInterceptor(get()))
            .addInterceptor(TokenInterceptor(get()))
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    single<OkHttpClient>(named(OKHTTP_PANEL)) {
        OkHttpClient.Builder()
            .fastFallback(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(ConvertModelInterceptor(get()))
            .addInterceptor(TokenPanelInterceptor(get()))
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    // Carries the panel token interceptor but no ConvertModelInterceptor, and it leaves the write
    // timeout at OkHttp's default.
    single<OkHttpClient>(named(OKHTTP_UPLOAD)) {
        OkHttpClient.Builder()
            .fastFallback(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(TokenPanelInterceptor(get()))
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    // Upload stack that reuses the upload client, so uploads pass through its token interceptor
    // and timeouts.
    single<OkHttpStack> {
        OkHttpStack(get(named(OKHTTP_UPLOAD)))
    }
}

fun createRetrofit(okHttpClient: OkHttpClient, url: String, app: BaseApp): Retrofit {
    return Retrofit.Builder().baseUrl(System.getProperty(SERVER_PROPERTY) ?: url)
        .client(okHttpClient)
        .addCallAdapterFactory(NetworkCallAdapterFactory.create(app))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
        .build()
}
