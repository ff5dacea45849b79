/*
 * Koin module that registers app-wide singletons: a reflection-based Moshi, a Handler on the main
 * looper, the Application as BaseApp, and the API, message and upload managers.
 */
package app.solvalio.alivitrin.di

import android.os.Handler
import android.os.Looper
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.manager.AppUploadManager
import app.solvalio.alivitrin.manager.MessageManager
import app.solvalio.alivitrin.manager.apiManager.ApiManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import net.gotev.uploadservice.okhttp.OkHttpStack
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val appModule = module {

    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    single { Handler(Looper.getMainLooper()) }
    // Throws ClassCastException at resolution if the Application is not a BaseApp.
    single { androidApplication() as BaseApp }

    // singleOf fills each constructor parameter from the Koin graph.
    singleOf(::ApiManager)

    singleOf(::MessageManager)

    // The OkHttpStack is resolved from whichever loaded module defines it.
    single { AppUploadManager(get<BaseApp>(), get<OkHttpStack>()) }
}
