/*
 * Implements the login contract on top of three stores. Network calls pass straight to LoginApi
 * and return its NetworkResponse unchanged. The token lives in SharedPreferencesManager, and the
 * province and city lists live in two DAOs. getAllState downloads both lists into the DAOs, and
 * isSyncState and the local queries read them back, so those return empty results until
 * getAllState has stored data. logOut clears the preferences and then calls
 * Constants.removeFirebaseToken.
 */
package app.solvalio.alivitrin.data.repository

import app.solvalio.alivitrin.data.db.dao.CityDao
import app.solvalio.alivitrin.data.db.dao.ProvinceDao
import app.solvalio.alivitrin.data.model.City
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.model.TokenModel
import app.solvalio.alivitrin.data.model.UpdateInfo
import app.solvalio.alivitrin.data.model.req.CategoryNotificationReq
import app.solvalio.alivitrin.data.model.toEntity
import app.solvalio.alivitrin.data.model.toModel
import app.solvalio.alivitrin.data.remote.api.LoginApi
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.solvalio.alivitrin.manager.apiManager.response.getOrNull
import app.solvalio.alivitrin.util.Constants

class LoginRepositoryImpl(
    private val loginApi: LoginApi,
    private val provinceDao: ProvinceDao,
    private val cityDao: CityDao,
    private val sharedPreferencesManager: SharedPreferencesManager
) : LoginRepository {

    /**
     * Writes straight into preferences, where TokenInterceptor reads it when it builds the next
     * request's Authorization header.
     */
    override fun saveToken(token: String) {
        sharedPreferencesManager.token = token
    }

    override fun getToken(): String {
        return sharedPreferencesManager.token
    }

    /**
     * Clears all stored preferences, including the token that TokenInterceptor sends, before
     * removing the Firebase token.
     */
    override suspend fun logOut() {
        sharedPreferencesManager.clearAll()
        Constants.removeFirebaseToken()
    }

    /**
     * Synced only when both the city and the province tables hold rows.
     */
    override suspend fun isSyncState(): Boolean {
        // The city table is checked first, and && skips the province query when there are no
        // cities.
        return cityDao.getListCity().isNotEmpty() && provinceDao.getListProvince().isNotEmpty()
    }

    override suspend fun getAllState() {
        val response = loginApi.getAllState()

        // When getOrNull returns null, nothing is written and the method returns without
        // signalling anything to the caller.
        response.getOrNull()?.let {

            // Cities are written before provinces; isSyncState reports true only once both are in.
            cityDao.insertAll(it.listCity.map { city -> city.toEntity() })

            // The two inserts are separate calls. If this one fails after the cities are stored,
            // cities remain, provinces stay empty and isSyncState keeps returning false.
            provinceDao.insertAll(it.listProvince.map { province ->
                province.toEntity()
            })

        }

    }

    /**
     * Wraps the id list in CategoryNotificationReq as the request body. An empty list is sent as
     * it is.
     */
    override suspend fun saveCategorySetting(request: List<Int>): NetworkResponse<Any?> {
        return loginApi.saveCategorySetting(CategoryNotificationReq(request))
    }

    /**
     * Reads only the local table, so the result is empty until getAllState has stored cities.
     */
    override suspend fun getListCityByProvinceId(provinceId: Long): List<City> {
        return cityDao.getListCityByProvinceId(provinceId).map {
            it.toModel()
        }
    }

    /**
     * Local read only. It returns an empty list before the first successful getAllState.
     */
    override suspend fun getListProvince(): List<Province> {
        return provinceDao.getListProvince().map {
            it.toModel()
        }
    }

    override suspend fun loginMobile(
        mobileNumber: String,
        countryCode: String
    ): NetworkResponse<Any?> {
        return loginApi.loginMobile(
            mobile = mobileNumber, countryCode = countryCode
        )
    }

    override suspend fun loginMobileConfirm(
        mobileNumber: String,
        countryCode: String,
        code: String,
        firebaseToken: String?
    ): NetworkResponse<TokenModel> {
        // A null token is passed through unchanged.
        return loginApi.loginMobileConfirm(
            mobile = mobileNumber, countryCode = countryCode, confirmCode = code,
            firebaseToken = firebaseToken
        )
    }

    /**
     * The parameters are passed by name, so cityId and stateId bind correctly even though their
     * order differs from this method's signature.
     */
    override suspend fun registerUser(
        mobileNumber: String,
        countryCode: String,
        firstName: String,
        lastName: String?,
        stateId: Int?,
        cityId: Int?,
        firebaseToken: String?
    ): NetworkResponse<Any?> {

        return loginApi.register(
            mobile = mobileNumber,
            countryCode = countryCode,
            firstName = firstName,
            lastName = lastName,
            cityId = cityId,
            stateId = stateId,
            firebaseToken = firebaseToken
        )
    }

    /**
     * Passes the API result through without caching it.
     */
    override suspend fun getUpdateInfo(): NetworkResponse<UpdateInfo?> {
        return loginApi.getUpdateInfo()
    }
}
