/*
 * Resets the Firebase messaging identity off the main thread. It disables auto-init, deletes the
 * installation and the messaging token, waits one second, then re-enables auto-init so a new token
 * can be issued.
 */
package app.solvalio.alivitrin.util

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Constants{


    suspend fun removeFirebaseToken(){
        withContext(Dispatchers.IO){
            FirebaseMessaging.getInstance().isAutoInitEnabled=false
            FirebaseInstallations.getInstance().delete()
            FirebaseMessaging.getInstance().deleteToken()
            delay(1000)
            restartFirebaseMessaging()
        }
    }

    private fun restartFirebaseMessaging(){
         FirebaseMessaging.getInstance().isAutoInitEnabled=true
    }
}
