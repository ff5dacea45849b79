/*
 * Paged filter request for one category; specification, cheapest and newest stay mutable after
 * construction.
 */
package app.solvalio.alivitrin.data.model.req

import com.squareup.moshi.Json

/**
 * By default cheapest is sent as 0 and newest as 1.
 */
data class FilterProductReq(
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "specification") var specification: List<Int>? = arrayListOf(),
    @Json(name = "brands") val brands: List<String>? = emptyList(),
    @Json(name = "cheapest") var cheapest: Int = 0,
    @Json(name = "newest") var newest: Int = 1
)
