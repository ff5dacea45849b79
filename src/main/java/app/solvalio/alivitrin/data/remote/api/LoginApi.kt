/*
 * Declares the Retrofit endpoints used before a customer is signed in: loading the city list and
 * settings, requesting a login code, confirming it for a TokenModel, registering a buyer and
 * saving notification category choices. loginMobileConfirm sends the same mobile and mobile_code
 * fields as loginMobile, plus confirmCode. Every path starts with a slash, so Retrofit resolves it
 * against the base URL's host and drops any path the base URL carries.
 */
package app.solvalio.alivitrin.data.remote.api

import app.solvalio.alivitrin.data.model.StateModel
import app.solvalio.alivitrin.data.model.TokenModel
import app.solvalio.alivitrin.data.model.UpdateInfo
import app.solvalio.alivitrin.data.model.req.CategoryNotificationReq
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginApi {

    @GET("/api/v2/cities")
    suspend fun getAllState(): NetworkResponse<StateModel>

    /**
     * It takes no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("/api/v2/setting")
    suspend fun getUpdateInfo(): NetworkResponse<UpdateInfo>

    @FormUrlEncoded
    @POST("/api/v2/login/customer")
    suspend fun loginMobile(
        @Field("mobile") mobile: String,
        @Field("mobile_code") countryCode: String,
    ): NetworkResponse<Any?>

    @FormUrlEncoded
    @POST("/api/v2/login/customer/confirm")
    suspend fun loginMobileConfirm(
        @Field("mobile") mobile: String,
        @Field("mobile_code") countryCode: String,
        @Field("confirmCode") confirmCode: String,
        @Field("firebase_token") firebaseToken: String?,
    ): NetworkResponse<TokenModel>


    /**
     * lastName, stateId, cityId and firebaseToken may be null; each null one is omitted from the
     * form, so only mobile, mobile_code and firstName are always sent.
     */
    @FormUrlEncoded
    @POST("/api/v2/register/buyer")
    suspend fun register(
        @Field("mobile") mobile: String,
        @Field("mobile_code") countryCode: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String?,
        @Field("state_id") stateId: Int?,
        @Field("city_id") cityId: Int?,
        @Field("firebase_token") firebaseToken: String?
    ): NetworkResponse<Any?>

    /**
     * The request object is written as the body by the configured converter instead of being
     * form-encoded.
     */
    @POST("/api/v2/panel/user-categories")
    suspend fun saveCategorySetting(@Body request: CategoryNotificationReq): NetworkResponse<Any?>


}
