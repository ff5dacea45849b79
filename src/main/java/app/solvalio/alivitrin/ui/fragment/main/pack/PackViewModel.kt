/*
 * Loads, adds, edits and deletes the packs of a product through PanelRepository, and publishes the
 * list each call returns on one LiveData. Every request goes through callSafeApi, and its success
 * callback posts result.data wrapped in an Event, so observers get the current list after any
 * change. Saving goes through addOrEditPack, which picks add or edit by the pack's id.
 */
package app.solvalio.alivitrin.ui.fragment.main.pack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.king.mylibrary.util.Event

class PackViewModel(
    private val panelRepository: PanelRepository
) : BaseViewModel() {

    /**
     * All four requests post here, so observers of listPackLiveData see the newest returned list
     * whichever operation ran last.
     */
    private val _listPackLiveData = MutableLiveData<Event<List<Pack>>>()
    val listPackLiveData: LiveData<Event<List<Pack>>>
        get() = _listPackLiveData

    fun getPackList(productId: Int) {
        callSafeApi(
            { panelRepository.getPackList(productId) },
            onSuccess = { result ->
                _listPackLiveData.postValue(Event(result.data))
            }
        )
    }

    private fun addPack(productId: Int, pack: Pack) {
        callSafeApi(
            {
                // Null color, sizes and discounted price are sent as empty strings, and
                // singlePrice is passed as price.
                panelRepository.addPack(
                    productId = productId,
                    color = pack.color ?: "",
                    size1 = pack.size1 ?: "",
                    size2 = pack.size2 ?: "",
                    price = pack.singlePrice,
                    discountedPrice = pack.discountedPrice ?: "",
                    countInBox = pack.countInBox
                )
            },
            onSuccess = { result ->
                _listPackLiveData.postValue(Event(result.data))
            }
        )
    }

    private fun editPack(productId: Int, pack: Pack) {
        callSafeApi(
            {
                // Same mapping as addPack, plus pack.id as packId to select the stored pack.
                panelRepository.editPack(
                    packId = pack.id,
                    productId = productId,
                    color = pack.color ?: "",
                    size1 = pack.size1 ?: "",
                    size2 = pack.size2 ?: "",
                    price = pack.singlePrice,
                    discountedPrice = pack.discountedPrice ?: "",
                    countInBox = pack.countInBox
                )
            },
            onSuccess = { result ->
                _listPackLiveData.postValue(Event(result.data))
            }
        )
    }

    fun deletePack(pack: Pack) {
        callSafeApi(
            { panelRepository.deletePack(pack.id) },
            onSuccess = { result ->
                _listPackLiveData.postValue(Event(result.data))
            }
        )
    }

    fun addOrEditPack(productId: Int, pack: Pack) {
        // An id of 0 marks an unsaved pack: id 0 calls addPack, while id 15 calls editPack with
        // packId 15.
        if (pack.id == 0) {
            addPack(productId, pack)
        } else {
            editPack(productId, pack)
        }
    }

}
