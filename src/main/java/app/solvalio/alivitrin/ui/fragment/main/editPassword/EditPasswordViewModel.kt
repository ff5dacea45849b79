/*
 * Sends the password change to PanelRepository through callSafeApi and, on success, posts an
 * Event(true) that EditPasswordFragment observes to leave the screen.
 */
package app.solvalio.alivitrin.ui.fragment.main.editPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.king.mylibrary.util.Event

class EditPasswordViewModel(
    private val panelRepository: PanelRepository
) : BaseViewModel() {
    private val _changePasswordLiveData = MutableLiveData<Event<Boolean>>()
    val changePasswordLiveData: LiveData<Event<Boolean>>
        get() = _changePasswordLiveData


    fun changePassword(newPassword: String, rePassword: String){
        // postValue is safe to call from any thread, so the success callback need not run on the
        // main thread.
        callSafeApi({ panelRepository.changePassword(newPassword, rePassword) }, onSuccess = {
            _changePasswordLiveData.postValue(Event(true))
        })
    }
}
