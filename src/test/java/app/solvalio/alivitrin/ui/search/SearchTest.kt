/*
 * Searches from the home bar. An empty query lists six products, typed text narrows first the
 * products and then the shops, and tapping a shop result opens its brand page with the shop's id.
 * Each setText is followed by idle(800) before the lists are read.
 */
package app.solvalio.alivitrin.ui.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.category.BrowseTest
import app.solvalio.alivitrin.ui.fragment.main.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SearchTest : BrowseTest() {

    @Test
    fun typedTextFindsProductsAndShopsAndAResultOpensIt() {
        storeLogin()
        val activity = startApp()
        activity.findViewById<View>(R.id.search).performClick()
        waitUntil { activity.currentFragment() is SearchFragment }
        val view = activity.currentFragment()!!.requireView()
        val products = view.findViewById<RecyclerView>(R.id.recycler_view_product)
        val shops = view.findViewById<RecyclerView>(R.id.recycler_view_brand)
        // Six products are listed before anything is typed; the wait and idle settle this first
        // load before the query changes.
        waitUntil { products.adapter!!.itemCount == 6 }
        idle(1000)

        view.findViewById<EditText>(R.id.et_search).setText("کتان")
        idle(800)
        waitUntil { products.texts().containsAll(listOf("مانتو کتان بهاره", "پارچه کتان ایرانی (طاقه)")) }
        // An item from the first load is gone, so the results replace the earlier list instead of
        // adding to it.
        assertFalse("کیف چرم دستی" in products.texts())

        view.findViewById<EditText>(R.id.et_search).setText("نگین")
        idle(800)
        view.findViewById<View>(R.id.tab_brands).performClick()
        // The brands tab hides the product list; the wait needs both that and the matching shop.
        waitUntil { !products.isShown && shops.texts().contains("پارچه سرای نگین") }
        assertFalse("پوشاک آریا" in shops.texts())

        // row is the BrowseTest helper that finds the child with this title.
        shops.row("پارچه سرای نگین").performClick()
        assertEquals(2, activity.awaitDestination(R.id.brandFragment)!!.getInt("id"))
    }
}
