/*
 * Follows the bell from the home feed. The unread badge shows first, and opening the inbox marks
 * the profile read both locally and on the server. Each of three notifications then opens a
 * product, a shop or an outside link. The test ends by opening notification settings from the
 * toolbar icon and going back home, where the badge is gone.
 */
package app.solvalio.alivitrin.ui.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationTest : ProfileAppTest() {

    /** J25: the bell lists the inbox and marks it read; each notification opens its product, shop or link. */
    @Test
    fun bellListsTheInboxMarksItReadAndOpensEachTarget() {
        val activity = startMain()
        assertTrue(activity.findViewById<TextView>(R.id.tv_count).isShown)
        activity.click(R.id.btn_notification)
        activity.awaitDestination(R.id.notificationFragment)
        // The local profile flag flips as soon as the screen opens. The server copy is polled
        // because that call finishes later.
        assertTrue(BaseApp.profile!!.isRead)
        waitUntil { post("api/v2/get-user").getBoolean("isRead") }
        fun row(title: String): View {
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            waitUntil { (0 until list.childCount).any { title in list.getChildAt(it).texts() } }
            // Unlike FavoriteTest, first is used here, so a title that appears in more than one
            // row still matches.
            return (0 until list.childCount).map { list.getChildAt(it) }.first { title in it.texts() }
        }
        row("تخفیف ویژه مانتو").tap()
        assertEquals(1, activity.awaitDestination(R.id.productFragment)!!.getInt("id"))
        activity.back()
        row("فروشگاه پیشنهادی").tap()
        assertEquals(2, activity.awaitDestination(R.id.brandFragment)!!.getInt("id"))
        activity.back()
        row("به علی‌ویترین خوش آمدید").tap()
        // A link notification leaves the app through a VIEW intent rather than moving within the
        // navigation graph.
        val link = startedIntent()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.storefront.example/fa/about", link.dataString)
        activity.findViewById<View>(R.id.first_left_icon).tap()
        // Settings opened from the inbox toolbar receive isRegister as false.
        assertFalse(activity.awaitDestination(R.id.notificationSettingFragment)!!.getBoolean("isRegister"))
        activity.back()
        activity.awaitDestination(R.id.notificationFragment)
        activity.back()
        activity.awaitDestination(R.id.homeFragment)
        // The badge is hidden once back on home, because the profile is now read.
        assertFalse(activity.findViewById<TextView>(R.id.tv_count).isShown)
    }
}
