/*
 * Gives the troubleshoot screen the Firebase token and new-token flag kept in shared preferences,
 * and sends that token to the server through the repository. updateFcmTokenServer needs a
 * non-empty session token. It runs the request in viewModelScope, records the outcome in the
 * new-token flag and then posts a restart event.
 */
package app.solvalio.alivitrin.ui.fragment.main.troubleshootNotification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.king.mylibrary.util.Event
import kotlinx.coroutines.launch

class TroubleshootNotificationViewModel(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val mainRepository: MainRepository
) : BaseViewModel() {

    private val _restartLiveData = MutableLiveData<Event<Boolean>>()
    val restartLiveData: LiveData<Event<Boolean>>
        get() = _restartLiveData

    private val _pushNotificationLiveData = MutableLiveData<Event<Boolean>>()
    val pushNotificationLiveData: LiveData<Event<Boolean>>
        get() = _pushNotificationLiveData


    fun getFcmToken(): String {
        return sharedPreferencesManager.firebaseToken
    }

    fun getIsNewFirebaseToken(): Boolean {
        return sharedPreferencesManager.isNewFirebaseToken
    }

    fun updateFcmTokenServer() {
            val token = sharedPreferencesManager.token
            val firebaseToken = sharedPreferencesManager.firebaseToken

            // With an empty token nothing is sent: the new-token flag keeps its value and no
            // restart event is posted.
            if (token.isEmpty()) return

            viewModelScope.launch {
                // The Firebase token is read before the coroutine starts, so the value sent is the
                // one stored when the method was called.
                val responseRemote = mainRepository.updateFcmToken(firebaseToken)
                val isSuccess = responseRemote is NetworkResponse.Success
                // Any response other than Success leaves the flag true. For example, a failed
                // request stores isNewFirebaseToken = true and a successful one stores false.
                sharedPreferencesManager.isNewFirebaseToken = !isSuccess
                // Posted on success and on failure alike, so the observer gets the restart event
                // whatever the result.
                _restartLiveData.postValue(Event(true))
            }
    }
}
