package app.solvalio.alivitrin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.di.SERVER_PROPERTY
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.ui.activity.splash.SplashActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Base of the job tests: each test class gets its own backend replacement on a free port, and the
 * app (created by Robolectric from the manifest) is pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(SERVER_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    val app: BaseApp get() = RuntimeEnvironment.getApplication() as BaseApp

    val prefs: SharedPreferencesManager
        get() = SharedPreferencesManager(PreferenceManager.getDefaultSharedPreferences(app), app)

    /** Also forgets FileProvider's static roots: Robolectric gives each test new app folders. */
    @After
    fun stopApp() {
        BaseApp.profile = null
        stopKoin()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until the condition holds, while requests go to the server. */
    fun waitUntil(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            Thread.sleep(10)
        }
    }

    /** Logs a customer in on the server (the SMS code from its output) and stores the token. */
    fun storeLogin(mobile: String = "9121234567") {
        val http = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>): String {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            val request = Request.Builder().url(server.baseUrl() + path).post(body).build()
            return http.newCall(request).execute().use { it.body!!.string() }
        }
        post("api/v2/login/customer", "mobile" to mobile, "mobile_code" to "98")
        val answer = post(
            "api/v2/login/customer/confirm", "mobile" to mobile, "mobile_code" to "98",
            "confirmCode" to server.lastCode(mobile), "firebase_token" to ""
        )
        prefs.token = Regex("\"access_token\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }

    /** Starts the app at its launcher activity and follows the activities it starts. */
    fun startApp(): Activity = AppDriver.run(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    fun Activity.currentFragment(): Fragment? =
        (this as FragmentActivity).supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment

    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}

/**
 * Runs the main looper against the real server and launches each activity that the app starts,
 * as Android would, until the app settles.
 */
object AppDriver {
    fun run(first: Activity, quietMillis: Long = 1500, timeoutMillis: Long = 20000): Activity {
        var current = first
        var quietSince = System.currentTimeMillis()
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(cls, next).setup().get()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }
}
