package app.solvalio.alivitrin.ui.panel

import android.view.View
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.ui.dialog.ErrorDialog
import app.solvalio.alivitrin.ui.login.dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J39 edit shop, J40 panel password. */
class ShopEditTest : PanelAppTest() {

    @Test
    fun editShopFillsTheFormKeepsTheLinkPrefixesAndTheDashboardShowsTheChange() {
        val activity = startPanel()
        activity.click(R.id.btn_edit_panel)
        activity.awaitDestination(R.id.panelEditFragment)
        val shop = panel("api/v2/panel/shop-info").getJSONObject("shop")
        val fields = mapOf(R.id.et_description to "description", R.id.et_address to "address", R.id.et_tel1 to "tel1",
            R.id.et_tel2 to "tel2", R.id.et_whatsapp to "whatsapp_contact", R.id.et_telegram to "telegram_contact", R.id.et_eitaa to "eitaa_contact")
        waitUntil { fields.all { (id, key) -> activity.field(id).text == shop.getString(key) } }
        for ((id, prefix) in listOf(R.id.et_whatsapp to "https://wa.me/98", R.id.et_telegram to "https://t.me/", R.id.et_eitaa to "https://eitaa.com/")) {
            activity.field(id).text = "arya_new"
            assertEquals(prefix, activity.field(id).text)
            activity.field(id).editText.append("912")
        }
        activity.field(R.id.et_address).text = "تهران، خیابان ولیعصر، پلاک ۷"
        activity.click(R.id.btn_apply)
        activity.awaitDestination(R.id.panelFragment)
        waitUntil { "تهران، خیابان ولیعصر، پلاک ۷" in activity.screenTexts() }
        val saved = panel("api/v2/panel/shop-info").getJSONObject("shop")
        assertEquals(listOf("https://wa.me/98912", "https://t.me/912", "https://eitaa.com/912", shop.getString("tel1")),
            listOf("whatsapp_contact", "telegram_contact", "eitaa_contact", "tel1").map(saved::getString))
    }

    @Test
    fun passwordChangeRefusesTwoThatDifferAndTheNextLoginUsesTheNewOne() {
        val activity = startPanel()
        activity.click(R.id.btn_edit_password)
        activity.awaitDestination(R.id.editPasswordFragment)
        val apply = activity.findViewById<View>(R.id.btn_apply)
        activity.field(R.id.et_new_password).text = "secret9"
        assertFalse(apply.isEnabled)
        activity.field(R.id.et_new_rePassword).text = "secret8"
        apply.tap()
        assertTrue("رمز عبور و تکرار آن یکسان نیستند" in dialog<ErrorDialog>(activity).requireView().texts())
        assertEquals(R.id.editPasswordFragment, activity.nav.currentDestination!!.id)
        activity.field(R.id.et_new_rePassword).text = "secret9"
        apply.tap()
        activity.awaitDestination(R.id.panelFragment)
        assertNull(panelLogin("shop1", "secret1"))
        assertNotNull(panelLogin("shop1", "secret9"))
    }
}
