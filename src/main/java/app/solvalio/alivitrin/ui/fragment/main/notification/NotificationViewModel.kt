/*
 * Loads notification pages from MainRepository through callSafeApi and keeps them in one growing
 * list. After each page, that list is posted as an Event to listNotificationLiveData, and
 * isLastPageNotification tells the caller when to stop paging. readAllNotification is a separate
 * call whose result is not observed here.
 */
package app.solvalio.alivitrin.ui.fragment.main.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Message
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.king.mylibrary.util.Event

class NotificationViewModel(
    private val mainRepository: MainRepository,
) : BaseViewModel() {

    companion object{
        /**
         * Tag passed with each page request in getNotification.
         */
        const val API_TAG_NOTIFICATION = "API_TAG_NOTIFICATION"
    }
    /**
     * Updated from each page response and stays false until the first response arrives.
     */
    var isLastPageNotification = false
        private set

    private val _listNotificationLiveData = MutableLiveData<Event<List<Message>>>()
    val listNotificationLiveData: LiveData<Event<List<Message>>> get() = _listNotificationLiveData

    /**
     * Accumulates every loaded page: page 1 resets it and later pages append, so pages 1 and 2
     * with 20 items each give 40.
     */
    val listNotification = ArrayList<Message>()

    fun readAllNotification(){
        callSafeApi(
            { mainRepository.readAllNotification() },
            handleMessage = false,
            forceOnline = false
        )
    }

    fun getNotification(page: Int){
        callSafeApi(
            { mainRepository.getNotifications(page) },
            tag = API_TAG_NOTIFICATION,
            progressApiType = ProgressApiType.CUSTOM,
            onSuccess = {
                // the first page replaces the cached list
                if (page == 1){
                    listNotification.clear()
                }
                listNotification.addAll(it.data.items)
                _listNotificationLiveData.postValue(Event(listNotification))
                isLastPageNotification = it.data.isLastPage
            },
        )
    }

}
