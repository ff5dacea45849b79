/*
 * Loads a brand and its products one page at a time from MainRepository, and publishes them as
 * one-shot Event values through two LiveData streams. The brand detail is posted only for the
 * first page. Every successful page adds its products to listProducts and posts the whole
 * collected list again. getBrandAndProducts and addShopFavorite read the brandId field, so it must
 * be set before either is called; it starts at -1.
 */
package app.solvalio.alivitrin.ui.fragment.main.brand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.BrandDetail
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class BrandViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    companion object {
        const val API_TAG_BRAND = "API_TAG_BRAND"
    }

    /**
     * Holds the last loaded brand, so refreshDataBrand can post it again without a request; it
     * stays null until a page loads.
     */
    private var brandDetail: BrandDetail? = null

    /**
     * Copies isLastPage from the most recent page, so callers can check it before they ask for the
     * next page.
     */
    var isLastPageTransaction = false
        private set
    var brandId: Int = -1
    var listProducts = ArrayList<Product>()

    private val _brandLiveData = MutableLiveData<Event<BrandDetail>>()
    val brandLiveData: LiveData<Event<BrandDetail>> get() = _brandLiveData

    private val _productsListLiveData = MutableLiveData<Event<List<Product>>>()
    val productsListLiveData: LiveData<Event<List<Product>>>
        get() = _productsListLiveData


    fun refreshDataBrand() {
        if (brandDetail != null)
            _brandLiveData.postValue(Event(brandDetail!!))
    }

    /**
     * Any page <= 1 counts as the first page. For example, page 0 or 1 posts the brand header,
     * while page 2 only adds products to the list.
     */
    fun getBrandAndProducts(page: Int) {
        callSafeApi(requestMethod = { mainRepository.getBrand(brandId, page) },
                tag = API_TAG_BRAND,
                progressApiType = ProgressApiType.CUSTOM,
                onSuccess = {
                    brandDetail = it.data
                    isLastPageTransaction = it.data.isLastPage
                    if (page <= 1)
                        _brandLiveData.postValue(Event(it.data))
                    listProducts.addAll(it.data.products)
                    _productsListLiveData.postValue(Event(listProducts))

                })
    }

    /**
     * The server toggles the favourite, so on success the kept brand toggles too, and
     * refreshDataBrand shows what the server holds.
     */
    fun addShopFavorite() {
        callSafeApi({ mainRepository.addShopFavorite(brandId) }, false, false,
            onSuccess = { brandDetail = brandDetail?.run { copy(isFavorite = !isFavorite) } })
    }

    /**
     * The brandId parameter shadows the field, so this call works even if the field is not set.
     */
    fun updateView(brandId: Int, typeId: Int) {
        callSafeApi({ mainRepository.updateView(brandId, typeId) }, false, false)
    }

}
