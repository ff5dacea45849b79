/*
 * Declares the user-profile calls: reading and setting a locally kept panel token without
 * suspending, and suspending network calls to load, edit and re-image the profile and to fetch
 * favorites as a Search result.
 */
package app.solvalio.alivitrin.data.repository

import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.model.Search
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import java.io.File

interface ProfileRepository {

    fun getPanelToken(): String

    fun setPanelToken(token: String)

    suspend fun getProfile(): NetworkResponse<Profile>

    suspend fun editProfile(
        firstName: String,
        lastName: String,
        mobile: String,
        stateId: Int,
        cityId: Int
    ): NetworkResponse<Profile>

    suspend fun uploadImageProfile(file: File): NetworkResponse<Profile>

    suspend fun getFavoriteList(): NetworkResponse<Search>
}
