/*
 * Defines the seller panel's data calls: the panel token and login, password change, panel profile
 * editing, products, the packs under a product, and brand reports. getPanelToken is the one member
 * that does not suspend and reads a locally kept value, while every other member suspends and
 * returns a NetworkResponse. Products are saved in two steps. Step one carries the images and base
 * fields, and step two carries the product id, a size and a list of ids.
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
import app.solvalio.alivitrin.manager.apiManager.response.NetworkResponse
import java.io.File

interface PanelRepository {

    fun getPanelToken(): String

    suspend fun loginPanel(
        username: String,
        password: String
    ): NetworkResponse<TokenModel>

    suspend fun changePassword(
        newPassword: String,
        rePassword: String
    ): NetworkResponse<*>

    suspend fun getPanel(): NetworkResponse<Panel>

    suspend fun getProductPanel(page: Int): NetworkResponse<Page<Product>>

    /**
     * Passing a null productId creates a product, while a non-null productId updates that product
     * with the same fields.
     */
    suspend fun addProductStepOne(
        files: List<File>,
        title: String,
        listSubCategory: ArrayList<SubCategory>,
        boxCount: String,
        price: String,
        description: String,
        productId: Int?
    ): NetworkResponse<AddProductStepOneResult>

    /**
     * isUpdate picks the update call over the add call for the same request data.
     */
    suspend fun addProductStepTwo(
        productId: Int,
        size: String,
        listSubCategory: List<Int>,
        isUpdate: Boolean
    ): NetworkResponse<*>


    suspend fun deleteProduct(productId: Int): NetworkResponse<*>

    /**
     * file and banner are optional; a null one sends no image or banner with the text fields.
     */
    suspend fun editPanel(
        file: File?,
        banner: File?,
        address: String,
        tel1: String,
        tel2: String,
        description: String,
        telegramContact: String,
        whatsappContact: String,
        eitaaContact: String,
    ): NetworkResponse<*>

    /**
     * Each pack call returns a list of Pack, so callers can refresh the product's packs from the
     * response.
     */
    suspend fun getPackList(productId: Int): NetworkResponse<List<Pack>>

    suspend fun addPack(
        productId: Int,
        color: String,
        size1: String,
        size2: String,
        price: String,
        discountedPrice: String,
        countInBox: String
    ): NetworkResponse<List<Pack>>

    suspend fun deletePack(packId: Int): NetworkResponse<List<Pack>>

    /**
     * Takes a Long product id, unlike the Int ids of the other product calls, so callers may need
     * to convert.
     */
    suspend fun deleteFilm(productId: Long): NetworkResponse<*>

    suspend fun editPack(
        packId: Int,
        productId: Int,
        color: String,
        size1: String,
        size2: String,
        price: String,
        discountedPrice: String,
        countInBox: String
    ): NetworkResponse<List<Pack>>

    suspend fun getReport(brandId: Long): NetworkResponse<ReportBrandServer>

}
