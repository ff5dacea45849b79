/*
 * Checks the profile screen against the seeded customer. It looks for the shown name, the mobile
 * number and the +3 label, then checks where each button leads, and then the outgoing intents for
 * channels, invite and the contact dialog. The panel button leads to the panel login screen until
 * prefs.panelToken is set, and to the panel itself after that.
 */
package app.solvalio.alivitrin.ui.profile

import android.content.Intent
import android.view.View
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.ui.dialog.ContactDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : ProfileAppTest() {

    /** J30: the stored user and where each button leads. */
    @Test
    fun profileShowsTheStoredUserAndItsButtonsLeadOn() {
        val activity = startProfile()
        // containsAll passes as long as these texts appear anywhere under the fragment's view,
        // whatever else is shown.
        waitUntil { activity.currentFragment()!!.requireView().texts().containsAll(listOf("سارا احمدی", "9121234567", "+3")) }
        activity.click(R.id.btn_edit_profile)
        // The edit screen gets the stored Profile as a parcelable argument.
        val profile = activity.awaitDestination(R.id.profileEditFragment)!!.getParcelable<Profile>("profile")!!
        assertEquals("سارا", profile.firstName)
        // Each pass first goes back to the profile, starting from the edit screen opened just
        // above.
        for ((button, screen) in listOf(R.id.btn_my_favorite to R.id.favoriteFragment, R.id.btn_panel to R.id.loginPanelFragment)) {
            activity.back()
            activity.awaitDestination(R.id.profileFragment)
            activity.click(button)
            activity.awaitDestination(screen)
        }
        activity.back()
        activity.awaitDestination(R.id.profileFragment)
        // Setting the token alone changes where the panel button leads, without restarting
        // anything.
        prefs.panelToken = "panel-token"
        activity.click(R.id.btn_panel)
        activity.awaitDestination(R.id.panelFragment)
    }

    /** J34: channels, invite and the ads/support dialog (WhatsApp with the message, or the phone). */
    @Test
    fun channelsInviteAndContact() {
        val activity = startProfile()
        activity.click(R.id.btn_social)
        assertEquals("https://www.store.example/fa/channels", startedIntent().dataString)
        activity.click(R.id.btn_invite)
        // The invite click starts a chooser; the share intent inside its EXTRA_INTENT carries text
        // that ends with the download link.
        val share = startedIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("store.example/fa/dl-app"))
        activity.click(R.id.btn_request_ads)
        val dialog = activity.dialog<ContactDialog>()
        dialog.requireView().findViewById<View>(R.id.btn_whatsapp).tap()
        val whatsapp = startedIntent()
        // The WhatsApp option targets that app's package, with a wa.me link that carries the
        // message as its text parameter.
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertTrue(whatsapp.dataString!!.startsWith("https://wa.me/989120000000?text="))
        // The dialog closes itself after the choice. Waiting until it is removed keeps the next
        // dialog lookup from finding the old instance.
        waitUntil { !dialog.isAdded }
        activity.click(R.id.btn_request_ads)
        activity.dialog<ContactDialog>().requireView().findViewById<View>(R.id.btn_contact).tap()
        assertEquals("tel:02100000000", startedIntent().dataString)
    }
}
