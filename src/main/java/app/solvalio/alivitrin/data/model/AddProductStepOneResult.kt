/*
 * Moshi model pairing a product id, a nullable size1 value and the specifications list as
 * categories.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class AddProductStepOneResult(
	@Json(name = "productId")
    val productId: Long,

    @Json(name = "size1")
    val size: String?,

    @Json(name = "specifications")
    val listCategory: List<Category>,
)
