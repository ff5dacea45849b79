/*
 * Second-step product request body; productId may be null, size2 defaults to empty and ageSizeId
 * defaults to "1".
 */
package app.solvalio.alivitrin.data.model.req

import com.squareup.moshi.Json

data class AddProductStepTwoReq(
    @Json(name = "fildId") val fildId: List<Int>,
    @Json(name = "productId") val productId: Int?,
    @Json(name = "size1") val size1: String,
    @Json(name = "size2") val size2: String = "",
    @Json(name = "age_size_id") val ageSizeId: String = "1"
)
