/*
 * Loads a category's products and brands page by page, along with its filter options and banners,
 * through MainRepository. Each result reaches observers as a one-shot Event on LiveData. Product
 * and brand pages build up in listProduct and listBrand, and the last-page flags record whether
 * more pages exist. getProducts reads filterResult and isSortByNew, so set both before requesting
 * a filtered, sorted product list. Every request goes through callSafeApi from BaseViewModel.
 */
package app.solvalio.alivitrin.ui.fragment.main.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Banner
import app.solvalio.alivitrin.data.model.Brand
import app.solvalio.alivitrin.data.model.FilterResult
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.req.FilterProductReq
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class FilterViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    companion object {
        const val API_TAG_PRODUCT = "API_TAG_PRODUCT"
    }

    /**
     * While this is null, getProducts assigns a null specification, so no sub-category selection
     * goes with the request.
     */
    var filterResult: FilterResult? = null

    val listProduct = arrayListOf<Product>()
    val listBrand = arrayListOf<Brand>()
    /**
     * Only the onSuccess handler in getProducts updates this flag, copying isLastPage from the
     * latest product response.
     */
    var isLastPageTransactionProduct: Boolean = false
        private set
    var isLastPageTransactionBrand: Boolean = false
        private set

    private val _listProductLiveData = MutableLiveData<Event<List<Product>>>()
    val listProductLiveData: LiveData<Event<List<Product>>>
        get() = _listProductLiveData

    private val _listBrandLiveData = MutableLiveData<Event<List<Brand>>>()
    val listBrandLiveData: LiveData<Event<List<Brand>>>
        get() = _listBrandLiveData

    private val _listBannerLiveData = MutableLiveData<Event<List<Banner>>>()
    val listBannerLiveData: LiveData<Event<List<Banner>>>
        get() = _listBannerLiveData


    private val _filterLiveData = MutableLiveData<Event<FilterResult>>()
    val filterLiveData: LiveData<Event<FilterResult>>
        get() = _filterLiveData

    /**
     * getProducts maps true to newest=1, cheapest=0 and false to newest=0, cheapest=1, so exactly
     * one sort flag is set.
     */
    var isSortByNew = true

    fun getProducts(
        id: Int, page: Int,
    ) {
        val body = FilterProductReq(id, page)
        // ids of the selected sub-categories across all filter groups
        val costumSpecification = filterResult?.listSubCategory?.map { it.subCategory!! }
            ?.flatten()?.filter { it.isSelect }?.map { it.id }

        // Example: groups holding sub-categories {3 selected, 4 not} and {7 selected} give [3, 7].
        // The !! throws if any group's subCategory is null.
        body.specification = costumSpecification

        if (isSortByNew) {
            body.newest = 1
            body.cheapest = 0
        } else {
            body.newest = 0
            body.cheapest = 1
        }

        callSafeApi(
            requestMethod = {
                mainRepository.getProductsByCategoryId(body)
            },
            onSuccess = {
                if (page == 1) {
                    // Page 1 starts a fresh list and later pages append, so requesting page 1
                    // again resets the accumulated products.
                    listProduct.clear()
                }

                listProduct.addAll(it.data.items)

                _listProductLiveData.postValue(Event(listProduct))

                isLastPageTransactionProduct = it.data.isLastPage

            },
            tag = API_TAG_PRODUCT,
            progressApiType = ProgressApiType.CUSTOM
        )

    }

    fun getBrands(
        id: Int, page: Int
    ) {

        callSafeApi(
            requestMethod = {
                mainRepository.getBrandsByCategoryId(id, page)
            },
            onSuccess = {
                if (page == 1) {
                    // Brands page the same way as products and share the API_TAG_PRODUCT tag with
                    // product requests.
                    listBrand.clear()
                }

                listBrand.addAll(
                    it.data.items
                )
                _listBrandLiveData.postValue(Event(listBrand))

                isLastPageTransactionBrand = it.data.isLastPage

            },
            tag = API_TAG_PRODUCT,
            progressApiType = ProgressApiType.CUSTOM
        )


    }

    /**
     * The options are only posted here and are not stored in filterResult.
     */
    fun getFilterItems(id: Int) {
        callSafeApi(
            requestMethod = {
                mainRepository.getFilterItems(id)
            },
            onSuccess = {
                _filterLiveData.postValue(
                    Event(it.data)
                )
            }
        )

    }


    fun getBanners(
        categoryId: Long
    ) {
        // Banners are posted as received and are not kept in the view model.
        callSafeApi(
            requestMethod = {
                mainRepository.getCategoryBannersRemote(categoryId)
            },
            onSuccess = {
                _listBannerLiveData.postValue(
                    Event(
                        it.data
                    )
                )
            }
        )

    }


}
