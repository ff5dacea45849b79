/*
 * Holds helpers shared by the login-side tests, plus the registration tests. The dialog helper
 * polls every fragment manager of an activity, nested ones included, until a dialog of the wanted
 * type has a view. The rows helper forces a layout so a list's children exist without a drawn
 * frame. The registration tests fill the form, pick a province and city from a searchable picker,
 * confirm the SMS code, choose notification categories and land on the main screen, then log the
 * same number in again. Others check the picker's lists and that choosing another country resets
 * the form.
 */
package app.solvalio.alivitrin.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.AppTest
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.dialog.province.ProvinceDialog
import app.solvalio.alivitrin.ui.fragment.login.ConfirmMobileFragment
import app.solvalio.alivitrin.ui.fragment.login.register.RegisterFragment
import app.solvalio.alivitrin.ui.fragment.main.notificationSetting.NotificationSettingDialog
import app.solvalio.alivitrin.ui.fragment.main.notificationSetting.NotificationSettingFragment
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dialog of type T the activity shows, once its view is up. */
inline fun <reified T : DialogFragment> AppTest.dialog(activity: Activity): T {
    // all walks the fragments depth first, so a dialog shown from inside a fragment is found too.
    val find = { all((activity as FragmentActivity).supportFragmentManager).filterIsInstance<T>().firstOrNull() }
    // Waiting for the view rather than the fragment avoids returning a dialog that has been added
    // but not yet created.
    waitUntil { find()?.view != null }
    return find()!!
}

/**
 * Each fragment is followed by everything in its child manager, recursively, and an empty manager
 * ends the recursion.
 */
fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

