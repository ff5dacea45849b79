/*
 * Seeds one favourite product and one favourite shop through the server API, then opens each from
 * its tab on the favourites screen and checks the id argument of the page it reaches. The local
 * row helper looks up recycler_view again on every call, so it finds whichever list the current
 * tab shows.
 */
package app.solvalio.alivitrin.ui.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import org.junit.Assert.assertEquals
import org.junit.Test

class FavoriteTest : ProfileAppTest() {

    /** J33: the favourite products and shops in two tabs, each opening its page. */
    @Test
    fun favouriteProductsAndShopsOpenTheirPages() {
        storeLogin()
        // The favourites are added before startProfile, so the list fetched when the screen opens
        // already holds them; ids 3 and 2 are the ids the destination arguments must match below.
        post("api/v2/product/add-to-favorites", "product_id" to "3")
        post("api/v2/shop/add-to-favorites", "shop_id" to "2")
        val activity = startProfile()
        activity.click(R.id.btn_my_favorite)
        activity.awaitDestination(R.id.favoriteFragment)
        fun row(title: String): View {
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            waitUntil { (0 until list.childCount).any { title in list.getChildAt(it).texts() } }
            // single fails if two laid-out rows carry the same title, so each title must appear
            // exactly once among the visible children.
            return (0 until list.childCount).map { list.getChildAt(it) }.single { title in it.texts() }
        }
        row("کیف چرم دستی").tap()
        assertEquals(3, activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
        activity.back()
        activity.click(R.id.tab_brands)
        row("پارچه سرای نگین").tap()
        assertEquals(2, activity.awaitDestination(R.id.brandFragment)!!.getInt("id"))
    }
}
