/*
 * Fetches the home page through MainRepository and caches the result in memory, so later requests
 * can skip the network. Results reach the UI as one-shot Event wrappers on homePageLiveData.
 */
package app.solvalio.alivitrin.ui.fragment.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.HomePageModel
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.king.mylibrary.util.Event

class HomeViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    companion object {
        const val API_TAG_HOME = "API_TAG_HOME"
    }

    /**
     * Holds the last successful response and stays null until the first success, so a failed call
     * never clears a cached page.
     */
    private var homePageModel: HomePageModel? = null
    private val _homePageLiveData = MutableLiveData<Event<HomePageModel>>()
    val homePageLiveData: LiveData<Event<HomePageModel>> get() = _homePageLiveData

    /**
     * With isForce true the page is always fetched again; with false and a cached model, the
     * cached model is posted once more and no call is made.
     */
    fun getHomePage(isForce: Boolean) {
        if (homePageModel != null && !isForce) {
            _homePageLiveData.postValue(Event(homePageModel!!))
            return
        }

        // Only the success callback updates the cache and posts; errors are left to callSafeApi in
        // BaseViewModel.
        callSafeApi({ mainRepository.getHomePage() },
            tag = API_TAG_HOME,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = { success: NetworkResponse.Success<HomePageModel> ->
                homePageModel = success.data
                _homePageLiveData.postValue(Event(success.data))
            })
    }
}
