/*
 * Handles Firebase Cloud Messaging pushes and keeps the server's copy of the push token current. A
 * message with a notification payload is handled on an IO coroutine. An optional image from the
 * "image" data key becomes the large icon, and the "openURL" data value rides as an extra on a
 * MainActivity intent that the notification opens. New tokens are saved in
 * SharedPreferencesManager before being sent through MainRepository, and isNewFirebaseToken
 * records whether the server may still lack the current token.
 */
package app.solvalio.alivitrin.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.PermissionManager
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.king.mylibrary.ktx.isNotNull
import app.king.mylibrary.ktx.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val baseApp: BaseApp by inject()
    private val mainRepository: MainRepository by inject()

    companion object{
        const val KEY_NOTIFICATION_DATA ="KEY_NOTIFICATION_DATA"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have a null notification, so they post nothing here.
        if (remoteMessage.notification?.isNotNull() == true)
        {
            CoroutineScope(Dispatchers.IO).launch {
                showNotification(remoteMessage)
            }
        }
    }

    private suspend fun showNotification(remoteMessage: RemoteMessage) {
        val openUrl = remoteMessage.data["openURL"]
        val imageUrl = remoteMessage.data["image"]
        // This id must match the channel created below, since on API 26 and later a notification
        // posted to a channel that does not exist is not shown.
        val channelId = "App"
        var largeIcon: Bitmap? = null
        if (!imageUrl.isNullOrEmpty()) {
            val request = ImageRequest.Builder(baseApp)
                .data(imageUrl)
                .build()
            val loader = Coil.imageLoader(baseApp)
            val result = loader.execute(request)
            // A failed or empty image load leaves drawable null, so the notification is built
            // without a large icon instead of failing.
            result.drawable?.let {
                largeIcon = it.toBitmap()
            }
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(remoteMessage.notification!!.title)
            .setContentText(remoteMessage.notification!!.body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(getPendingIntentNotification(openUrl))
            .setSmallIcon(R.drawable.ic_notif)
            .setLargeIcon(largeIcon)
            .setAutoCancel(true)
            .build()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every message, and creating a channel whose id already exists leaves
            // the user's existing settings for it in place.
            notificationManager.createNotificationChannel(NotificationChannel(channelId ,"App" , NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        // With an activity in front, the notification is only shown once the permission is granted.
        // The request adds a fragment to the activity, so it runs on the main thread.
        if (baseApp.currentActivity!=null){
            val activity =baseApp.currentActivity
            activity?.let { currentActivity-> withContext(Dispatchers.Main) {
                PermissionManager.askNotificationPermission(currentActivity) { permissionResult ->
                    if (permissionResult) {
                        // Both posting paths use id 0, so a new push replaces any earlier
                        // notification still on screen.
                        notificationManager.notify(0, notification)
                    }
                }
            } }
        }else {
            notificationManager.notify(0, notification)
        }
    }
    private fun getPendingIntentNotification(notificationData: String?): PendingIntent {
        val resultIntent = Intent(baseApp, MainActivity::class.java)
        notificationData?.let {
            // When openURL is absent, the intent carries no extra under KEY_NOTIFICATION_DATA.
            resultIntent.putExtra(KEY_NOTIFICATION_DATA,it)
        }
        return TaskStackBuilder.create(baseApp).run {
            addNextIntentWithParentStack(resultIntent)
            // Request code 0 is shared by every notification, so FLAG_UPDATE_CURRENT replaces the
            // extras of the previous pending intent with this one's.
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }!!
    }
    override fun onNewToken(token: String) {
            // The flag is set before any upload attempt, so the token counts as unsent until the
            // server confirms it.
            sharedPreferencesManager.isNewFirebaseToken = true
            sharedPreferencesManager.firebaseToken = token
            updateFcmTokenServer()
    }
    private fun updateFcmTokenServer() {
        val currentToken = sharedPreferencesManager.token
        val fcmToken = sharedPreferencesManager.firebaseToken
        // Without a session token nothing is sent, and isNewFirebaseToken stays true.
        if (currentToken.isEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val result = mainRepository.updateFcmToken(fcmToken)
            // Only a Success response clears the flag; for example, a network error keeps it true,
            // leaving the stored token marked as unsent.
            sharedPreferencesManager.isNewFirebaseToken = result !is NetworkResponse.Success
        }
    }
}
