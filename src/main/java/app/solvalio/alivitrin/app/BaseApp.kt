/*
 * Bootstraps the application process. onCreate starts Koin with the listed modules plus a
 * ContentResolver binding, initializes Firebase and the upload manager, launches a background
 * state sync, applies the stored light or dark theme and deletes a temp folder. The injected
 * fields resolve lazily, so initModule has to run before any of them is first read. The class also
 * builds Coil's app-wide image loader, and logOut clears the session through the repository and
 * then restarts at the splash screen through currentActivity.
 */
package app.solvalio.alivitrin.app

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.solvalio.alivitrin.base.BaseActivity
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.repository.LoginRepository
import app.solvalio.alivitrin.di.appModule
import app.solvalio.alivitrin.di.dbModule
import app.solvalio.alivitrin.di.networkModule
import app.solvalio.alivitrin.di.repositoryModule
import app.solvalio.alivitrin.di.restModule
import app.solvalio.alivitrin.di.viewModelModule
import app.solvalio.alivitrin.manager.AppUploadManager
import app.solvalio.alivitrin.manager.FileManagerNew
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.ui.activity.login.LoginActivity
import app.solvalio.alivitrin.ui.activity.splash.SplashActivity
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.VideoFrameDecoder
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module

class BaseApp : Application(), ImageLoaderFactory, LifecycleEventObserver {

    companion object {
        /**
         * Shared process-wide and null until assigned; nothing in this class assigns it.
         */
        var profile: Profile? = null
    }

    /**
     * Koin resolves these lazily on first access, which only works after startKoin has run in
     * initModule.
     */
    private val uploadManager by inject<AppUploadManager>()
    private val loginRepository: LoginRepository by inject()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    /**
     * When this is null, logOut still clears the session, but the safe calls skip finish and the
     * restart.
     */
    var currentActivity: BaseActivity<*>? = null


    override fun onCreate() {
        super.onCreate()
        initModule()
        FirebaseApp.initializeApp(this)
        // This is the first read of an injected field, so it must stay after initModule.
        uploadManager.init()
        syncState()
        setThemeApp()
        FileManagerNew.deleteTempFolder(this)

    }

    private fun syncState() {
        // The coroutine is not tied to any lifecycle, so onCreate returns without waiting for the
        // sync.
        CoroutineScope(Dispatchers.IO).launch {
            // Fetch all states only when they have not been synced yet
            if (!loginRepository.isSyncState()) {
                loginRepository.getAllState()
            }

        }
    }

    private fun initModule() {
        startKoin {
            androidLogger()
            androidContext(this@BaseApp)
            modules(
                appModule,
                networkModule,
                repositoryModule,
                restModule,
                viewModelModule,
                dbModule,
                module {
                    // Gives other injected classes the application's ContentResolver as a single
                    // shared instance.
                    single { contentResolver }
                }
            )
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {

            }
            Lifecycle.Event.ON_STOP -> {
            }
            else -> {}
        }
    }

    /**
     * Coil calls this to build its shared loader; the video frame decoder lets video files load as
     * still images.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .components {
                add(VideoFrameDecoder.Factory())
            }.build()
    }


    fun onSharedPreferenceChanged(key: String) {
        // Any key other than the theme key is ignored.
        if (key == SharedPreferencesManager.THEME_KEY) {
            setThemeApp()
        }
    }

    private fun setThemeApp() {
        // A theme value of MODE_NIGHT_NO selects light mode; every other value selects dark mode.
        if (sharedPreferencesManager.theme == AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    fun logOut() {
        if (currentActivity !is LoginActivity) {
            // Blocks the caller until the repository logout finishes, so the session is cleared
            // before the splash screen starts.
            runBlocking(Dispatchers.IO) {
                loginRepository.logOut()
            }
            currentActivity?.finish()
            currentActivity?.startActivity(
                Intent(currentActivity, SplashActivity::class.java)
            )
        }
    }
}
