package app.solvalio.alivitrin.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens a chat with a contact in a messenger, with a text typed in. The messenger's web link is
 * used when its app is not installed.
 */
object SocialSharer {

    fun shareToWhatsApp(activity: Activity, number: String, text: String) {
        open(activity, "https://wa.me/$number?text=${Uri.encode(text)}", "com.whatsapp")
    }

    fun shareToTelegram(activity: Activity, userName: String, text: String) {
        open(activity, "https://t.me/$userName?text=${Uri.encode(text)}", "org.telegram.messenger")
    }

    fun shareToEitaa(activity: Activity, id: String, text: String) {
        val userName = id.removePrefix("https://eitaa.com/")
        open(activity, "https://eitaa.com/$userName?text=${Uri.encode(text)}", "ir.eitaa.messenger")
    }

    private fun open(activity: Activity, url: String, appPackage: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            activity.startActivity(Intent(intent).setPackage(appPackage))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(intent)
        }
    }
}
