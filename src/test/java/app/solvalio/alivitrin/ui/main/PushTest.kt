/*
 * Drives the app's Firebase messaging service directly and checks its effects. A new token is kept
 * in prefs and sent once a login exists, and a token left unsent is sent when main starts.
 * Notification messages show on the App channel with the link their tap opens, data-only messages
 * are dropped, and a non-app link opens the browser. The service getter builds a fresh service on
 * each read, while notifications reads the shadowed NotificationManager, so what one message posts
 * stays visible to the next check.
 */
package app.solvalio.alivitrin.ui.main

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import app.solvalio.alivitrin.AppDriver
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.app.MyFirebaseMessagingService
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J9 push token sync and J10 push messages. */
class PushTest : MainAppTest() {

    /**
     * A getter rather than a stored value, so each use creates and starts a new service instance.
     */
    private val service get() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The gcm.n. keys mark a notification message in the data bundle as the Firebase library reads
     * it; a message without them is data-only.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    @Test
    fun aNewTokenIsStoredAndSentOnceLoggedIn() {
        // Before login, the token is only kept and flagged as new.
        service.onNewToken("token-1")
        assertEquals("token-1", prefs.firebaseToken)
        assertTrue(prefs.isNewFirebaseToken)
        storeLogin()
        // After login, the flag is expected to clear once the token has gone to the server.
        service.onNewToken("token-2")
        waitUntil { !prefs.isNewFirebaseToken }
        assertEquals("token-2", prefs.firebaseToken)
    }

    @Test
    fun aTokenLeftUnsentIsSentWhenMainStarts() {
        prefs.firebaseToken = "token-3"
        prefs.isNewFirebaseToken = true
        startHome()
        waitUntil { !prefs.isNewFirebaseToken }
    }

    /** Waits for the notification that shows [title] and returns it with the screen data its tap opens. */
    private fun shown(title: String): Pair<Notification, String?> {
        // singleOrNull lets the wait pass only when exactly one notification is posted, so each
        // new message must replace the one before.
        waitUntil { notifications.singleOrNull()?.extras?.getString(Notification.EXTRA_TITLE) == title }
        val shown = notifications.single()
        assertEquals("App", shown.channelId)
        // The link is read from the last intent the tap's PendingIntent holds, under the key
        // MainActivity reads.
        return shown to shadowOf(shown.contentIntent).savedIntents.last().getStringExtra("KEY_NOTIFICATION_DATA")
    }

    @Test
    fun pushMessagesWhileTheAppIsOpenAreShownOnChannelAppAndTheirTapOpensTheLink() {
        startHome()
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Sale", "gcm.n.body" to "Yarn -10%",
            "image" to server.baseUrl() + "media/product-5.png", "openURL" to "alivitrine://openapp?Product&id=5"))
        val (sale, saleLink) = shown("Sale")
        assertEquals("Yarn -10%", sale.extras.getString(Notification.EXTRA_TEXT))
        // The image URL is expected to be loaded as the large icon.
        assertTrue(sale.getLargeIcon() != null)
        assertEquals("alivitrine://openapp?Product&id=5", saleLink)

        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "New shop", "gcm.n.body" to "Fabrics",
            "openURL" to "alivitrine://openapp?Brand&id=1"))
        val (shop, _) = shown("New shop")
        assertEquals("Fabrics", shop.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(shop.contentIntent).savedIntents.last()
        // Opening MainActivity with the tapped intent is expected to land on brand 1.
        val main = AppDriver.run(Robolectric.buildActivity(MainActivity::class.java, tap).setup().get())
        assertEquals(1, main.awaitDestination(R.id.brandFragment)!!.getInt("id"))
    }

    @Test
    fun dataOnlyMessagesAreIgnoredAndOtherLinksOpenTheBrowser() {
        startHome()
        service.onMessageReceived(message("openURL" to "https://www.storefront.example/fa/about"))
        // A message with only data and no notification keys posts nothing.
        assertTrue(notifications.isEmpty())

        val link = Intent(app, MainActivity::class.java).putExtra("KEY_NOTIFICATION_DATA", "https://www.storefront.example/fa/about")
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val opened = shadowOf(main).nextStartedActivity
        // A link that is not an app link goes to the browser as a view intent, and the app stays
        // on home.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.storefront.example/fa/about", opened.dataString)
        assertEquals(R.id.homeFragment, main.nav.currentDestination!!.id)
    }
}
