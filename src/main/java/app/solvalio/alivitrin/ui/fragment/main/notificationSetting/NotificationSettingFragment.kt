/*
 * Drives a screen for choosing notification categories. setup wires the toolbar back button, the
 * list adapter and the edit button. Tapping a list item opens a NotificationSettingDialog, and its
 * selection is passed with that item to viewModel.updateCategoryList. The edit button asks the
 * view model to save. initObserveViewModel refreshes the adapter on list events and reacts to the
 * save event according to the isRegister navigation argument.
 */
package app.solvalio.alivitrin.ui.fragment.main.notificationSetting

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.R
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentNotificationSettingBinding
import app.solvalio.alivitrin.ui.activity.main.MainActivity
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.util.EventObserver
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingFragment: BottomNavigationFragment<FragmentNotificationSettingBinding>() {

    private val viewModel by viewModel<NotificationSettingViewModel>()
    private val args: NotificationSettingFragmentArgs by navArgs()

    private val adapter = NotificationSettingAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingBinding = FragmentNotificationSettingBinding::inflate

    override fun setup() {
        binding.imageBg.load(R.drawable.img_gradiant1)

        binding.toolbar.setOnBackClickListener { popBackStack() }
        binding.recyclerView.adapter = adapter
        adapter.onClickListener = {
            NotificationSettingDialog(it).apply {
                safeShow(this@NotificationSettingFragment.childFragmentManager)
                // Here `it` is still the item clicked in the adapter, not a dialog value; the
                // chosen listSubCategory is applied to that item.
                onSelectListener = { listSubCategory ->
                    viewModel.updateCategoryList(it,listSubCategory)
                }
            }
        }

        binding.btnEdit.setOnSafeClickListener {
            viewModel.saveCategoryNotification()
        }
    }

    override fun initObserveViewModel() {
        viewModel.listCategoryLiveData.observe(this, EventObserver{
            adapter.submitList(it)
        })

        viewModel.saveCategoryLiveData.observe(this, EventObserver{
            // Outside registration the screen closes only when the save result is true; a false
            // result leaves the user on this screen.
            if (!args.isRegister){
                if (it){
                    popBackStack()
                }
            }else{
                // During registration the result value is not checked: MainActivity is started and
                // the hosting activity is finished. If the fragment has no activity at that
                // moment, nothing happens.
                activity?.apply {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        })
    }
}
