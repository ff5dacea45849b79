/*
 * Covers start-up. It checks the app-level setup done before any activity: Koin, Firebase, the
 * upload service's OkHttp stack, and night mode from prefs.theme. It also checks that the Room
 * tables are filled with provinces and cities. Finally it follows the splash path for a stored
 * login, where an offline load fails, the retry succeeds, and the open URL is forwarded to
 * MainActivity.
 */
package app.solvalio.alivitrin.ui.splash

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.data.db.dao.CityDao
import app.solvalio.alivitrin.data.db.dao.ProvinceDao
import app.solvalio.alivitrin.ui.activity.login.LoginActivity
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.activity.splash.SplashActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.okhttp.OkHttpStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashTest : AppTest() {

    @Test
    fun startUpStartsTheAppPartsAppliesTheThemeAndFillsRoom() {
        val koin = GlobalContext.get()
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertTrue(UploadServiceConfig.httpStack is OkHttpStack)
        // Day mode is the default; writing prefs.theme changes the default night mode at once,
        // with 2 for night and 1 for day.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        prefs.theme = 2
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        prefs.theme = 1
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // Without a stored login the app starts at LoginActivity.
        assertTrue(startApp() is LoginActivity)

        // Room is filled in the background, so the test polls until seven cities are there; the
        // three provinces come back in this order.
        waitUntil { runBlocking { koin.get<CityDao>().getListCity().size == 7 } }
        runBlocking {
            assertEquals(listOf("اصفهان", "تهران", "خراسان رضوی"), koin.get<ProvinceDao>().getListProvince().map { it.title })
        }
    }

    @Test
    fun storedTokenLoadsTheProfileAndAFailedLoadOffersRetry() {
        storeLogin()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be restored before the retry.
        val online = connectivity.activeNetworkInfo
        // With no active network info the app sees no connection, so the profile load fails and
        // the retry button appears.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val start = Intent(app, SplashActivity::class.java).putExtra("openURL", "alivitrin://product/1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, start).setup().get()
        val retry = splash.findViewById<View>(R.id.btn_try_again)
        waitUntil { retry.isShown }
        // The failed load leaves no profile in BaseApp.
        assertNull(BaseApp.profile)

        shadowOf(connectivity).setActiveNetworkInfo(online)
        retry.performClick()
        // peekNextStartedActivity does not remove the intent, so nextStartedActivity can still
        // read it on the next line.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The openURL extra given to the splash reaches MainActivity as KEY_NOTIFICATION_DATA.
        assertEquals("alivitrin://product/1", next.getStringExtra("KEY_NOTIFICATION_DATA"))
        assertEquals("9121234567", BaseApp.profile!!.mobile)
        // The splash finishes once it has started MainActivity.
        assertTrue(splash.isFinishing)
    }
}
