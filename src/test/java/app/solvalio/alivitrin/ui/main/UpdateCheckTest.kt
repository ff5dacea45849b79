/*
 * Restarts the stub server once for the class with settings that name a forced update. The test
 * checks that home shows an update dialog that cannot be cancelled and hides its later button. It
 * also checks the dialog's text, and that its update button opens the link through a view intent.
 */
package app.solvalio.alivitrin.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.dialog.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J8: the server names another version (here a lower one) and forces the update. */
class UpdateCheckTest : MainAppTest() {

    companion object {
        const val LINK = "https://www.shop-app.example/fa/dl-app"

        @JvmStatic
        @BeforeClass
        @Suppress("UNCHECKED_CAST")
        fun forcedUpdate() = restartServer { seed ->
            (seed["settings"] as MutableMap<String, Any?>)["update-checker"] =
                mapOf("android" to mapOf("isForce" to true, "link" to LINK, "version" to "3.0.1"))
        }
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndOpensTheLink() {
        val activity = startHome()
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull() }
        // The dialog is added after home loads, so its view is waited for before it is read.
        waitUntil { dialog()?.view != null }
        val view = dialog()!!.requireView()
        assertFalse(dialog()!!.isCancelable)
        // A forced update offers no way to put it off.
        assertFalse(view.findViewById<View>(R.id.btn_next_day).isShown)
        assertEquals(true, view.findViewById<TextView>(R.id.tv_update).text.startsWith("نسخه جدید"))

        view.findViewById<View>(R.id.btn_update).performClick()
        // The update button is expected to start a view intent for the link.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(LINK, opened.dataString)
    }
}
