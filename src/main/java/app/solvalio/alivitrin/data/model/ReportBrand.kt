/*
 * JSON product row for reports; product_image may be null, and transient isSelect is skipped, so
 * it starts false.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class ReportBrand(
    @Json(name = "product_id") val productId: Long,
    @Json(name = "product_title") val productTitle: String,
    @Json(name = "subject_title") val subjectTitle: String,
    @Json(name = "product_image") val productImage: String?,
    @Transient var isSelect: Boolean = false
)
