/*
 * First step of a product form: it collects name, box count, price, description, category, sub
 * categories, images, and an optional video with its cover. Every input is written straight into
 * the activity-scoped AddProductViewModel, and the UI redraws from that view model's LiveData
 * events. Image deletion and category choice go through the view model and come back as events
 * rather than changing views directly. setup wires the listeners and restores saved text,
 * initObserveViewModel binds the observers, and the apply button asks the view model to finish
 * step one.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import app.solvalio.alivitrin.base.BaseNestedFragment
import app.solvalio.alivitrin.databinding.FragmentChildProductAddFirstBinding
import app.solvalio.alivitrin.manager.rectangleCropOptions
import app.solvalio.alivitrin.ui.fragment.main.editVideo.EditVideoDialog
import app.king.mylibrary.ktx.gone
import app.king.mylibrary.ktx.safeShow
import app.king.mylibrary.ktx.setOnSafeClickListener
import app.king.mylibrary.ktx.toast
import app.king.mylibrary.ktx.visible
import app.king.mylibrary.util.EventObserver
import app.king.mylibrary.util.PriceFormatTextWatcher

import coil.load
import coil.request.videoFrameMillis

import ir.zenvatia.photopicker.PhotoPickerDialog

import java.io.File

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import unnamed.CategoryDialog

class ChildAddProductFirstFragment :
    BaseNestedFragment<FragmentChildProductAddFirstBinding, Any>() {

    /**
     * Activity-scoped, so the typed values and picked media outlive this fragment's view and are
     * there again when setup runs.
     */
    private val shareViewModel by activityViewModel<AddProductViewModel>()

    private val imageAdapter = ImageItemAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChildProductAddFirstBinding
        get() = FragmentChildProductAddFirstBinding::inflate


    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the fragment reaches STARTED. Registering it later inside a click listener would
     * fail.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {

                EditVideoDialog(uri).apply {

                    // Only the edited result is kept. The path goes into videoFile, and the
                    // preview shows the frame at 1000 ms into the clip.
                    onEditSuccessListener = {
                        shareViewModel.videoFile =   it.path
                        this@ChildAddProductFirstFragment.binding.btnDeleteFilm.visible()
                        // Show a frame one second into the edited video as preview
                        this@ChildAddProductFirstFragment.binding.imageFilm.load(it.path) {
                            videoFrameMillis(1000)
                        }
                    }

                }.safeShow(parentFragmentManager)


            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    override fun setup() {
        binding.toolbar.setOnBackClickListener { popBackStack() }

        // Removal goes through the view model. The adapter only changes when imageProductLiveData
        // emits the new list.
        imageAdapter.onDeleteClickListener = {
            shareViewModel.removeProductImage(it)
        }

        binding.btnAddFilm.setOnSafeClickListener {
            // While editing an existing product the video can't be changed, so the picker is never
            // launched.
            if (shareViewModel.isEditMode) {
                toast("امکان ویرایش نیست")
                return@setOnSafeClickListener
            }

            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
        }

        binding.etPrice.editText.addTextChangedListener(PriceFormatTextWatcher().apply {
            setPaddingEm(binding.etPrice.editText)
        })


        binding.btnCategory.setOnClickListener {

            // Does nothing while the category list has not been loaded.
            val dialog = CategoryDialog(shareViewModel.listCategory ?: return@setOnClickListener) {
                shareViewModel.selectMainCategory(it)
            }
            dialog.safeShow(childFragmentManager, null)
        }

        binding.btnSubCategory.setOnClickListener {
            // Sub categories depend on the main category, so taps do nothing until one is chosen.
            // The current selection is passed in so the dialog can start from it.
            if (shareViewModel.selectedCategory != null) {
                val dialog = SubCategoryDialog(
                    shareViewModel.selectedCategory!!,
                    shareViewModel.listSelectedSubCategory,
                    false
                )
                dialog.safeShow(childFragmentManager)

                dialog.onSelectListener = {
                    shareViewModel.selectSubCategory(it)
                }
            }

        }

        binding.recyclerViewImage.adapter = imageAdapter


        binding.btnAddImage.setOnSafeClickListener {
            // Allows up to 20 images per pick, each cropped with the shared rectangle options. The
            // whole list is handed to the view model.
            PhotoPickerDialog.Builder()
                .maxSelectSize(20)
                .crop(rectangleCropOptions)
                .compress(80)
                .onSelectListener { images ->
                    shareViewModel.addProductImage(images)
                }.build().safeShow(childFragmentManager, null)
        }

        // Like the video, the cover is locked in edit mode. Only one image is allowed, and its
        // path becomes videoCover.
        binding.btnAddCover.setOnSafeClickListener {
            if (shareViewModel.isEditMode) {
                toast("امکان ویرایش نیست")
                return@setOnSafeClickListener
            }

            PhotoPickerDialog.Builder()
                .maxSelectSize(1)
                .crop(rectangleCropOptions)
                .compress(80)
                .onSelectListener { images ->
                    var file = images.firstOrNull()?.path?.let { File(it) }
                    shareViewModel.videoCover = file?.path

                    binding.imageFilmCover.load(images.firstOrNull()?.path)
                    binding.btnDeleteCover.visible()
                }.build().safeShow(childFragmentManager, null)
        }

        // Removing the video also clears its cover, in both the view model and the previews.
        binding.btnDeleteFilm.setOnSafeClickListener {
            binding.imageFilm.load(null)
            shareViewModel.videoFile = null
            binding.btnDeleteFilm.gone()

            shareViewModel.videoCover = null
            binding.imageFilmCover.load(null)
            shareViewModel.videoCover = null
            binding.btnDeleteCover.gone()
        }

        binding.btnDeleteCover.setOnSafeClickListener {
            binding.imageFilmCover.load(null)
            shareViewModel.videoCover = null
            binding.btnDeleteCover.gone()
        }

        binding.etProductName.doAfterTextChanged {
            shareViewModel.title = it?.toString() ?: ""
        }

        binding.etCountInBox.doAfterTextChanged {
            shareViewModel.boxCount = it?.toString() ?: ""
        }

        binding.etPrice.doAfterTextChanged {
            // Commas from the formatter are removed before storing, so "1,250,000" becomes
            // "1250000". A null text becomes the empty string.
            shareViewModel.price = it?.toString()?.replace(",", "") ?: ""
        }

        binding.etDescription.doAfterTextChanged {
            shareViewModel.description = it?.toString() ?: ""
        }

        // Fills the fields from the view model, so values entered earlier appear again when this
        // view is rebuilt.
        binding.etProductName.setText(shareViewModel.title)
        binding.etCountInBox.setText(shareViewModel.boxCount)
        binding.etPrice.setText(shareViewModel.price)
        binding.etDescription.setText(shareViewModel.description)

        // An existing product with a video shows its stored cover in both previews, and both
        // delete buttons become available.
        if (shareViewModel.productDetail?.product?.video != null) {
            binding.imageFilm.load(shareViewModel.productDetail?.product?.videoCover)
            binding.imageFilmCover.load(shareViewModel.productDetail?.product?.videoCover)

            binding.btnDeleteFilm.visible()
            binding.btnDeleteCover.visible()
        }

        binding.btnApply.setOnSafeClickListener {
            shareViewModel.addProductStepOne()
        }

    }

    override fun initObserveViewModel() {

        shareViewModel.selectCategoryLiveData.observe(this, EventObserver {
            binding.btnCategory.setText(it.title)

        })

        shareViewModel.selectSubCategoryLiveData.observe(this, EventObserver {

            // Join the selected sub category titles with commas
            var selectedSubCategory = ""
            // Each title is prefixed with a comma. The titles A and B give ",A,B", which the check
            // below trims to "A,B". An empty list stays "".
            it.forEach {
                selectedSubCategory += "," + it.title
            }

            if (selectedSubCategory.length > 1) {

                selectedSubCategory = selectedSubCategory.substring(
                    1, selectedSubCategory.length
                )
            }

            binding.btnSubCategory.setText(selectedSubCategory)

        })

        // The adapter always shows the view model's full current list, after both additions and
        // deletions.
        shareViewModel.imageProductLiveData.observe(this, EventObserver {
            imageAdapter.submitList(it)

        })

        shareViewModel.validateDataStepOne.observe(this, EventObserver {
            binding.btnApply.isEnabled = it
        })


    }

    override fun newInstance(data: Any): BaseNestedFragment<*, *> = this


}
