/*
 * Request body carrying one category id under the category_id key.
 */
package app.solvalio.alivitrin.data.model.req

import com.squareup.moshi.Json

data class CategoryBannerReq(
    @Json(name = "category_id") val categoryId: Long
)
