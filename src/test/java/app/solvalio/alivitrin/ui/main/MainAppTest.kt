package app.solvalio.alivitrin.ui.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.di.SERVER_PROPERTY
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.fragment.main.home.HomeFragment
import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Files
import org.json.JSONArray
import org.junit.Before
import stubs.server.StubServer

/**
 * Main-shell tests. Screens of other issues (search, category, profile, brand, product, menu,
 * notifications) open as empty fragments: a test checks their destination and arguments through
 * the NavController.
 */
abstract class MainAppTest : AppTest() {

    companion object {
        /** Restarts the class's server on a copy of the seed changed by [edit]. */
        @Suppress("UNCHECKED_CAST")
        fun restartServer(edit: (MutableMap<String, Any?>) -> Unit) {
            server.stop()
            val json = Moshi.Builder().build().adapter(Any::class.java)
            val seed = json.fromJson(File("stubs/server/seed.json").readText()) as MutableMap<String, Any?>
            edit(seed)
            val dir = Files.createTempDirectory("seed").toFile()
            File(dir, "seed.json").writeText(json.toJson(seed))
            Files.createSymbolicLink(File(dir, "media").toPath(), File("stubs/server/media").absoluteFile.toPath())
            System.setProperty("stub.dir", dir.path)
            server = StubServer.start(0)
            System.clearProperty("stub.dir")
            System.setProperty(SERVER_PROPERTY, server.baseUrl())
        }
    }

    @Before
    fun stubOtherScreens() {
        val ours = Regex("\\.main\\.(home|listProduct|listBrand)\\.")
        val factory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (".ui.fragment.main." in className && !ours.containsMatchIn(className)) Fragment()
                else super.instantiate(classLoader, className)
        }
        useFragmentFactory(factory)
    }

    /** The home feed, or the list of a list screen. */
    fun Activity.list(): RecyclerView = findViewById(R.id.recycler_view)

    /** Logs the first seeded customer in and starts the app, which lands on the home feed. */
    fun startHome(): MainActivity {
        storeLogin()
        val activity = startApp() as MainActivity
        waitUntil { activity.currentFragment() is HomeFragment && (activity.list().adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /** Scrolls the row at [position] into view and returns it. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first list inside a row (a banner's pages are a list too). */
    fun View.innerList(): RecyclerView = if (this is RecyclerView) this
    else (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).innerList() }.getOrNull() }

    /** Scrolls to the end until the list holds [count] items. */
    fun RecyclerView.pageTo(count: Int) = waitUntil {
        scrollToPosition(adapter!!.itemCount - 1)
        adapter!!.itemCount == count
    }

    /** The ids of every page the server gives at [path]. */
    fun serverIds(path: String): List<Int> {
        val ids = mutableListOf<Int>()
        var page = 0
        do {
            val data = post(path, "page" to "${++page}")
            ids += data.getJSONArray("Items").ids()
        } while (!data.getBoolean("IsLastPage"))
        return ids
    }

    fun JSONArray.ids(): List<Int> = (0 until length()).map { getJSONObject(it).getInt("id") }
}
