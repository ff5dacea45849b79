/*
 * Edits the profile from the profile screen. The pick helper opens the province dialog from a
 * field and taps the row with the given name. The test checks that the save button follows all
 * four fields, that changing the province clears the city, and that saving reaches the server.
 */
package app.solvalio.alivitrin.ui.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.cv.AppEditTextView
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.solvalio.alivitrin.ui.dialog.province.ProvinceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileEditTest : ProfileAppTest() {

    private fun MainActivity.field(id: Int) = findViewById<AppEditTextView>(id)

    /**
     * The same ProvinceDialog serves both the province and the city field; which list it shows
     * depends on the field clicked.
     */
    private fun MainActivity.pick(field: Int, name: String) {
        click(field)
        val list = dialog<ProvinceDialog>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (0 until list.childCount).any { name in list.getChildAt(it).texts() } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in it.texts() }.tap()
    }

    /** J32: names, province and city; the button waits for all four; saving stores them on the server. */
    @Test
    fun editedNamesAndPlaceAreSavedOnTheServer() {
        val activity = startProfile()
        activity.click(R.id.btn_edit_profile)
        activity.awaitDestination(R.id.profileEditFragment)
        val save = activity.findViewById<View>(R.id.btn_enter)
        assertEquals(listOf("سارا", "احمدی", "تهران", "تهران"),
            listOf(R.id.et_name, R.id.et_family, R.id.et_province, R.id.et_city).map { activity.field(it).text })
        assertTrue(save.isEnabled)
        // A name made only of spaces counts as empty and disables save.
        activity.field(R.id.et_name).editText.setText("  ")
        assertFalse(save.isEnabled)
        activity.field(R.id.et_name).editText.setText("مریم")
        assertTrue(save.isEnabled)
        activity.pick(R.id.et_province, "اصفهان")
        // A new province empties the city, so save stays disabled until a city is chosen.
        assertEquals("", activity.field(R.id.et_city).text)
        assertFalse(save.isEnabled)
        activity.pick(R.id.et_city, "کاشان")
        assertTrue(save.isEnabled)
        save.tap()
        // Saving is asynchronous, so the server is polled until the new first name appears.
        waitUntil { post("api/v2/get-user").getString("first_name") == "مریم" }
        val user = post("api/v2/get-user")
        // The server reports the chosen province and city by code and id, not by name.
        assertEquals(4, user.getJSONObject("state").getInt("code"))
        assertEquals(402, user.getJSONObject("city").getInt("id"))
    }
}
