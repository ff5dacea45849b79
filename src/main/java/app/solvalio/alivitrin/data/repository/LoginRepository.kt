/*
 * Declares the login-flow contract: phone login and code confirmation, registration, update info,
 * logout, category settings, and a cached list of provinces and cities. Most server calls return a
 * NetworkResponse wrapper. The province and city queries read only local data.
 */
package app.solvalio.alivitrin.data.repository

import app.solvalio.alivitrin.data.model.City
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.model.TokenModel
import app.solvalio.alivitrin.data.model.UpdateInfo
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse

interface LoginRepository {
    suspend fun isSyncState(): Boolean
    fun saveToken(token: String)
    fun getToken(): String
    suspend fun loginMobile(mobileNumber: String, countryCode: String): NetworkResponse<Any?>
    suspend fun getListProvince(): List<Province>
    /**
     * Returns nothing. In LoginRepositoryImpl it fills the local tables that getListProvince,
     * getListCityByProvinceId and isSyncState read, so it has to run before those give results.
     */
    suspend fun getAllState()
    suspend fun getListCityByProvinceId(provinceId: Long): List<City>
    suspend fun loginMobileConfirm(
        mobileNumber: String,
        countryCode: String,
        code: String,
        firebaseToken: String?
    ): NetworkResponse<TokenModel>

    suspend fun registerUser(
        mobileNumber: String,
        countryCode: String,
        firstName: String,
        lastName: String?,
        stateId: Int?,
        cityId: Int?,
        firebaseToken: String?
    ): NetworkResponse<Any?>

    suspend fun getUpdateInfo(): NetworkResponse<UpdateInfo?>
    suspend fun logOut()
    suspend fun saveCategorySetting(request: List<Int>): NetworkResponse<Any?>
}
