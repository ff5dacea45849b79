/*
 * Decides where the splash screen leads. With no stored token it reports true at once. Otherwise
 * it fetches the profile and reports true on success or false on failure through enterLiveData,
 * with the Boolean wrapped in an Event.
 */
package app.solvalio.alivitrin.ui.activity.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.repository.LoginRepository
import app.solvalio.alivitrin.data.repository.ProfileRepository
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.king.mylibrary.util.Event

class SplashViewModel(
    private val loginRepository: LoginRepository,
    private val profileRepository: ProfileRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : BaseViewModel() {

    val enterLiveData: LiveData<Event<Boolean>>
        get() = _enterLiveData
    private val _enterLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * An empty token counts as logged out, and any non-empty token counts as logged in, without
     * asking the server.
     */
    fun isLogin(): Boolean {
        val token = loginRepository.getToken()

        return (token.isNotEmpty())
    }


    fun getProfile() {
        if (!isLogin()) {
            _enterLiveData.postValue(Event(true))
            return
        }
        callSafeApi(
            requestMethod = { profileRepository.getProfile() },
            false,
            onSuccess = {
                _enterLiveData.postValue(Event(true))
            },
            onFailure = {
                _enterLiveData.postValue(Event(false))
            }
        )
    }
}
