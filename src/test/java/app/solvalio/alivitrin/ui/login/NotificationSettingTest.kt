/*
 * Tests the notification settings screen reached from the login activity. It lists three
 * categories, and each opens a sheet of checkable sub-categories preselected from the logged-in
 * profile. Saving a sheet and then the screen is expected to update the profile. Cancelling a
 * sheet should drop its changes, and an open sheet should come back after the activity is
 * recreated.
 */
package app.solvalio.alivitrin.ui.login

import android.view.View
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.ui.activity.login.LoginActivity
import app.solvalio.alivitrin.ui.fragment.login.intro.IntroFragment
import app.solvalio.alivitrin.ui.fragment.main.notificationSetting.NotificationSettingDialog
import app.solvalio.alivitrin.ui.fragment.main.notificationSetting.NotificationSettingFragment
import app.solvalio.alivitrin.ui.fragment.main.notificationSetting.NotificationSettingFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationSettingTest : AppTest() {

    /** Logs [mobile] in and opens the notification settings once its three categories show. */
    private fun openSettings(mobile: String): LoginActivity {
        val activity = startApp() as LoginActivity
        // The login is stored after the activity has started, so the app is already on its login
        // side, and the settings screen is navigated to directly with false as its argument.
        storeLogin(mobile)
        activity.getNavHostFragment(R.id.nav_host_container)!!.navController
            .navigate(R.id.notificationSettingFragment2, NotificationSettingFragmentArgs(false).toBundle())
        waitUntil { activity.currentFragment() is NotificationSettingFragment }
        // All three categories must be listed before any sheet is opened.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 3 }
        return activity
    }

    /** Opens the sheet of the category [title] and returns its view. */
    private fun LoginActivity.open(title: String): View {
        // Rows are laid out first so each item has a view, then the row whose only text is the
        // title is tapped.
        findViewById<RecyclerView>(R.id.recycler_view).rows().first { it.texts() == listOf(title) }.tap()
        return dialog<NotificationSettingDialog>(this).requireView()
    }

    /** The titles of the sheet's checked rows. */
    private fun View.checked() = findViewById<RecyclerView>(R.id.recycler_view).rows()
        .filter { it.findViewById<CheckBox>(R.id.check_box).isChecked }.flatMap { it.texts() }

    @Test
    fun categoriesArePreselectedFromTheProfileAndSavedSelectionReachesIt() {
        val activity = openSettings("9121234567")
        val open = { title: String -> activity.open(title) }

        var sheet = open("کالا")
        // The profile of this number starts with one sub-category checked in this category.
        assertEquals(listOf("پوشاک زنانه"), sheet.checked())
        sheet.findViewById<View>(R.id.btn_select_all).performClick()
        // Select all checks every row, three in this category.
        assertEquals(3, sheet.checked().size)
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is NotificationSettingDialog } }

        sheet = open("مواد اولیه")
        assertEquals(listOf("پارچه"), sheet.checked())
        // The final profile holds only ids 11 to 13, so this tap is expected to leave no
        // sub-category of this category checked.
        sheet.findViewById<RecyclerView>(R.id.recycler_view).rows()[0].findViewById<View>(R.id.btn_click).performClick()
        sheet.findViewById<View>(R.id.btn_save).performClick()

        // After the edit button, the screen leads to the intro and the profile already holds the
        // saved choices.
        activity.findViewById<View>(R.id.btn_edit).performClick()
        waitUntil { activity.currentFragment() is IntroFragment }
        assertEquals(listOf(11, 12, 13), BaseApp.profile!!.subCategories.map { it.id })
    }

    /** Choices cancelled in the sheet leave the category as it was; the open sheet comes back when the activity is recreated. */
    @Test
    fun cancelledChoicesAreDroppedAndTheOpenSheetSurvivesRecreation() {
        val activity = openSettings("9351234567")
        fun cancel(sheet: View) {
            sheet.findViewById<View>(R.id.btn_cancel).tap()
            // Searches nested fragment managers too, since the sheet may be shown inside a
            // fragment.
            waitUntil { all(activity.supportFragmentManager).none { it is NotificationSettingDialog } }
        }

        var sheet = activity.open("کالا")
        // This profile starts with nothing checked in the category.
        assertEquals(emptyList<String>(), sheet.checked())
        sheet.findViewById<View>(R.id.btn_select_all).tap()
        assertEquals(3, sheet.checked().size)
        cancel(sheet)
        sheet = activity.open("کالا")
        // Reopening after a cancel shows the saved state again, not the selection made before
        // cancelling.
        assertEquals(emptyList<String>(), sheet.checked())
        sheet.findViewById<RecyclerView>(R.id.recycler_view).rows()[0].findViewById<View>(R.id.btn_click).tap()
        assertEquals(1, sheet.checked().size)
        cancel(sheet)
        sheet = activity.open("کالا")
        assertEquals(emptyList<String>(), sheet.checked())

        activity.recreate()
        waitUntil { app.currentActivity.let { it != null && it !== activity } }
        // Succeeds once the sheet is found with a view in the new activity.
        dialog<NotificationSettingDialog>(app.currentActivity!!)
    }
}
