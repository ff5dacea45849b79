package app.solvalio.alivitrin.ui.panel

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.dialog.ConfirmDialog
import app.solvalio.alivitrin.ui.login.dialog
import app.solvalio.alivitrin.ui.main.MainAppTest
import java.net.URI
import org.json.JSONObject
import org.junit.Before
import stubs.server.StubServer

/** The seller's screens, reached from the profile tab on a fresh seed; the add-product screen opens empty. */
abstract class PanelAppTest : MainAppTest() {

    /** The class's server on the same port, started again from the seed. */
    @Before
    fun freshSeed() {
        val port = URI(server.baseUrl()).port
        server.stop()
        server = StubServer.start(port)
    }

    /** From the home feed to the profile tab, where every later screen is the app's own. */
    fun startProfile(): MainActivity = startHome().apply {
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (".main.addProduct." in className) Fragment() else super.instantiate(classLoader, className)
        }
        click(R.id.profile)
        awaitDestination(R.id.profileFragment)
    }

    /** The dashboard of shop 1 logged in to the panel, once the shop has loaded. */
    fun startPanel(): MainActivity {
        prefs.panelToken = panelLogin("shop1", "secret1")!!
        return startProfile().apply {
            click(R.id.btn_panel)
            awaitDestination(R.id.panelFragment)
            waitUntil { findViewById<TextView>(R.id.tv_shop_name).text != getString(R.string.shop_name) }
        }
    }

    /** The activity that replaces this one on a configuration change, with the same screens as real fragments. */
    fun MainActivity.recreated(): MainActivity {
        var next: MainActivity? = null
        useFragmentFactory(supportFragmentManager.fragmentFactory) { next = it as? MainActivity }
        recreate()
        waitUntil { next != null }
        return next!!
    }

    /** The panel token the server gives, or null when it refuses. */
    fun panelLogin(user: String, password: String): String? =
        request("api/v2/login/shop", null, "username" to user, "password" to password).getJSONObject("data").optString("access_token").ifEmpty { null }

    /** A request as the stored seller; returns the answer's data. */
    fun panel(path: String, vararg fields: Pair<String, String>): JSONObject =
        request(path, prefs.panelToken, *fields).getJSONObject("data")

    fun MainActivity.field(id: Int): AppEditTextView = findViewById(id)

    fun MainActivity.screenTexts(): List<String> = currentFragment()!!.requireView().texts()

    fun MainActivity.confirm() = dialog<ConfirmDialog>(this).requireView().findViewById<View>(R.id.btn_confirm).tap()
}
