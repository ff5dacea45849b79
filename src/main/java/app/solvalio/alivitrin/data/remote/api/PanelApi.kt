/*
 * Declares the Retrofit endpoints for the seller panel: shop login, shop info and editing, product
 * listing, the create and update product calls split into step one and step two, video and product
 * deletion, pack management and password change. Step one sends files and fields as multipart and
 * returns AddProductStepOneResult; step two posts an AddProductStepTwoReq body. The add, edit and
 * delete pack calls each return a List<Pack>.
 */
package app.solvalio.alivitrin.data.remote.api

import app.solvalio.alivitrin.data.model.AddProductStepOneResult
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.data.model.Page
import app.solvalio.alivitrin.data.model.Panel
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.Profile
import app.solvalio.alivitrin.data.model.ReportBrandServer
import app.solvalio.alivitrin.data.model.TokenModel
import app.solvalio.alivitrin.data.model.req.AddProductStepTwoReq
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface PanelApi {
    /**
     * Like the customer confirm call, it returns a TokenModel, but it authenticates with username
     * and password form fields.
     */
    @FormUrlEncoded
    @POST("/api/v2/login/shop")
    suspend fun loginPanel(
        @Field("username") username: String,
        @Field("password") password: String,
    ): NetworkResponse<TokenModel>


    /**
     * The brand id is sent under the field name user_id.
     */
    @FormUrlEncoded
    @POST("/api/v2/report-product")
    suspend fun getReport(@Field("user_id") brandId: Long): NetworkResponse<ReportBrandServer>

    @POST("/api/v2/panel/shop-info")
    suspend fun getPanel(): NetworkResponse<Panel>

    @Multipart
    @POST("/api/v2/panel/edit-shop")
    suspend fun editPanel(
        @Part image: MultipartBody.Part?,
        @Part banner: MultipartBody.Part?,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
    ): NetworkResponse<Profile>

    @FormUrlEncoded
    @POST("/api/v2/panel/product-list")
    suspend fun getProductPanel(@Field("page") page: Int): NetworkResponse<Page<Product>>

    @POST("/api/v2/panel/create-product-step-two")
    suspend fun addProductStepTwo(@Body request: AddProductStepTwoReq): NetworkResponse<Any?>

    @POST("/api/v2/panel/update-product-step-two")
    suspend fun updateProductStepTwo(@Body request: AddProductStepTwoReq): NetworkResponse<Any?>

    /**
     * Every part in files is added in list order; an empty list sends no file parts, only the map
     * entries.
     */
    @Multipart
    @POST("/api/v2/panel/create-product-step-one")
    suspend fun addProductStepOne(
        @Part files: List<MultipartBody.Part>,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
    ): NetworkResponse<AddProductStepOneResult>


    /**
     * It takes the same parameters and returns the same result type as the create step one call,
     * only on the update path.
     */
    @Multipart
    @POST("/api/v2/panel/update-product-step-one")
    suspend fun updateProductStepOne(
        @Part files: List<MultipartBody.Part>,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
    ): NetworkResponse<AddProductStepOneResult>


    /**
     * This takes a Long for productId, while deleteProduct takes an Int for the same field name.
     */
    @FormUrlEncoded
    @POST("/api/v2/panel/delete-product-video")
    suspend fun deleteFilm(@Field("productId") id: Long): NetworkResponse<Any?>

    @FormUrlEncoded
    @POST("/api/v2/shop/seller/pack-list")
    suspend fun getPackList(@Field("product_id") id: Int): NetworkResponse<List<Pack>>


    @FormUrlEncoded
    @POST("/api/v2/panel/delete-product")
    suspend fun deleteProduct(@Field("productId") id: Int): NetworkResponse<Any?>


    /**
     * Prices and count_in_box are Strings sent exactly as passed; nothing in this interface
     * formats or checks them.
     */
    @FormUrlEncoded
    @POST("/api/v2/shop/seller/add-pack")
    suspend fun addPack(
        @Field("product_id") productId: Int,
        @Field("color") color: String,
        @Field("size1") size: String,
        @Field("size2") size2: String,
        @Field("single_price") price: String,
        @Field("discounted_price") discountedPrice: String,
        @Field("count_in_box") countInBox: String,
    ): NetworkResponse<List<Pack>>


    /**
     * Both values are sent as given; nothing in this interface compares them.
     */
    @FormUrlEncoded
    @POST("/api/v2/change-password")
    suspend fun changePassword(
        @Field("new_password") newPassword: String,
        @Field("re_password") rePassword: String,
    ): NetworkResponse<Any?>

    @FormUrlEncoded
    @POST("/api/v2/seller/delete-pack")
    suspend fun deletePack(@Field("pack_id") id: Int): NetworkResponse<List<Pack>>


    /**
     * It sends the same fields as addPack, plus pack_id to pick the pack being changed.
     */
    @FormUrlEncoded
    @POST("/api/v2/shop/seller/edit-pack")
    suspend fun editPack(
        @Field("pack_id") packId: Int,
        @Field("product_id") productId: Int,
        @Field("color") color: String,
        @Field("size1") size: String,
        @Field("size2") size2: String,
        @Field("single_price") price: String,
        @Field("discounted_price") discountedPrice: String,
        @Field("count_in_box") countInBox: String,
    ): NetworkResponse<List<Pack>>


}
