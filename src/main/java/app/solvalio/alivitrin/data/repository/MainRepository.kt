/*
 * Declares the browsing-side data contract: home page, search, categories, brands, products,
 * notifications, reports, favourites and view tracking. Every call suspends and returns a
 * NetworkResponse, and callers read success or failure from that wrapper. Most list queries take a
 * page number and return a Page of items.
 */
package app.solvalio.alivitrin.data.repository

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
import app.solvalio.alivitrin.data.model.enums.VisitType
import app.solvalio.alivitrin.data.model.req.FilterProductReq
import app.solvalio.alivitrin.data.model.req.ReportReq
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import retrofit2.http.Body

interface MainRepository {
    suspend fun getHomePage(): NetworkResponse<HomePageModel>
    suspend fun searchBrand(searchText: String, page: Int): NetworkResponse<Search>
    suspend fun searchProduct(searchText: String, page: Int): NetworkResponse<Search>
    suspend fun getCategory(): NetworkResponse<CategoryServer>
    suspend fun getReport(): NetworkResponse<ReportServer>
    suspend fun sendReport(@Body reportReq: ReportReq): NetworkResponse<Any?>
    suspend fun getBestSellingProducts(page: Int): NetworkResponse<Page<Product>>
    suspend fun getBestSellingBrands(page: Int): NetworkResponse<Page<Brand>>
    suspend fun getBestBrands(page: Int): NetworkResponse<Page<Brand>>
    suspend fun addProductFavorite(productId: Int): NetworkResponse<Any?>
    suspend fun reportProduct(id: Int, description: String): NetworkResponse<Any?>
    /**
     * Unlike the other product lists, it takes no page argument; its paging and filters travel
     * inside FilterProductReq.
     */
    suspend fun getProductsByCategoryId(filterProductReq: FilterProductReq): NetworkResponse<Page<Product>>
    suspend fun getSpecialProducts(page: Int): NetworkResponse<Page<Product>>
    /**
     * Sends the token explicitly in the request, while TokenInterceptor also adds the stored
     * Firebase token as a header on every call.
     */
    suspend fun updateFcmToken(token: String): NetworkResponse<Any?>
    suspend fun addShopFavorite(shopId: Int): NetworkResponse<Any?>
    suspend fun getFilterItems(id: Int): NetworkResponse<FilterResult>
    suspend fun getBrandsByCategoryId(id: Int, page: Int): NetworkResponse<Page<Brand>>
    suspend fun getNewProducts(page: Int): NetworkResponse<Page<Product>>
    suspend fun getDiscountProducts(page: Int): NetworkResponse<Page<Product>>
    /**
     * Takes a Long id, unlike the Int ids used by getProduct and getBrand.
     */
    suspend fun visitedViewRemote(id: Long, type: VisitType): NetworkResponse<Any?>
    /**
     * Takes both an id and a page but returns a single BrandDetail rather than a Page.
     */
    suspend fun getBrand(id: Int, page: Int): NetworkResponse<BrandDetail>
    suspend fun getNotificationCategory(): NetworkResponse<NotificationCategory>
    suspend fun getNotifications(page: Int): NetworkResponse<Page<Message>>
    suspend fun getProduct(id: Int): NetworkResponse<ProductDetail>
    suspend fun readAllNotification(): NetworkResponse<Any?>
    /**
     * Returns a plain List rather than a Page, so it has no page parameter.
     */
    suspend fun getCategoryBannersRemote(id: Long): NetworkResponse<List<Banner>>
    /**
     * Returns the same NotificationCategory type as getNotificationCategory rather than an empty
     * response.
     */
    suspend fun updateView(brandId: Int, typeId: Int): NetworkResponse<NotificationCategory>
    suspend fun getSpecialBrands(page: Int): NetworkResponse<Page<Brand>>
}
