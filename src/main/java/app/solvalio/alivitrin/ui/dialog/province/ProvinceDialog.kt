/*
 * Lets the user pick a province, or a city inside a given province, from a searchable bottom-sheet
 * list. setup registers the LiveData observer, asks ProvinceViewModel for the list that matches
 * provinceType, and wires the adapter. Each loaded list is kept in mainList and shown, and the
 * search box filters mainList by title. Picking an item dismisses the sheet and passes the item to
 * onClickListener.
 */
package app.solvalio.alivitrin.ui.dialog.province

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.solvalio.alivitrin.base.BaseBottomSheetDialogFragment
import app.solvalio.alivitrin.data.model.Province
import app.solvalio.alivitrin.data.model.enums.ProvinceType
import app.solvalio.alivitrin.databinding.DialogProvinceBinding
import app.solvalio.alivitrin.util.toArrayList
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProvinceDialog(
    private val provinceType: ProvinceType = ProvinceType.PROVINCE,
    private val province: Province? = null,
    var onClickListener: ((Province) -> Unit)? = null
) :
    BaseBottomSheetDialogFragment<DialogProvinceBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogProvinceBinding
        get() = DialogProvinceBinding::inflate

    private val viewModel: ProvinceViewModel by viewModel()
    private val adapter = ProvinceAdapter()

    private var mainList = ArrayList<Province>()
    private var textWatcher : TextWatcher? = null

    override fun setup() {

        initObserveViewModel()

        when (provinceType) {
            ProvinceType.PROVINCE -> viewModel.getProvinceList()
            // CITY needs a non-null province, and without one the !! throws during setup.
            ProvinceType.CITY -> viewModel.getCityList(province!!)
        }

        binding.titleText.text = getString(provinceType.text)

        binding.recyclerView.adapter = adapter

        adapter.onClickListener = {
            safeDismiss()
            onClickListener?.invoke(it)
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Filtering always starts from the full mainList, not the list on screen, so
                // deleting characters widens the results again. An empty or null query matches
                // every item, and the match is case-sensitive, so "teh" does not match "Teh".
                val filteredList = mainList.filter { it.title.contains(s?.toString() ?: "") }
                adapter.submitList(filteredList)
            }
        }
        binding.searchBox.addTextChangedListener(watcher)
        textWatcher = watcher

        binding.closeButton.setOnSafeClickListener { safeDismiss() }
    }


    private fun initObserveViewModel() {
        viewModel.provinceListLiveData.observe(this, EventObserver {
            // A new list replaces mainList, but the current search text is not applied to it. The
            // full list shows until the query changes again.
            mainList = it.toArrayList()
            adapter.submitList(it)
        })
    }

    override fun onDestroyView() {
        binding.searchBox.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }
}
