/*
 * Shows the packs of one product, chosen by the productId navigation argument, and lets the user
 * add, edit and delete them. setup wires the back button, the add button and the adapter's edit
 * and delete callbacks, and asks the view model for the list. initObserveViewModel feeds each
 * emitted list into the adapter. Adding and editing both end in addOrEditPack with the same
 * product id.
 */
package app.solvalio.alivitrin.ui.fragment.main.pack

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentPackBinding
import app.king.mylibrary.ktx.safeDismiss
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class PackFragment : BottomNavigationFragment<FragmentPackBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPackBinding
        get() = FragmentPackBinding::inflate

    private val viewModel: PackViewModel by viewModel()

    private val args: PackFragmentArgs by navArgs()

    private val adapter = PackAdapter()

    override fun setup() {

        binding.toolbar.setOnBackClickListener {
            popBackStack()
        }

        // The dialog is shown with childFragmentManager, so it belongs to this fragment; a
        // PackDialog built without a pack is used for adding.
        binding.btnAdd.setOnSafeClickListener {
            val dialog = PackDialog()
            dialog.onSelectListener = {
                viewModel.addOrEditPack(args.productId, it)
            }
            dialog.safeShow(childFragmentManager, null)
        }

        // Only the request is sent here; the resulting list comes back through listPackLiveData,
        // which initObserveViewModel observes.
        viewModel.getPackList(args.productId)

        adapter.apply {

            // Deletion runs only after confirmation; if dialogManager is null, no dialog
            // appears and nothing is deleted.
            onDeleteClickListener = { pack ->
                dialogManager?.showConfirmDialog(
                    text = getString(R.string.delete),
                    description = getString(R.string.description_delete),
                    confirmListener = {
                        it.safeDismiss()
                        viewModel.deletePack(pack)
                    }
                )
            }

            // Editing passes the selected pack to PackDialog, and its result goes through the same
            // addOrEditPack call as adding, tied to args.productId.
            onEditClickListener = { pack ->
                val dialog = PackDialog(pack)
                dialog.onSelectListener = {
                    viewModel.addOrEditPack(args.productId, it)
                }
                dialog.safeShow(childFragmentManager, null)
            }

        }.also {
            binding.recyclerView.adapter = it
        }

    }

    override fun initObserveViewModel() {

        // Each list delivered through the EventObserver replaces the adapter's contents via
        // submitList, so an add, edit or delete shows up only once the view model emits a new
        // list.
        viewModel.listPackLiveData.observe(this, EventObserver {
            adapter.submitList(it)
        })

    }

}
