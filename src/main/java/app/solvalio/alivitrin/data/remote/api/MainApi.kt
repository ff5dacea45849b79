/*
 * Declares the Retrofit endpoints behind the shopping screens: the home page, paged product and
 * brand lists, product and shop details, categories and their filters, search, favorites, reports,
 * notifications and view tracking. Most list calls send a page number as a form field and get back
 * Page<Product>, Page<Brand> or Page<Message>. Several calls share one server path and differ only
 * in HTTP method, field names or body type, so which request goes out depends on the method or
 * overload called. Each method is a suspend function returning the NetworkResponse wrapper.
 */
package app.solvalio.alivitrin.data.remote.api

import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.model.BrandDetail
import app.solvalio.alivitrin.data.model.CategoryServer
import app.solvalio.alivitrin.data.model.FilterResult
import app.solvalio.alivitrin.data.model.HomePageModel
import app.solvalio.alivitrin.data.model.Message
import app.solvalio.alivitrin.data.model.NotificationCategory
import app.solvalio.alivitrin.data.model.Page
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.ProductDetail
import app.solvalio.alivitrin.data.model.ReportServer
import app.solvalio.alivitrin.data.model.Search
import app.solvalio.alivitrin.data.model.req.CategoryBannerReq
import app.solvalio.alivitrin.data.model.req.FilterProductReq
import app.solvalio.alivitrin.data.model.req.ReportReq
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MainApi {

    /**
     * There are no parameters, so this POST goes out with an empty body.
     */
    @POST("/api/v2/first-page")
    suspend fun getHomePage(): NetworkResponse<HomePageModel>

    @FormUrlEncoded
    @POST("/api/v2/product/new-products")
    suspend fun getNewProducts(@Field("page") page: Int): NetworkResponse<Page<Product>>

    @FormUrlEncoded
    @POST("/api/v2/bestselling-products")
    suspend fun getBestSellingProducts(@Field("page") page: Int): NetworkResponse<Page<Product>>

    @FormUrlEncoded
    @POST("/api/v2/discount-products")
    suspend fun getDiscountProducts(@Field("page") page: Int): NetworkResponse<Page<Product>>

    @FormUrlEncoded
    @POST("/api/v2/product/special-products")
    suspend fun getSpecialProducts(@Field("page") page: Int): NetworkResponse<Page<Product>>

    @FormUrlEncoded
    @POST("/api/v2/product/detail")
    suspend fun getProduct(@Field("product_id") id: Int): NetworkResponse<ProductDetail>

    /**
     * Shop details and one page of its content arrive together in a single BrandDetail, so page is
     * sent alongside shop_id.
     */
    @FormUrlEncoded
    @POST("/api/v2/product/shop-details")
    suspend fun getBrand(@Field("shop_id") id: Int, @Field("page") page: Int): NetworkResponse<BrandDetail>

    @POST("/api/v2/product/categories")
    suspend fun getCategory(): NetworkResponse<CategoryServer>

    /**
     * The request object is sent as the body through the converter, and the reply is a plain list,
     * not a Page.
     */
    @POST("/api/v2/category-banners")
    suspend fun getCategoryBanners(@Body categoryBannerReq: CategoryBannerReq): NetworkResponse<List<Banner>>

    @FormUrlEncoded
    @POST("/api/v2/product/category-shop-list")
    suspend fun getShopsByCategoryId(@Field("category_id") id: Int, @Field("page") page: Int): NetworkResponse<Page<Brand>>

    /**
     * Both ids are placed in the URL, not the body: shopId 12 and typeId 3 give
     * /api/v2/shop/update-view/12/3, with Retrofit URL-encoding each value.
     */
    @POST("/api/v2/shop/update-view/{shop_id}/{type_id}")
    suspend fun updateView(@Path("shop_id") shopId: Int, @Path("type_id") typeId: Int): NetworkResponse<NotificationCategory>

    @FormUrlEncoded
    @POST("/api/v2/product/category-list")
    suspend fun getFilterItems(@Field("category_id") id: Int): NetworkResponse<FilterResult>

    /**
     * searchBrand and the two-argument searchProduct post to the same search path and both return
     * Search; the only difference is that the page number goes in page_brands here and in
     * page_products there.
     */
    @FormUrlEncoded
    @POST("/api/v2/product/search")
    suspend fun searchBrand(
        @Field("search") search: String,
        @Field("page_brands") page: Int,
    ): NetworkResponse<Search>

    @FormUrlEncoded
    @POST("/api/v2/product/special-brands")
    suspend fun getSpecialBrands(@Field("page") page: Int): NetworkResponse<Page<Brand>>

    /**
     * A call with a String and an Int resolves to this overload; passing a FilterProductReq
     * selects the other one, which goes to search-filter and returns Page<Product>.
     */
    @FormUrlEncoded
    @POST("/api/v2/product/search")
    suspend fun searchProduct(
        @Field("search") search: String,
        @Field("page_products") page: Int,
    ): NetworkResponse<Search>


    @FormUrlEncoded
    @POST("/api/v2/product/best-brands")
    suspend fun getBestBrands(@Field("page") page: Int): NetworkResponse<Page<Brand>>

    @FormUrlEncoded
    @POST("/api/v2/bestselling-brands")
    suspend fun getBestSellingBrands(@Field("page") page: Int): NetworkResponse<Page<Brand>>

    @FormUrlEncoded
    @POST("/api/v2/report/product")
    suspend fun reportProduct(
        @Field("product_id") id: Int,
        @Field("description") description: String,
    ): NetworkResponse<Any?>

    @FormUrlEncoded
    @POST("/api/v2/product/add-to-favorites")
    suspend fun addProductFavorite(@Field("product_id") id: Int): NetworkResponse<Any?>

    @FormUrlEncoded
    @POST("/api/v2/shop/add-to-favorites")
    suspend fun addShopFavorite(@Field("shop_id") id: Int): NetworkResponse<Any?>

    @FormUrlEncoded
    @POST("/api/v2/firebase-token")
    suspend fun updateFcmToken(@Field("firebase_token") token: String): NetworkResponse<Any?>

    @FormUrlEncoded
    @POST("/api/v2/notifications")
    suspend fun getNotifications(@Field("page") page: Int): NetworkResponse<Page<Message>>

    /**
     * Unlike the Int ids used elsewhere here, id is a Long; type is sent as a free string.
     */
    @FormUrlEncoded
    @POST("/api/v2/visited-banners")
    suspend fun visitedView(
        @Field("id") id: Long,
        @Field("type") type: String,
    ): NetworkResponse<Any?>

    /**
     * It takes no parameters, so an empty body is sent, and the reply is typed Any? because its
     * content is not used as a model.
     */
    @POST("/api/v2/read-notification")
    suspend fun readAllNotification(): NetworkResponse<Any?>

    /**
     * The filter object becomes the JSON or other converter body, not form fields.
     */
    @POST("/api/v2/product/search-filter")
    suspend fun searchProduct(@Body filterProductReq: FilterProductReq): NetworkResponse<Page<Product>>

    @POST("/api/v2/product/subject-report")
    suspend fun sendReport(@Body reportReq: ReportReq): NetworkResponse<Any?>

    /**
     * GET on the same path that sendReport POSTs to; a GET carries no body, so nothing else is
     * sent.
     */
    @GET("/api/v2/product/subject-report")
    suspend fun getReport(): NetworkResponse<ReportServer>


    /**
     * This POST has no parameters and returns the same NotificationCategory type as updateView.
     */
    @POST("/api/v2/register/categories")
    suspend fun getNotificationCategory(): NetworkResponse<NotificationCategory>

}
