package app.solvalio.alivitrin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.di.OKHTTP_DEFAULT
import app.solvalio.alivitrin.di.OKHTTP_PANEL
import app.solvalio.alivitrin.di.SERVER_PROPERTY
import app.solvalio.alivitrin.manager.ProgressManager
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.ui.activity.splash.SplashActivity
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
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

    /**
     * Lets the app's requests still on the way finish first: an answer that arrives after the test would
     * reach the next test's main looper before its application exists. Also forgets what a new process
     * would not have: FileProvider's static roots (Robolectric gives each test new app folders) and
     * ProgressManager's running requests and listeners (one still running when a test ends would keep its
     * group busy, and an earlier test's activity would still be told of the next test's progress).
     */
    @After
    fun stopApp() {
        runCatching {
            val clients = listOf(OKHTTP_DEFAULT, OKHTTP_PANEL).map { GlobalContext.get().get<OkHttpClient>(named(it)) }
            waitUntil(5000) { Thread.sleep(100); clients.all { it.dispatcher.runningCallsCount() == 0 } }
        }
        BaseApp.profile = null
        stopKoin()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        for (name in listOf("allListQueueProgress", "cacheListBackground", "listGlobalProgressListener", "lastRemovedApiConfig", "progressDialog"))
            ProgressManager::class.java.getDeclaredField(name).apply { isAccessible = true }.let { field ->
                when (val value = field.get(null)) { is MutableMap<*, *> -> value.clear(); is MutableList<*> -> value.clear(); else -> field.set(null, null) }
            }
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
        request("api/v2/login/customer", null, "mobile" to mobile, "mobile_code" to "98")
        prefs.token = request(
            "api/v2/login/customer/confirm", null, "mobile" to mobile, "mobile_code" to "98",
            "confirmCode" to server.lastCode(mobile), "firebase_token" to ""
        ).getJSONObject("data").getString("access_token")
    }

    /** A form POST to the server, with the customer's or seller's [token] if given; returns the whole answer. */
    fun request(path: String, token: String?, vararg fields: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).post(body)
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** A request to the server as the stored customer; returns the answer's data. */
    fun post(path: String, vararg fields: Pair<String, String>): JSONObject =
        request(path, prefs.token, *fields).getJSONObject("data")

    /** Has every activity the app creates build its fragments with [factory]; [onCreated] sees each new activity. */
    fun useFragmentFactory(factory: FragmentFactory, onCreated: (Activity) -> Unit = {}) =
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = factory
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) = onCreated(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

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

    val Activity.nav: NavController
        get() = ((this as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    /** Waits for the destination and returns its arguments. */
    open fun Activity.awaitDestination(id: Int): Bundle? {
        waitUntil { nav.currentDestination?.id == id }
        return nav.currentBackStackEntry!!.arguments
    }

    fun Activity.back() = (this as FragmentActivity).onBackPressedDispatcher.onBackPressed()

    /** Clicks the view once it shows. */
    fun Activity.click(id: Int) {
        waitUntil { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id).tap()
    }

    /** Clicks a second after any earlier click: the app's buttons ignore quicker repeats. */
    fun View.tap() {
        aSecondLater()
        performClick()
    }

    /** Runs what the app scheduled for the coming second. */
    fun aSecondLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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