/** The rows of a list, laid out. */
fun RecyclerView.rows(): List<View> {
    // A width of exactly 1080 and a height of at most 4000 let the list lay out as many rows as
    // fit. A short list shows every row, while a longer one is cut at that height.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

class RegisterTest : AppTest() {

    private fun openRegister(): Activity {
        val activity = startApp()
        activity.findViewById<TextView>(R.id.btn_register).performClick()
        waitUntil { activity.currentFragment() is RegisterFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    private fun Activity.field(id: Int) = findViewById<AppEditTextView>(id)

    /** Opens a picker and returns the titles it lists. */
    private fun pick(activity: Activity, field: Int, typed: String = "", choose: String? = null): List<String> {
        // Clicking the field opens the picker.
        activity.field(field).editText.performClick()
        val picker = dialog<ProvinceDialog>(activity)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount > 0 }
        picker.requireView().findViewById<TextView>(R.id.search_box).text = typed
        // Holds once every laid-out row has a single text containing what was typed.
        waitUntil { list.rows().all { typed in it.texts().single() } }
        val rows = list.rows()
        val titles = rows.flatMap { it.texts() }
        // If choose is null or matches no row, the close button is clicked instead, so a call that
        // chooses nothing still closes the picker.
        rows.find { it.texts() == listOf(choose) }?.performClick() ?: picker.requireView().findViewById<View>(R.id.close_button).performClick()
        // Titles are captured before the click, so they describe the list as it was shown.
        return titles
    }

    @Test
    fun registerThenCodeCategoriesAndMainAndLogInAgainOnASecondRun() {
        var activity = openRegister()
        val enter = activity.findViewById<View>(R.id.btn_enter)
        activity.field(R.id.et_name).text = "نگار"
        activity.field(R.id.et_family).text = "رحیمی"
        activity.field(R.id.et_mobile).editText.setText("0912 999 0001")
        pick(activity, R.id.et_province, choose = "اصفهان")
        pick(activity, R.id.et_city, choose = "کاشان")
        // Enter stays disabled with every other field filled until the rules box is checked.
        assertFalse(enter.isEnabled)
        activity.findViewById<CheckBox>(R.id.btn_rules).isChecked = true
        assertTrue(enter.isEnabled)
        enter.performClick()
        waitUntil { activity.currentFragment() is ConfirmMobileFragment }

        // The code is fetched for the number without its leading zero and spaces.
        activity.field(R.id.et_code).editText.setText(server.lastCode("9129990001"))
        waitUntil { activity.currentFragment() is NotificationSettingFragment }
        val categories = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { categories.adapter!!.itemCount == 3 }
        categories.rows().first { it.texts() == listOf("مواد اولیه") }.performClick()
        val sheet = dialog<NotificationSettingDialog>(activity).requireView()
        sheet.findViewById<View>(R.id.btn_select_all).performClick()
        sheet.findViewById<View>(R.id.btn_save).performClick()
        activity.findViewById<View>(R.id.btn_edit).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Select all in the second category should leave exactly ids 21 and 22 on the profile, and
        // the picked city must be saved as well.
        assertEquals(listOf(21L, 22L), BaseApp.profile!!.subCategories.map { it.id.toLong() })
        assertEquals("کاشان", BaseApp.profile!!.city!!.title)

        // With the token cleared, the next start opens the login side, so the same number logs in
        // as an existing user.
        prefs.token = ""
        activity = startApp()
        activity.findViewById<TextView>(R.id.btn_login).performClick()
        waitUntil { activity.findViewById<View>(R.id.et_mobile) != null }
        activity.field(R.id.et_mobile).editText.setText("9129990001")
        activity.findViewById<View>(R.id.btn_enter).performClick()
        waitUntil { activity.currentFragment() is ConfirmMobileFragment }
        activity.field(R.id.et_code).editText.setText(server.lastCode("9129990001"))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(prefs.token.isNotEmpty())
    }

    @Test
    fun pickerListsProvincesFromRoomFilteredAndTheCitiesOfTheChosenOne() {
        val activity = openRegister()
        activity.field(R.id.et_city).editText.performClick()
        waitUntil { true }
        // With no province chosen, tapping the city field must not open the picker.
        assertTrue((activity as FragmentActivity).supportFragmentManager.fragments.none { it is ProvinceDialog })

        // The full province list, in the order the picker shows it.
        assertEquals(listOf("اصفهان", "تهران", "خراسان رضوی"), pick(activity, R.id.et_province))
        // A partial name narrows the list to the one matching province, which is then chosen and
        // written into the field.
        assertEquals(listOf("خراسان رضوی"), pick(activity, R.id.et_province, "خراسان", choose = "خراسان رضوی"))
        assertEquals("خراسان رضوی", activity.field(R.id.et_province).text)
        // Only the cities of the chosen province are offered.
        assertEquals(listOf("مشهد", "نیشابور"), pick(activity, R.id.et_city, choose = "مشهد"))
        assertEquals("مشهد", activity.field(R.id.et_city).text)
    }

    @Test
    fun anotherCountryResetsProvinceCityAndMobileAndNeedsNoProvince() {
        val activity = openRegister()
        val enter = activity.findViewById<View>(R.id.btn_enter)
        activity.field(R.id.et_name).text = "Anna"
        activity.field(R.id.et_family).text = "Berg"
        activity.findViewById<CheckBox>(R.id.btn_rules).isChecked = true
        activity.field(R.id.et_mobile).editText.setText("9129990002")
        pick(activity, R.id.et_province, choose = "تهران")
        // With a province but no city, enter stays disabled.
        assertFalse(enter.isEnabled)

        // Switching the country code clears the province and the mobile number and hides the
        // province field.
        activity.findViewById<CountryCodePicker>(R.id.et_country).setCountryForPhoneCode(46)
        waitUntil { true }
        assertEquals("", activity.field(R.id.et_province).text)
        assertEquals("", activity.field(R.id.et_mobile).text)
        assertFalse(activity.field(R.id.et_province).isShown)
        activity.field(R.id.et_mobile).editText.setText("701234567")
        // With the names filled, the rules checked and a mobile number, enter is enabled without
        // any province or city.
        assertTrue(enter.isEnabled)
    }
}
