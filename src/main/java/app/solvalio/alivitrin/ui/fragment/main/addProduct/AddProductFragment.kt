/*
 * Runs a two-step add or edit product flow in a pager that moves only under code control, and
 * links the activity-scoped view model to a video upload manager. setup resets the view model,
 * applies edit mode from the optional navigation argument, requests categories and registers an
 * upload listener that shows a lock overlay. Observers then move to page 1 when step one finishes,
 * start the upload once a product id arrives, and pop back after step two. The listener is cleared
 * in onDestroyView, so upload callbacks stop touching the binding.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.solvalio.alivitrin.base.BottomNavigationFragment
import app.solvalio.alivitrin.databinding.FragmentProductAddBinding
import app.solvalio.alivitrin.manager.AppUploadManager
import app.solvalio.alivitrin.manager.observeProgress
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.toast
import app.king.mylibrary.ktx.visible
import app.king.mylibrary.ktx.visibleOrGone
import app.king.mylibrary.util.EventObserver
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddProductFragment : BottomNavigationFragment<FragmentProductAddBinding>() {
    /**
     * Scoped to the activity so this host and both child pages share one instance and its step
     * data.
     */
    private val shareViewModel: AddProductViewModel by activityViewModel()
    private val uploadManager: AppUploadManager by inject()
    private val args: AddProductFragmentArgs by navArgs()


    /**
     * The second page is kept as a field so the step-one observer can push category data into it
     * directly.
     */
    private val firstFragment = ChildAddProductFirstFragment().newInstance("")
    private val secondFragment = ChildAddProductSecondFragment().newInstance("")
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentProductAddBinding =
        FragmentProductAddBinding::inflate


    override fun setup() {
        // The reset runs before edit mode is applied from the optional argument, which is null
        // when adding.
        shareViewModel.clearItem()
        args.productDetail?.let { shareViewModel.setEditMode(it) }

        shareViewModel.getCategory()
        val list = arrayListOf(
            firstFragment, secondFragment
        )
        val viewPagerAdapter = AddProductViewPagerAdapter(list, this)
        // Swiping is off; pages change only through setCurrentItem here or
        // setViewPagerCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = viewPagerAdapter

        // The manager holds a single listener, so this assignment replaces any earlier one until
        // onDestroyView clears it.
        uploadManager.eventListener = object : AppUploadManager.EventListener {
            override fun onProgressListener(uploadInfo: UploadInfo) {
                binding.lockLayout.visible()
                // A progressPercent of 42 shows "42%", while the lock overlay stays visible over
                // the form.
                binding.tvProgress.text = uploadInfo.progressPercent.toString() + "%"
            }

            override fun onCompleteListener(uploadInfo: UploadInfo) {
                binding.lockLayout.gone()
            }

            override fun onSuccessListener(
                uploadInfo: UploadInfo,
                serverResponse: ServerResponse
            ) {
                shareViewModel.addFilmSuccess()
            }

            override fun onErrorListener(uploadInfo: UploadInfo, exception: Throwable) {
                // Only an error toast is shown here; the overlay is hidden by onCompleteListener.
                toast("خطایی رخ داده مجددا تلاش کنید")
            }

        }
    }


    override fun initObserveViewModel() {

        shareViewModel.addProductStepOne.observe(this, EventObserver {
            binding.viewPager.setCurrentItem(1)
            // A subcategory is marked selected only when its selected value is 1, so 0 gives
            // isSelect false, before the list goes to the second page.
            it.listCategory.forEach {
                it.subCategory?.let { list ->
                    list.forEach { sub ->
                        sub.isSelect = sub.selected == 1
                    }
                }

            }
            (secondFragment as ChildAddProductSecondFragment).setList(it.listCategory, it.size)
        })

        shareViewModel.addFilmLiveData.observe(this, EventObserver {
            val productId = it.toString()
            // videoFile must already be set by step one; the new product's id becomes a string and
            // is passed with the video and cover.
            uploadManager.start(productId, shareViewModel.videoFile!!, shareViewModel.videoCover)

        })

        shareViewModel.addProductStepTwo.observe(this, EventObserver {
            popBackStack()
        })
    }

    /**
     * Public so child pages can move the pager, for example back to page 0.
     */
    fun setViewPagerCurrentItem(position: Int) {
        binding.viewPager.currentItem = position
    }


    override fun initObserverProgressManager() {
        // While the API_TAG_CATEGORY request runs, the progress bar shows and the pager hides, and
        // the reverse when it ends.
        observeProgress(arrayOf(AddProductViewModel.API_TAG_CATEGORY)) { visible, _ ->
            binding.progressBar.visibleOrGone(visible)
            binding.viewPager.visibleOrGone(!visible)

        }

    }

    override fun onDestroyView() {
        // Cleared before the view is destroyed so later upload callbacks cannot reach a dead
        // binding.
        uploadManager.eventListener = null
        super.onDestroyView()
    }

}
