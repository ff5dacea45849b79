/*
 * Declares the Retrofit endpoints for the signed-in user's profile: reading it, editing it and
 * fetching the favorites list. Edits go to one path in two forms: a multipart call with an
 * optional picture plus text parts, and a form-encoded call with fixed name, mobile and location
 * fields. Both return a Profile.
 */
package app.solvalio.alivitrin.data.remote.api

import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.model.Search
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ProfileApi {

    /**
     * A null profile part is skipped, so only the map's text parts are sent.
     */
    @Multipart
    @POST("/api/v2/panel/edit-profile")
    suspend fun editImageProfile(
        @Part profile: MultipartBody.Part?,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
    ): NetworkResponse<Profile>

    /**
     * All five fields are non-null, so every call sends them all, unlike register, where state and
     * city may be left out.
     */
    @FormUrlEncoded
    @POST("/api/v2/panel/edit-profile")
    suspend fun editProfile(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("mobile") mobile: String,
        @Field("state_id") stateId: Int,
        @Field("city_id") cityId: Int,
    ): NetworkResponse<Profile>


    @POST("/api/v2/get-user")
    suspend fun getProfile(): NetworkResponse<Profile>


    /**
     * It returns the Search type also used by the search endpoints.
     */
    @POST("/api/v2/favorites-list")
    suspend fun getFavoriteList(): NetworkResponse<Search>

}
