/*
 * Wraps ProfileApi calls for the profile screens and keeps the profile shared through
 * BaseApp.profile. A successful getProfile stores the fetched profile there, and
 * uploadImageProfile later reads it back to resend the current fields with the new image, so a
 * profile must be cached before an upload. The panel token is only read and written through
 * SharedPreferencesManager, with no network call.
 */
package app.solvalio.alivitrin.data.repository

import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.model.Search
import app.solvalio.alivitrin.data.remote.api.ProfileApi
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.king.mylibrary.ktx.toMultipart
import okhttp3.RequestBody
import java.io.File

class ProfileRepositoryImpl(
    private val profileApi: ProfileApi,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ProfileRepository {

    override suspend fun getProfile(): NetworkResponse<Profile> {
        // The response is returned unchanged whether or not it succeeded; only a Success replaces
        // the cached profile.
        return profileApi.getProfile().also {
            if (it is NetworkResponse.Success) {
                BaseApp.profile = it.data
            }
        }
    }

    override fun getPanelToken(): String = sharedPreferencesManager.panelToken

    override fun setPanelToken(token: String) {
            sharedPreferencesManager.panelToken = token
        }

    override suspend fun editProfile(
        firstName: String, lastName: String, mobile: String,
        stateId: Int, cityId: Int
    ): NetworkResponse<Profile> {
        return profileApi.editProfile(firstName, lastName, mobile, stateId, cityId)
    }

    override suspend fun uploadImageProfile(file: File): NetworkResponse<Profile> {
        val map = LinkedHashMap<String, RequestBody>()
        // Throws NullPointerException if no profile has been cached yet.
        val profile = BaseApp.profile!!
        // The edit endpoint receives every profile field again, so the current values are copied
        // in to keep them unchanged while only the image is replaced.
        map["first_name"] = profile.firstName.toMultipart()
        map["last_name"] = profile.lastName.toMultipart()
        map["mobile"] = profile.mobile.toMultipart()
        map["state_id"] = profile.province?.id.toString().toMultipart()
        map["city_id"] = profile.city?.id.toString().toMultipart()
        // Categories are always sent as an empty part.
        map["categories"] = "".toMultipart()
        return profileApi.editImageProfile(
            file.toMultipart(
                "profile"
            ), map
        )
    }

    override suspend fun getFavoriteList(): NetworkResponse<Search> {
        return profileApi.getFavoriteList()
    }
}
