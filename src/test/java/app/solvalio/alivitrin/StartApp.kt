/*
 * Runs the app once against the stub backend and records where it ends up. main starts the server
 * and points the app at it through a system property. It can also log a customer in and pass the
 * token on through another property, then it runs the start test in the same JVM. The test drives
 * the app from its launcher activity until it settles. It then prints the activity, the visible
 * fragments and the texts, and saves a PNG of the screen.
 */
package app.solvalio.alivitrin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.solvalio.alivitrin.di.SERVER_PROPERTY
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.ui.activity.splash.SplashActivity
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * Starts the backend replacement and then the app the way Android opens it: Robolectric creates
 * BaseApp from the manifest and launches the launcher activity, and each activity the app starts
 * is launched in turn. Prints the screen reached and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        // The token is written into the app's preferences before the launcher activity starts, so
        // the app opens as that customer.
        System.getProperty(TOKEN)?.let { token ->
            val app = RuntimeEnvironment.getApplication()
            SharedPreferencesManager(PreferenceManager.getDefaultSharedPreferences(app), app).token = token
        }
        val activity = AppDriver.run(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        println(describe(activity))
        val file = File("target/screen.png")
        val root = activity.window.decorView
        // The size comes from the decor view after setup, so the image matches the configured
        // screen qualifiers. Native graphics mode is what makes draw paint real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        stopKoin()
    }

    private fun describe(activity: Activity): String = buildString {
        appendLine("Activity: ${activity.javaClass.simpleName}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.let { appendFragments(it, "  ") }
        appendLine("Texts:")
        texts(activity.window.decorView).forEach { appendLine("  $it") }
    }

    private fun StringBuilder.appendFragments(fragments: List<Fragment>, indent: String) {
        // Only visible fragments are listed, each nested level indented two more spaces.
        fragments.filter { it.isVisible }.forEach {
            appendLine("${indent}Fragment: ${it.javaClass.simpleName}")
            appendFragments(it.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree. Text views, buttons included, give their
        // non-blank text in depth-first order.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private const val TOKEN = "alivitrin.token"

        @JvmStatic
        fun main(args: Array<String>) {
            // The port is the first argument, or 8080 without one; a non-numeric argument throws.
            val server = StubServer.start(args.firstOrNull()?.toInt() ?: 8080)
            System.setProperty(SERVER_PROPERTY, server.baseUrl())
            // ALIVITRIN_LOGIN holds a mobile number; without it, the app starts with no token.
            System.getenv("ALIVITRIN_LOGIN")?.let { System.setProperty(TOKEN, login(server, it)) }
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            // The exit code is 0 when the test passed and 1 otherwise, set after the server has
            // stopped.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }

        /** Logs a seeded customer in on the server, as AppTest.storeLogin does, and returns the token. */
        private fun login(server: StubServer, mobile: String): String {
            fun post(path: String, vararg fields: Pair<String, String>) = OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + path)
                    .post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()
            ).execute().use { it.body!!.string() }
            post("api/v2/login/customer", "mobile" to mobile, "mobile_code" to "98")
            val answer = post("api/v2/login/customer/confirm", "mobile" to mobile, "mobile_code" to "98",
                "confirmCode" to server.lastCode(mobile), "firebase_token" to "")
            // The token is cut from the raw confirm answer by pattern; if there is no match, this
            // throws.
            return Regex("\"access_token\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        }
    }
}
