/*
 * Backs the main screen: on creation it requests update information and, when needed, re-sends the
 * Firebase messaging token, and it also exposes login state and a visit report call. All requests
 * go through callSafeApi from the base view model. The update result is posted to a LiveData
 * wrapped in Event, while the token request's only effect is clearing the stored new-token flag.
 */
package app.solvalio.alivitrin.ui.activity.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.UpdateInfo
import app.solvalio.alivitrin.data.model.enums.VisitType
import app.solvalio.alivitrin.data.repository.LoginRepository
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.king.mylibrary.util.Event

class MainViewModel(
    private val loginRepository: LoginRepository,
    private val mainRepository: MainRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
) : BaseViewModel() {

    private val _checkUpdateLiveData = MutableLiveData<Event<UpdateInfo?>>()
    val checkUpdateLiveData: LiveData<Event<UpdateInfo?>> get() = _checkUpdateLiveData

    init {
        checkUpdate()
        checkUpdateFcmToken()
    }

    /**
     * Login is judged only by a non-empty token from the login repository, and no request is made.
     */
    fun isLogin(): Boolean = loginRepository.getToken().isNotEmpty()
    private fun checkUpdate() {
        // postValue can be called from any thread, and a null data value is passed on unchanged.
        callSafeApi(
            requestMethod = { loginRepository.getUpdateInfo() },
            false,
            false,
            onSuccess = { _checkUpdateLiveData.postValue(Event(it.data)) }
        )
    }
    private fun checkUpdateFcmToken() {
        val token = sharedPreferencesManager.token
        val fToken = sharedPreferencesManager.firebaseToken
        val isNewFToken = sharedPreferencesManager.isNewFirebaseToken
        // The token is sent only when a user token exists and the stored flag marks the Firebase
        // token as new, so failing either check skips the request.
        if (token.isEmpty()) return
        if (!isNewFToken) return
        // The flag is cleared only in onSuccess, so a failed request leaves it set and the next
        // MainViewModel created retries.
        callSafeApi(
            requestMethod = { mainRepository.updateFcmToken(fToken) },
            false,
            false,
            onSuccess = { sharedPreferencesManager.isNewFirebaseToken = false }
        )
    }
    /**
     * No success handler is given, so the result of this report is never observed.
     */
    fun visitedViewRemote(id: Long, visitType: VisitType) {
        callSafeApi(
            requestMethod = { mainRepository.visitedViewRemote(id, visitType) },
            false,
            false,
        )
    }
}
