/*
 * Runs a phone-number sign-in and registration flow. Each public method runs a repository request
 * through callSafeApi and, on success, posts a one-shot Event(true) to its own LiveData for the
 * screen to observe. retrySendSms and loginMobileConfirm reuse the stored mobileNumber, so
 * loginMobile or registerUser must run first. Confirming saves the returned access token in
 * preferences.
 */
package app.solvalio.alivitrin.ui.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.repository.LoginRepository
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.king.mylibrary.util.Event

class LoginViewModel(
    private val loginRepository: LoginRepository,
    private val sharedPreferencesManager: SharedPreferencesManager

) : BaseViewModel() {

    /**
     * Each outcome is wrapped in an Event so an observer can handle a success once, not again on
     * re-subscription.
     */
    private val _loginPhoneNumberLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loginPhoneNumberLiveData: LiveData<Event<Boolean>> get() = _loginPhoneNumberLiveData

    private val _loginConfirmLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loginConfirmLiveData: LiveData<Event<Boolean>> get() = _loginConfirmLiveData

    private val _loginRetrySmsLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loginRetrySmsLiveData: LiveData<Event<Boolean>> get() = _loginRetrySmsLiveData
    private val _registerLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val registerLiveData: LiveData<Event<Boolean>> get() = _registerLiveData

    /**
     * Only loginMobile and registerUser change this; the resend and confirm calls read it.
     */
    var mobileNumber: String = ""
        private set
    /**
     * Sent with every request; the screen may overwrite the default before calling.
     */
    var countryCode = "98"
    /**
     * Set by the screen; a null province or city sends a null id to registerUser.
     */
    var province: Province? = null
    var city: Province? = null


    fun loginMobile(mobileNumber: String) {
        this.mobileNumber = mobileNumber
        callSafeApi(
            requestMethod = { loginRepository.loginMobile(mobileNumber, countryCode) },
            onSuccess = {
                _loginPhoneNumberLiveData.postValue(Event(true))
            })
    }


    /**
     * Repeats the first request with the stored values but posts to its own LiveData, so the
     * screen can tell a resend from the first send.
     */
    fun retrySendSms() {
        callSafeApi(
            requestMethod = {
                loginRepository.loginMobile(
                    mobileNumber,
                    countryCode
                )
            },
            onSuccess = {
                _loginRetrySmsLiveData.postValue(Event(true))
            })
    }

    /**
     * The token is saved before the event is posted, so observers reacting to it can already read
     * the token.
     */
    fun loginMobileConfirm(code: String) {
        callSafeApi(
            requestMethod = {
                loginRepository.loginMobileConfirm(
                    mobileNumber,
                    countryCode,
                    code,
                    ""
                )
            },
            onSuccess = {
                sharedPreferencesManager.token = it.data.accessToken
                _loginConfirmLiveData.postValue(Event(true))
            })
    }

    fun registerUser(mobileNumber: String, firstName: String, lastName: String) {
        this.mobileNumber = mobileNumber
        callSafeApi(
            requestMethod = {
                loginRepository.registerUser(
                    mobileNumber,
                    countryCode,
                    firstName,
                    lastName,
                    province?.id?.toInt(),
                    city?.id?.toInt(),
                    ""
                )
            },
            onSuccess = {
                _registerLiveData.postValue(Event(true))
            })
    }


}
