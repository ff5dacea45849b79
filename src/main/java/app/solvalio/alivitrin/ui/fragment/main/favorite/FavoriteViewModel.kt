/*
 * Loads the favorite list through ProfileRepository for FavoriteFragment. A success first stores
 * the data in favoriteModel and then posts an event, so the observer that reacts to the event can
 * read the stored model.
 */
package app.solvalio.alivitrin.ui.fragment.main.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Search
import app.solvalio.alivitrin.data.repository.ProfileRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class FavoriteViewModel(private val profileRepository: ProfileRepository) : BaseViewModel() {

	companion object {
		const val API_TAG_FAVORITE = "API_TAG_FAVORITE"
	}

	private val _favoritePageLiveData: MutableLiveData<Event<Search>> = MutableLiveData()
	val favoritePageLiveData: LiveData<Event<Search>> = _favoritePageLiveData

	/**
	 * Holds the latest response so tab switches re-render without another request. It is null
	 * until the first success.
	 */
	var favoriteModel: Search? = null

	fun getFavoriteList() {
		callSafeApi<Search>(
			requestMethod = { profileRepository.getFavoriteList() },
			tag = API_TAG_FAVORITE,
			progressApiType = ProgressApiType.CUSTOM,
			onSuccess = { dataResponse ->
				favoriteModel = dataResponse.data
				_favoritePageLiveData.postValue(Event(dataResponse.data))
			}
		)
	}

}
