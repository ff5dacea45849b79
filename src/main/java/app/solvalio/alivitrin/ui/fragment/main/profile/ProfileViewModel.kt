/*
 * Loads the profile and uploads a profile image, both through callSafeApi from BaseViewModel. Each
 * success posts the returned profile, wrapped in an Event, into one shared LiveData, so observers
 * get whichever result arrives last.
 */
package app.solvalio.alivitrin.ui.fragment.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.repository.ProfileRepository
import app.king.mylibrary.util.Event
import java.io.File

class ProfileViewModel(private val profileRepository: ProfileRepository) : BaseViewModel() {

    private val _profileLiveData = MutableLiveData<Event<Profile>>()
    val profileLiveData: LiveData<Event<Profile>> get() = _profileLiveData

    /**
     * Recomputed on every access: true only when the repository's panel token is non-empty.
     */
    val isLogin: Boolean get() = profileRepository.getPanelToken().isNotEmpty()

    fun getProfile() {
        callSafeApi(
            requestMethod = {
                profileRepository.getProfile()
            },
            false,
            onSuccess = {
                _profileLiveData.postValue(Event(it.data))
            }
        )
    }


    fun uploadImageProfile(file: File) {
        callSafeApi(
            requestMethod = {
                profileRepository.uploadImageProfile(file = file)
            },
            onSuccess = {
                _profileLiveData.postValue(Event(it.data))
            }
        )
    }


}
