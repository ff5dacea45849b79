/*
 * Holds the form fields of the profile-edit screen and sends them to ProfileRepository when
 * editProfile is called. The UI sets the public fields first, and editProfile reads them at call
 * time.
 */
package app.solvalio.alivitrin.ui.fragment.main.profileEdit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.repository.ProfileRepository
import app.king.mylibrary.util.Event

class ProfileEditViewModel(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {
    /**
     * These are plain mutable fields with empty or null defaults. Nothing here checks them before
     * editProfile sends them.
     */
    var firstName:String = ""
    var lastName:String = ""
    var mobile:String = ""
    var province: Province? = null
    var city: Province? = null

    private val _profileLiveData: MutableLiveData<Event<Profile>> = MutableLiveData()
    val profileLiveData: LiveData<Event<Profile>> get() = _profileLiveData

    fun editProfile() {
        callSafeApi({
            // province and city must be set before this call, or the !! throws a
            // NullPointerException. Their ids are converted to Int for the repository.
            profileRepository.editProfile(firstName, lastName, mobile, province!!.id.toInt(), city!!.id.toInt())
        }, onSuccess = {
            // The successful response is not used
        })
    }
}
