/*
 * Loads pages of products for a list screen from one of four repository endpoints, chosen by
 * homeItemType, and publishes the running result. getProducts picks the endpoint, and each request
 * goes through callSafeApi under the shared API_TAG_PRODUCTS tag. A successful page flows into
 * handleSuccessListProduct, which appends it to listProducts and posts the whole accumulated list.
 * homeItemType must be set before pages are requested.
 */
package app.solvalio.alivitrin.ui.fragment.main.listProduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Page
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class ListProductViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    companion object {
        /**
         * All four requests share this tag, so any handling keyed on it treats them alike.
         */
        const val API_TAG_PRODUCTS = "API_TAG_PRODUCTS"
    }

    /**
     * Taken from the most recently loaded page and writable only inside this class.
     */
    var isLastPageTransaction: Boolean = false
        private set

    private val _productsLiveData = MutableLiveData<Event<List<Product>>>()
    val productsLiveData: LiveData<Event<List<Product>>>
        get() = _productsLiveData


    /**
     * Defaults to NEW_PRODUCTS when the caller never sets it.
     */
    var homeItemType = HomeItemType.NEW_PRODUCTS
    /**
     * Collects the items from every successful page; nothing in this class ever clears it.
     */
    var listProducts = arrayListOf<Product>()


    /**
     * Any homeItemType other than the four handled cases starts no request and posts nothing.
     */
    fun getProducts(page: Int) {
        when (homeItemType) {
            HomeItemType.NEW_PRODUCTS -> {
                getNewProducts(page)
            }
            HomeItemType.SPECIAL_PRODUCTS -> {
                getSpecialProducts(page)
            }
            HomeItemType.DISCOUNT_PRODUCTS -> {
                getDiscountProducts(page)
            }
            HomeItemType.BESTSELLING_PRODUCTS -> {
                getSellProducts(page)
            }
            else -> {}
        }
    }

    private fun getNewProducts(page: Int) {
        callSafeApi(
            requestMethod = { mainRepository.getNewProducts(page) },
            tag = API_TAG_PRODUCTS,
            progressApiType =ProgressApiType.CUSTOM ,
            onSuccess = {  success ->
                handleSuccessListProduct(success.data)
            })
    }

    private fun getSpecialProducts(page: Int) {
        callSafeApi(
            requestMethod = { mainRepository.getSpecialProducts(page) },
            tag = API_TAG_PRODUCTS,
            progressApiType =ProgressApiType.CUSTOM ,
            onSuccess = { success ->
                handleSuccessListProduct(success.data)
            })
    }

    private fun getSellProducts(page: Int) {
        callSafeApi(
            requestMethod = { mainRepository.getBestSellingProducts(page) },
            tag = API_TAG_PRODUCTS,
            progressApiType =ProgressApiType.CUSTOM ,
            onSuccess = { success ->
                handleSuccessListProduct(success.data)
            })
    }

    private fun getDiscountProducts(page: Int) {
        callSafeApi(
            requestMethod = { mainRepository.getDiscountProducts(page) },
            tag = API_TAG_PRODUCTS,
            progressApiType =ProgressApiType.CUSTOM ,
            onSuccess = {  success ->
                handleSuccessListProduct(success.data)
            }
        )
    }

    /**
     * Example: after page 1 with 10 items and page 2 with 5, listProducts holds 15, and that same
     * list object is posted again; postValue lets the update come from a background thread.
     */
    private fun handleSuccessListProduct(data: Page<Product>) {
        isLastPageTransaction = data.isLastPage
        listProducts.addAll(data.items)
        _productsLiveData.postValue(Event(listProducts))
    }

}
