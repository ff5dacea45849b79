/*
 * Holds the state of a two-step product form, used both to add a product and to edit an existing
 * one. Form setters and the image and category methods re-run step-one validation and post the
 * result. addProductStepOne uploads the images and fields and stores the returned result. Either
 * that result is posted at once, or the product id is posted so a video can be attached, and
 * addFilmSuccess must then post the result. addProductStepTwo reads the stored product id, so step
 * one must succeed before it is called.
 */
package app.solvalio.alivitrin.ui.fragment.main.addProduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.solvalio.alivitrin.base.BaseViewModel
import app.solvalio.alivitrin.data.model.AddProductStepOneResult
import app.solvalio.alivitrin.data.model.Category
import app.solvalio.alivitrin.data.model.ProductDetail
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.data.repository.MainRepository
import app.solvalio.alivitrin.data.repository.PanelRepository
import app.solvalio.alivitrin.manager.apiManager.ProgressApiType
import app.solvalio.alivitrin.util.loadImageBitmap
import app.solvalio.alivitrin.util.toPhotoItem
import app.king.mylibrary.ktx.toFile
import app.king.mylibrary.util.Event
import ir.zenvatia.photopicker.PhotoItem
import java.io.File
import kotlinx.coroutines.launch

class AddProductViewModel(
        private val mainRepository: MainRepository,
        private val panelRepository: PanelRepository
) : BaseViewModel() {

    /**
     * Images in the order they were added; observers of imageProductLiveData receive this same
     * instance, not a copy.
     */
    private var listProductImage = ArrayList<PhotoItem>()
    var listCategory: List<Category>? = null
        private set
    var selectedCategory: Category? = null
        private set
    var listSelectedSubCategory = ArrayList<SubCategory>()
        private set
    /**
     * Maps a main specification id to the one option id chosen under it.
     */
    private var listSelectedSpecifications = HashMap<Int, Int>()
    /**
     * Set when step one succeeds; addFilm, addFilmSuccess, deleteFilm and addProductStepTwo read
     * it with !!, so they throw if step one has not succeeded.
     */
    private var addProductStepOneResult: AddProductStepOneResult? = null
    private val _addProductStepOne = MutableLiveData<Event<AddProductStepOneResult>>()
    private val _addProductStepTwo = MutableLiveData<Event<Boolean>>()
    private val _selectCategoryLiveData = MutableLiveData<Event<Category>>()
    private val _selectSubCategoryLiveData = MutableLiveData<Event<List<SubCategory>>>()
    private val _imageProductLiveData = MutableLiveData<Event<List<PhotoItem>>>()
    private val _validateDataStepOne = MutableLiveData<Event<Boolean>>()
    private val _validateDataStepTwo = MutableLiveData<Event<Boolean>>()
    private val _addFilmLiveData = MutableLiveData<Event<Long>>()
    /* Add or Edit */
    var isEditMode: Boolean = false
    var productDetail: ProductDetail? = null

    /**
     * Each of these field setters re-runs checkValidateStepOne, so every assignment, including
     * those in clearItem and setEditMode, posts a fresh validation event.
     */
    var title = ""
        set(value) {
            field = value
            checkValidateStepOne()
        }

    var price = ""
        set(value) {
            field = value
            checkValidateStepOne()
        }

    var boxCount = ""
        set(value) {
            field = value
            checkValidateStepOne()
        }

    var description = ""
        set(value) {
            field = value
            checkValidateStepOne()
        }

    fun getAddProductStepOneResult(): AddProductStepOneResult? {
        return addProductStepOneResult
    }

    fun setAddProductStepOneResult(addProductStepOneResult: AddProductStepOneResult?) {
        this.addProductStepOneResult = addProductStepOneResult
    }

    val addProductStepOne: LiveData<Event<AddProductStepOneResult>> get() = _addProductStepOne

    val addProductStepTwo: LiveData<Event<Boolean>> get() = _addProductStepTwo

    val selectCategoryLiveData: LiveData<Event<Category>> get() = _selectCategoryLiveData

    val selectSubCategoryLiveData: LiveData<Event<List<SubCategory>>> get() = _selectSubCategoryLiveData

    val imageProductLiveData: LiveData<Event<List<PhotoItem>>> get() = _imageProductLiveData

    val validateDataStepOne: LiveData<Event<Boolean>> get() = _validateDataStepOne

    val validateDataStepTwo: LiveData<Event<Boolean>> get() = _validateDataStepTwo

    val addFilmLiveData: LiveData<Event<Long>> get() = _addFilmLiveData

    fun getListProductImage(): ArrayList<PhotoItem> {
        return listProductImage
    }

    fun getListSelectedSpecifications(): HashMap<Int, Int> {
        return listSelectedSpecifications
    }

    fun setListSelectedSpecifications(listSelectedSpecifications: HashMap<Int, Int>) {
        this.listSelectedSpecifications = listSelectedSpecifications
    }

    /**
     * Runs under API_TAG_CATEGORY. The category chosen is the one whose id equals the parentId of
     * the edited product's first category. With no productDetail that parentId is null, so a
     * category with a non-null id never matches, and selectMainCategory falls back to the first
     * category.
     */
    fun getCategory() {
        callSafeApi({
            mainRepository.getCategory()
        }, tag = API_TAG_CATEGORY, progressApiType = ProgressApiType.CUSTOM, onSuccess = {
            listCategory = it.data.items
            val category = listCategory?.firstOrNull { c ->
                productDetail?.category?.firstOrNull()?.parentId == c.id
            }
            selectMainCategory(category)
        })
    }

    fun addProductStepOne() {
        // Every picked image is sent as a file built from its path; in edit mode these are the
        // files that setEditMode produced from the downloaded images.
        val listFile = listProductImage.map { File(it.path) }
        callSafeApi({
            panelRepository.addProductStepOne(listFile,
                    title,
                    listSelectedSubCategory,
                    boxCount,
                    price,
                    description,
                    productDetail?.product?.id)
        }, onSuccess = {

            addProductStepOneResult = it.data

            if (videoFile == null || videoFile!!.contains("www.storefront.example")) {
                // When videoFile is null or contains the literal in the check, step one completes
                // here. Otherwise addFilm posts the product id, and the result is posted only when
                // addFilmSuccess is called.
                _addProductStepOne.postValue(Event(it.data))
                return@callSafeApi
            } else {
                addFilm()
            }
        })
    }

    private fun deleteFilm() {
        callSafeApi({
            // Posts the stored step-one result only after the video is deleted on the server.
            panelRepository.deleteFilm(addProductStepOneResult!!.productId)
        }, onSuccess = {
            _addProductStepOne.postValue(Event(addProductStepOneResult!!))
        })
    }

    fun addProductStepTwo(size: String) {
        // Sends one option id per main specification. For example, adding (3, 10) and then (3, 12)
        // leaves {3=12}, so only [12] is sent. Long.toInt keeps only the low 32 bits of productId.
        // The last argument is true whenever productDetail is set.
        val listId = listSelectedSpecifications.values.map { it }
        callSafeApi({
            panelRepository.addProductStepTwo(
                    addProductStepOneResult!!.productId.toInt(),
                    size,
                    listId,
                    productDetail != null
            )
        }, onSuccess = {
            _addProductStepTwo.postValue(Event(true))
        })
    }

    fun addFilm() {
        _addFilmLiveData.postValue(Event(addProductStepOneResult!!.productId))
    }

    fun addFilmSuccess() {
        _addProductStepOne.postValue(Event(addProductStepOneResult!!))
    }

    fun selectMainCategory(chosenCategory: Category? = null) {
        val list = ArrayList<SubCategory>()
        var category = chosenCategory

        // A change of category, or a first selection, first empties the sub-category selection and
        // re-validates.
        if (chosenCategory != selectedCategory || selectedCategory == null) {
            selectSubCategory(ArrayList())
        }

        // Without a chosen category, the first category and its first sub-category are
        // preselected; this throws if either list is null or empty. On the first real selection,
        // the edited product's own categories are preselected instead.
        if (chosenCategory == null) {
            category = listCategory?.firstOrNull()
            list.add(category!!.subCategory!!.first())
        } else {
            if (selectedCategory == null) {
                list.addAll(productDetail?.category ?: ArrayList())
            }
        }

        listSelectedSpecifications.clear()
        listSelectedSubCategory.clear()
        selectedCategory = category
        _selectCategoryLiveData.postValue(Event(selectedCategory!!))
        selectSubCategory(list)
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list also
     * change the selection.
     */
    fun selectSubCategory(list: ArrayList<SubCategory>) {
        listSelectedSubCategory = list

        _selectSubCategoryLiveData.postValue(Event(listSelectedSubCategory))

        checkValidateStepOne()
    }

    /**
     * Appends rather than replaces, so images already added stay in the list.
     */
    fun addProductImage(list: List<PhotoItem>) {
        listProductImage.addAll(list)
        _imageProductLiveData.postValue(Event(listProductImage))

        checkValidateStepOne()
    }

    fun removeProductImage(photoItem: PhotoItem) {
        listProductImage.remove(photoItem)
        _imageProductLiveData.postValue(Event(listProductImage))

        checkValidateStepOne()
    }

    /* check Boolean */
    private fun checkValidateStepOne(): Boolean {

        // All three must hold: a non-empty title, at least one image or a non-empty video path,
        // and at least one sub-category. Price, box count, description and videoCover do not
        // affect the result. For example, title "Tea" with no images and videoFile "" gives false.
        val result = checkListBoolean(
                this.title.isNotEmpty(),
                this.listProductImage.isNotEmpty() || !videoFile.isNullOrEmpty(),
                this.listSelectedSubCategory.isNotEmpty()
        )

        _validateDataStepOne.postValue(Event(result))

        return result
    }

    private fun checkValidateStepTwo(): Boolean {

        // Step two is always reported valid, whatever has been selected.
        _validateDataStepTwo.postValue(Event(true))

        return true
    }

    fun addSelectedSpecifications(idMain: Int, id: Int) {
        // A second call with the same idMain replaces the earlier option.
        listSelectedSpecifications[idMain] = id
        checkValidateStepTwo()
    }

    var videoFile: String? = null
        set(value) {
            field = value
            checkValidateStepOne()
        }
    var videoCover: String? = null
        set(value) {
            field = value
            checkValidateStepOne()
        }

    /**
     * Everything runs inside one viewModelScope coroutine, so the image downloads do not block the
     * caller.
     */
    fun setEditMode(productDetail: ProductDetail) {
        viewModelScope.launch {
            isEditMode = true
            this@AddProductViewModel.productDetail = productDetail
            // The text fields are set before the first suspension, so the form reads them when it
            // is created; adding the images re-validates.
            title = productDetail.product.title ?: ""
            price = productDetail.product.price?.toString() ?: ""
            boxCount = productDetail.product.countInBox ?: ""
            description = productDetail.product.description ?: ""
            videoFile = productDetail.product.video
            videoCover = productDetail.product.videoCover
            val listUrl = productDetail.productImages?.map { it.image } ?: arrayListOf()
            // images are loaded one after another; failed ones are skipped
            val list = listUrl.mapNotNull {
                getBaseApp()!!.loadImageBitmap(it)
                    ?.toFile(getBaseApp()!!)
                    ?.toPhotoItem()
            }

            // A null image list becomes an empty one; this call still re-validates step one and
            // posts the image list.
            addProductImage(list)
        }
    }

    fun clearItem() {
        // New collections are assigned rather than cleared, so lists handed out earlier keep their
        // old contents. isEditMode and productDetail are not reset.
        listProductImage = ArrayList()
        listCategory = null
        selectedCategory = null
        listSelectedSubCategory = ArrayList()
        listSelectedSpecifications = HashMap()
        addProductStepOneResult = null

        description = ""
        title = ""
        price = ""
        boxCount = ""
        videoFile = null
        videoCover = null
    }

    private fun checkListBoolean(vararg listBoolean: Boolean): Boolean {
        // An empty argument list yields true.
        return listBoolean.all { it }
    }

    companion object {
        /**
         * Passed as the tag of the category request in getCategory.
         */
        const val API_TAG_CATEGORY = "API_TAG_CATEGORY_AddProductViewModel"
    }
}
