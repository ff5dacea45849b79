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

    @Test
    fun categoriesArePreselectedFromTheProfileAndSavedSelectionReachesIt() {
        val activity = startApp() as LoginActivity
        storeLogin("9121234567")
        activity.getNavHostFragment(R.id.nav_host_container)!!.navController
            .navigate(R.id.notificationSettingFragment2, NotificationSettingFragmentArgs(false).toBundle())
        waitUntil { activity.currentFragment() is NotificationSettingFragment }
        val categories = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { categories.adapter!!.itemCount == 3 }

        fun open(title: String): View {
            categories.rows().first { it.texts() == listOf(title) }.performClick()
            return dialog<NotificationSettingDialog>(activity).requireView()
        }
        fun View.checked() = findViewById<RecyclerView>(R.id.recycler_view).rows()
            .filter { it.findViewById<CheckBox>(R.id.check_box).isChecked }.flatMap { it.texts() }

        var sheet = open("کالا")
        assertEquals(listOf("پوشاک زنانه"), sheet.checked())
        sheet.findViewById<View>(R.id.btn_select_all).performClick()
        assertEquals(3, sheet.checked().size)
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is NotificationSettingDialog } }

        sheet = open("مواد اولیه")
        assertEquals(listOf("پارچه"), sheet.checked())
        sheet.findViewById<RecyclerView>(R.id.recycler_view).rows()[0].findViewById<View>(R.id.btn_click).performClick()
        sheet.findViewById<View>(R.id.btn_save).performClick()

        activity.findViewById<View>(R.id.btn_edit).performClick()
        waitUntil { activity.currentFragment() is IntroFragment }
        assertEquals(listOf(11, 12, 13), BaseApp.profile!!.subCategories.map { it.id })
    }
}
