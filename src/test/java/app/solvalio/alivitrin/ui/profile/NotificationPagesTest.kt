/*
 * Before the class runs, restarts the test server with 22 extra notifications (ids 4 to 25), so
 * the inbox holds 25. Scrolling then has to fetch pages of 10 until the last, shorter page.
 */
package app.solvalio.alivitrin.ui.profile

import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.main.MainAppTest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

class NotificationPagesTest : ProfileAppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        @Suppress("UNCHECKED_CAST")
        fun moreNotifications() = MainAppTest.restartServer { seed ->
            val list = seed["notifications"] as MutableList<Any?>
            // The range 4..25 is inclusive, giving 22 rows, each titled with its own id.
            for (id in 4..25) list += mapOf("id" to id, "title" to "پیام $id", "body" to "", "created_at" to "2024-06-01 10:00")
        }
    }

    /** J25: the inbox comes a page (10) at a time as it scrolls, to its last page. */
    @Test
    fun inboxLoadsPageAfterPage() {
        val activity = startMain()
        activity.click(R.id.btn_notification)
        activity.awaitDestination(R.id.notificationFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 10 }
        waitUntil {
            // Scrolling to the last row inside the wait triggers the next page on each pass, until
            // all 25 are loaded.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 25
        }
        // After a further second the count is still 25, so no request runs past the last page.
        aSecondLater()
        assertEquals(25, list.adapter!!.itemCount)
    }
}
