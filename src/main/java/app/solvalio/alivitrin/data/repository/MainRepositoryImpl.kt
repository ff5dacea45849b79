/*
 * Serves the shopper-facing screens by forwarding every repository call to MainApi and handing
 * back its NetworkResponse unchanged. Nothing here caches, retries or converts errors, so callers
 * branch on success or failure themselves. Paged methods pass the caller's page number straight
 * through, and the repository does not track which page comes next. Only a few methods reshape
 * their input first: an enum becomes its constant name, an id is wrapped in a request object, and
 * two methods map to API calls with different names.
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
import app.solvalio.alivitrin.data.model.req.CategoryBannerReq
import app.solvalio.alivitrin.data.model.req.FilterProductReq
import app.solvalio.alivitrin.data.model.req.ReportReq
import app.solvalio.alivitrin.data.remote.api.MainApi
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse

/**
 * Holds no mutable state of its own, only the injected MainApi, so the result of each call depends
 * on that API alone.
 */
class MainRepositoryImpl(private val mainApi: MainApi) : MainRepository {

    override suspend fun getHomePage(): NetworkResponse<HomePageModel> {
        return mainApi.getHomePage()
    }

    override suspend fun getCategory(): NetworkResponse<CategoryServer> {
        return mainApi.getCategory()
    }

    override suspend fun searchProduct(searchText: String, page: Int): NetworkResponse<Search> {
        return mainApi.searchProduct(searchText, page)
    }

    override suspend fun searchBrand(searchText: String, page: Int): NetworkResponse<Search> {
        return mainApi.searchBrand(searchText, page)
    }

    override suspend fun getBestBrands(page: Int): NetworkResponse<Page<Brand>> {
        return mainApi.getBestBrands(page)
    }

    override suspend fun getSpecialBrands(page: Int): NetworkResponse<Page<Brand>> {
        return mainApi.getSpecialBrands(page)
    }

    override suspend fun getBestSellingBrands(page: Int): NetworkResponse<Page<Brand>> {
        return mainApi.getBestSellingBrands(page)
    }

    override suspend fun getNewProducts(page: Int): NetworkResponse<Page<Product>> {
        return mainApi.getNewProducts(page)
    }

    override suspend fun getSpecialProducts(page: Int): NetworkResponse<Page<Product>> {
        return mainApi.getSpecialProducts(page)
    }

    override suspend fun getBestSellingProducts(page: Int): NetworkResponse<Page<Product>> {
        return mainApi.getBestSellingProducts(page)
    }

    override suspend fun getDiscountProducts(page: Int): NetworkResponse<Page<Product>> {
        return mainApi.getDiscountProducts(page)
    }

    override suspend fun getBrand(id: Int, page: Int): NetworkResponse<BrandDetail> {
        return mainApi.getBrand(id, page)
    }

    override suspend fun getProduct(id: Int): NetworkResponse<ProductDetail> {
        return mainApi.getProduct(id)
    }

    /**
     * The response is star-projected, so callers can tell success from failure but get no typed
     * payload to read.
     */
    override suspend fun addProductFavorite(productId: Int): NetworkResponse<*> {
        return mainApi.addProductFavorite(productId)
    }

    override suspend fun addShopFavorite(shopId: Int): NetworkResponse<*> {
        return mainApi.addShopFavorite(shopId)
    }

    override suspend fun readAllNotification(): NetworkResponse<*> {
        return mainApi.readAllNotification()
    }

    override suspend fun getNotificationCategory(): NetworkResponse<NotificationCategory> {
        return mainApi.getNotificationCategory()
    }

    override suspend fun updateView(brandId: Int, typeId: Int): NetworkResponse<NotificationCategory> {
        return mainApi.updateView(brandId, typeId)
    }

    override suspend fun reportProduct(id: Int, description: String): NetworkResponse<*> {
        return mainApi.reportProduct(id, description)
    }

    /**
     * The push token is forwarded as given and is not stored locally by this method.
     */
    override suspend fun updateFcmToken(token: String): NetworkResponse<*> {
        return mainApi.updateFcmToken(token)
    }

    /**
     * Uses the searchProduct overload that takes a whole FilterProductReq, so the category,
     * filters and paging all travel inside that request object rather than as separate arguments.
     */
    override suspend fun getProductsByCategoryId(filterProductReq: FilterProductReq): NetworkResponse<Page<Product>> {
        return mainApi.searchProduct(filterProductReq)
    }

    override suspend fun getFilterItems(id: Int): NetworkResponse<FilterResult> {
        return mainApi.getFilterItems(id)
    }

    /**
     * Brands for a category come from the API's shop endpoint, with id and page forwarded in the
     * same order.
     */
    override suspend fun getBrandsByCategoryId(id: Int, page: Int): NetworkResponse<Page<Brand>> {
        return mainApi.getShopsByCategoryId(id,page)
    }

    /**
     * Each call fetches one page of messages; reading them all is a separate call,
     * readAllNotification.
     */
    override suspend fun getNotifications(page: Int): NetworkResponse<Page<Message>> {
        return mainApi.getNotifications(page)
    }

    override suspend fun getReport(): NetworkResponse<ReportServer> {
        return mainApi.getReport()
    }

    override suspend fun sendReport(reportReq: ReportReq): NetworkResponse<*> {
        return mainApi.sendReport(reportReq)
    }

    /**
     * Sends the enum constant's name as a string, so renaming a VisitType constant changes the
     * value the server receives.
     */
    override suspend fun visitedViewRemote(id: Long, type: VisitType): NetworkResponse<*> {
        return mainApi.visitedView(id,type.name)
    }

    /**
     * The bare id is wrapped in a CategoryBannerReq body before the call, and the banner list
     * comes back unchanged.
     */
    override suspend fun getCategoryBannersRemote(id: Long): NetworkResponse<List<Banner>> {
        return mainApi.getCategoryBanners(CategoryBannerReq(id))
    }


}
