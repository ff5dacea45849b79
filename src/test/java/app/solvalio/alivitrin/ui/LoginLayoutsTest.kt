package app.solvalio.alivitrin.ui

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.databinding.ActivitySplashBinding
import app.solvalio.alivitrin.databinding.DialogConfirmBinding
import app.solvalio.alivitrin.databinding.DialogErrorBinding
import app.solvalio.alivitrin.databinding.DialogPackAddBinding
import app.solvalio.alivitrin.databinding.DialogProgressSimpleBinding
import app.solvalio.alivitrin.databinding.DialogProvinceBinding
import app.solvalio.alivitrin.databinding.DialogUpdateBinding
import app.solvalio.alivitrin.databinding.ItemNotificationSubCategoryBinding
import app.solvalio.alivitrin.databinding.ItemProvinceBinding
import app.solvalio.alivitrin.databinding.ItemSettingNotificationBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The logged-out screens' layouts inflate and bind, AppEditTextView behaves as its callers use it,
 * and the login graph holds the ids the login Directions classes name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutsInflateAndBind() {
        assertEquals(View.GONE, ActivitySplashBinding.inflate(inflater).btnTryAgain.visibility)
        DialogConfirmBinding.inflate(inflater).btnConfirm.performClick()
        DialogErrorBinding.inflate(inflater).tvDescription.text = "error"
        DialogProgressSimpleBinding.inflate(inflater).tvTitle.text = ""
        assertNotNull(DialogProvinceBinding.inflate(inflater).recyclerView.layoutManager)
        DialogUpdateBinding.inflate(inflater).btnNextDay.visibility = View.GONE
        ItemProvinceBinding.inflate(inflater).provinceTitle.text = "Tehran"
        ItemSettingNotificationBinding.inflate(inflater).tvTitle.text = "Shoes"
        val sub = ItemNotificationSubCategoryBinding.inflate(inflater)
        var clicks = 0
        sub.btnClick.setOnClickListener { clicks++ }
        sub.btnClick.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun appEditTextViewKeepsTextTitleAndPickerClicks() {
        val view = AppEditTextView(context)
        var last: String? = null
        view.doAfterTextChanged { last = it?.toString() }
        view.setText("0912 345")
        assertEquals("0912 345", view.text)
        assertEquals("0912 345", last)
        view.text = "12"
        assertEquals("12", view.editText.text.toString())
        view.setText(null)
        assertEquals("", view.text)
        view.setTitle("Title")
        assertEquals(View.VISIBLE, (view.getChildAt(0) as android.view.ViewGroup).getChildAt(0).visibility)

        var clicks = 0
        view.setOnClickListener { clicks++ }
        assertFalse(view.editText.isFocusable)
        view.editText.performClick()
        view.performClick()
        assertEquals(2, clicks)
        view.setOnClickListener(null)
        assertTrue(view.editText.isFocusable)

        // A checked-in layout that holds AppEditTextView with no attributes.
        val pack = DialogPackAddBinding.inflate(inflater)
        pack.etPrice.setText("1200")
        assertEquals("1200", pack.etPrice.text)
    }

    /** Stands in for FragmentNavigator: inflating a graph only reads the fragment destinations. */
    @Navigator.Name("fragment")
    private class InflateOnlyNavigator : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun loginGraphHoldsTheDirectionsIds() {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(InflateOnlyNavigator())
        // The build links res/navigation as res/xml (aapt1 has no navigation type).
        val graph: NavGraph = NavInflater(context, provider).inflate(R.xml.login_nav_graph)

        assertEquals(R.id.introFragment, graph.startDestinationId)
        fun action(from: Int, action: Int) = graph.findNode(from)!!.getAction(action)!!.destinationId
        assertEquals(R.id.loginMobileFragment,
            action(R.id.introFragment, R.id.action_introFragment_to_loginMobileFragment))
        assertEquals(R.id.registerFragment,
            action(R.id.introFragment, R.id.action_introFragment_to_registerFragment))
        assertEquals(R.id.confirmMobileFragment,
            action(R.id.loginMobileFragment, R.id.action_loginMobileFragment_to_confirmMobileFragment))
        assertEquals(R.id.confirmMobileFragment,
            action(R.id.registerFragment, R.id.action_registerFragment_to_confirmMobileFragment))
        assertEquals(R.id.notificationSettingFragment2, action(R.id.confirmMobileFragment,
            R.id.action_confirmMobileFragment_to_notificationSettingFragment2))

        val names = mapOf(
            R.id.introFragment to "ui.fragment.login.intro.IntroFragment",
            R.id.loginMobileFragment to "ui.fragment.login.LoginMobileFragment",
            R.id.registerFragment to "ui.fragment.login.register.RegisterFragment",
            R.id.confirmMobileFragment to "ui.fragment.login.ConfirmMobileFragment",
            R.id.notificationSettingFragment2 to
                "ui.fragment.main.notificationSetting.NotificationSettingFragment",
        )
        for ((id, name) in names) {
            val node = graph.findNode(id) as FragmentNavigator.Destination
            assertEquals("app.solvalio.alivitrin.$name", node.className)
        }
        for (id in listOf(R.id.confirmMobileFragment, R.id.notificationSettingFragment2)) {
            assertEquals(NavType.BoolType, graph.findNode(id)!!.arguments["isRegister"]!!.type)
        }
    }
}
