/*
 * Backs the panel login screen. isLogin reports whether the repository already holds a non-empty
 * panel token. loginPanel sends the credentials through callSafeApi and, on success, posts
 * Event(true) to loginLiveData for observers.
 */
package app.solvalio.alivitrin.ui.fragment.main.panelLogin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.TokenModel
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.king.mylibrary.util.Event

class LoginPanelViewModel(
    private val panelRepository: PanelRepository

) : BaseViewModel() {

    /**
     * Only ever receives Event(true), from the success callback; a failed login posts nothing
     * here.
     */
    private val _loginLiveData = MutableLiveData<Event<Boolean>>()
    val loginLiveData: LiveData<Event<Boolean>> get() = _loginLiveData

    fun isLogin(): Boolean {
        return panelRepository.getPanelToken().isNotEmpty()==true
    }
    fun loginPanel(username: String,password:String) {
        // postValue is used rather than setValue because setValue must be called on the main
        // thread.
        callSafeApi(
            { panelRepository.loginPanel(username,password) },
            onSuccess = { _: NetworkResponse.Success<TokenModel> ->
                _loginLiveData.postValue(Event(true))
            }
        )
    }
}
