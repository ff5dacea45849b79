/*
 * Implements the seller panel repository on top of PanelApi and keeps the login token in
 * SharedPreferencesManager. Login is the only call that changes local state: a successful response
 * writes its access token, which getPanelToken later reads back. Product and panel edits first
 * turn plain strings and files into multipart parts. Each create-or-update method then picks the
 * add or update endpoint from its arguments. All other methods forward their arguments and return
 * the API's response as is.
 */
package app.solvalio.alivitrin.data.repository

import app.solvalio.alivitrin.data.model.AddProductStepOneResult
import app.solvalio.alivitrin.data.model.Pack
import app.solvalio.alivitrin.data.model.Page
import app.solvalio.alivitrin.data.model.Panel
import app.solvalio.alivitrin.data.model.Product
import app.solvalio.alivitrin.data.model.ReportBrandServer
import app.solvalio.alivitrin.data.model.SubCategory
import app.solvalio.alivitrin.data.model.TokenModel
import app.solvalio.alivitrin.data.model.req.AddProductStepTwoReq
import app.solvalio.alivitrin.data.remote.api.PanelApi
import app.solvalio.alivitrin.manager.SharedPreferencesManager
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import app.king.mylibrary.ktx.toMultipart
import okhttp3.RequestBody
import java.io.File

class PanelRepositoryImpl(
    private val panelApi: PanelApi,
    private val sharedPreferencesManager: SharedPreferencesManager
) : PanelRepository {

    /**
     * Returns whatever value was last stored; this class sets it only on a successful login.
     */
    override fun getPanelToken(): String {
        return sharedPreferencesManager.panelToken
    }

    override suspend fun loginPanel(username: String, password: String): NetworkResponse<TokenModel> {
        val data = panelApi.loginPanel(username, password)
        // Only a Success writes the token, so a failed login leaves any earlier token in place;
        // the response is returned either way so the caller can show the outcome.
        if (data is NetworkResponse.Success) {
            sharedPreferencesManager.panelToken = data.data.accessToken
        }
        return data
    }

    override suspend fun changePassword(newPassword: String, rePassword: String): NetworkResponse<*> {
        return panelApi.changePassword(newPassword, rePassword)
    }

    override suspend fun getPanel(): NetworkResponse<Panel> {
        return panelApi.getPanel()
    }

    override suspend fun getProductPanel(page: Int): NetworkResponse<Page<Product>> {
        return panelApi.getProductPanel(page)
    }

    override suspend fun addProductStepOne(
        files: List<File>,
        title: String,
        listSubCategory: ArrayList<SubCategory>,
        boxCount: String,
        price: String,
        description: String,
        productId: Int?
    ): NetworkResponse<AddProductStepOneResult> {
        // Every image becomes a part named files[]. If toMultipart gives null for a file, the !!
        // throws here, before any request is sent.
        val imageList = files.map { file -> file.toMultipart("files[]")!! }
        val hashMap = mutableMapOf<String, RequestBody>()
        hashMap["title"] = title.toMultipart()
        // The ids are sent as the Kotlin list's toString text, so ids 3 and 7 become the string
        // [3, 7] and an empty list becomes [].
        hashMap["category_id"] = listSubCategory.map { it.id }.toString().toMultipart()
        hashMap["box_count"] = boxCount.toMultipart()
        hashMap["price"] = price.toMultipart()
        hashMap["description"] = description.toMultipart()
        // For a new product the null Int turns into the text null, so the product_id field is
        // still sent in that case.
        hashMap["product_id"] = productId.toString().toMultipart()
        // A non-null id routes to the update endpoint and null to the add endpoint; both receive
        // the same image parts and field map.
        return if (productId != null) {
            panelApi.updateProductStepOne(imageList, hashMap)
        } else {
            panelApi.addProductStepOne(imageList, hashMap)
        }
    }

    override suspend fun addProductStepTwo(
        productId: Int,
        size: String,
        listSubCategory: List<Int>,
        isUpdate: Boolean
    ): NetworkResponse<*> {
        // The ids go in the request's fildId field and the size in size1, matching the request
        // class's property names.
        val addProductStepTwoReq = AddProductStepTwoReq(
            fildId = listSubCategory,
            productId = productId,
            size1 = size
        )
        // The same request object is sent to either endpoint; only isUpdate decides which one.
        return if (isUpdate) {
            panelApi.updateProductStepTwo(addProductStepTwoReq)
        } else {
            panelApi.addProductStepTwo(addProductStepTwoReq)
        }
    }

    override suspend fun deleteProduct(productId: Int): NetworkResponse<*> {
        return panelApi.deleteProduct(productId)
    }

    override suspend fun editPanel(
        file: File?,
        banner: File?,
        address: String,
        tel1: String,
        tel2: String,
        description: String,
        telegramContact: String,
        whatsappContact: String,
        eitaaContact: String,
    ): NetworkResponse<*> {
        // All seven text fields are sent on every edit, even empty ones, so the server always
        // receives each of them.
        val hashMap = mutableMapOf<String, RequestBody>()
        hashMap["address"] = address.toMultipart()
        hashMap["tel1"] = tel1.toMultipart()
        hashMap["tel2"] = tel2.toMultipart()
        hashMap["description"] = description.toMultipart()
        hashMap["telegram_contact"] = telegramContact.toMultipart()
        hashMap["whatsapp_contact"] = whatsappContact.toMultipart()
        hashMap["eitaa_contact"] = eitaaContact.toMultipart()

        // A null file or banner gives a null part, which is passed to the API call in place of
        // that upload.
        val fileImage = file?.toMultipart("image")
        // A single banner file is sent under the array-style part name banners[].
        val fileBanner = banner?.toMultipart("banners[]")

        return panelApi.editPanel(fileImage, fileBanner, hashMap)
    }

    override suspend fun getPackList(productId: Int): NetworkResponse<List<Pack>> {
        return panelApi.getPackList(productId)
    }

    override suspend fun addPack(
        productId: Int,
        color: String,
        size1: String,
        size2: String,
        price: String,
        discountedPrice: String,
        countInBox: String
    ): NetworkResponse<List<Pack>> {
        // size1 is handed to the API's size parameter, while size2 keeps its own name.
        return panelApi.addPack(
            productId = productId,
            color = color,
            size = size1,
            size2 = size2,
            price = price,
            discountedPrice = discountedPrice,
            countInBox = countInBox
        )
    }

    override suspend fun deletePack(packId: Int): NetworkResponse<List<Pack>> {
        return panelApi.deletePack(packId)
    }

    /**
     * The Long id is forwarded unchanged to the API.
     */
    override suspend fun deleteFilm(productId: Long): NetworkResponse<*> {
        return panelApi.deleteFilm(productId)
    }

    override suspend fun editPack(
        packId: Int,
        productId: Int,
        color: String,
        size1: String,
        size2: String,
        price: String,
        discountedPrice: String,
        countInBox: String
    ): NetworkResponse<List<Pack>> {
        // editPack maps its fields the same way as addPack, plus packId to pick the pack being
        // changed.
        return panelApi.editPack(
            packId = packId,
            productId = productId,
            color = color,
            size = size1,
            size2 = size2,
            price = price,
            discountedPrice = discountedPrice,
            countInBox = countInBox
        )
    }

    override suspend fun getReport(brandId: Long): NetworkResponse<ReportBrandServer> {
        return panelApi.getReport(brandId)
    }

}
