package app.solvalio.alivitrin.ui.profile

import android.app.Activity
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.toggleGroup.ToggleGroupLayout
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.ui.dialog.ContactDialog
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MenuTest : ProfileAppTest() {

    private fun Activity.isNight() =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    private fun startMenu(): MainActivity = startMain().apply {
        click(R.id.btn_menu)
        awaitDestination(R.id.menuFragment)
    }

    /** J28: the day/night toggle stores the choice and switches the night mode. */
    @Test
    fun themeToggleStoresTheChoiceAndSwitchesNightMode() {
        val activity = startMenu()
        waitUntil { activity.findViewById<ToggleGroupLayout>(R.id.toggle_theme_layout).selectedId == R.id.tab_theme_day }
        activity.click(R.id.tab_theme_night)
        assertEquals(2, prefs.theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        waitUntil { lastMain !== activity }
        val night = lastMain!!
        assertTrue(night.isNight())
        night.awaitDestination(R.id.menuFragment)
        aSecondLater()
        waitUntil { night.findViewById<ToggleGroupLayout>(R.id.toggle_theme_layout).selectedId == R.id.tab_theme_night }
        night.click(R.id.tab_theme_day)
        assertEquals(1, prefs.theme)
        waitUntil { lastMain !== night }
        assertFalse(lastMain!!.isNight())
    }

    /** J29: the info pages, the category tab, all brands, troubleshooting and the ads dialog. */
    @Test
    fun linksAndShortcutsOpenTheirPages() {
        val activity = startMenu()
        for ((button, page) in listOf(R.id.btn_about to "about", R.id.btn_terms to "rules", R.id.btn_questions to "faq", R.id.btn_contact to "contact")) {
            activity.click(button)
            assertEquals("https://www.storefront.example/fa/$page", startedIntent().dataString)
        }
        activity.click(R.id.btn_ads)
        activity.dialog<ContactDialog>().back()
        activity.click(R.id.btn_brands_alivitine)
        val brands = activity.awaitDestination(R.id.listBrandFragment)!!
        assertEquals(HomeItemType.BEST_BRANDS, brands.getSerializable("type"))
        assertEquals("همه برندها", brands.getString("title"))
        activity.back()
        activity.click(R.id.btn_troubleshoot_notification)
        activity.awaitDestination(R.id.troubleshootNotificationFragment)
        activity.back()
        activity.click(R.id.btn_category)
        activity.awaitDestination(R.id.categoryFragment)
        assertTrue(activity.nav.previousBackStackEntry?.destination?.id != R.id.menuFragment)
    }
}
