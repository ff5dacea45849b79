/*
 * Moshi maps the specifications array into a list of Category.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class FilterResult(
        @Json(name = "specifications")
        val listSubCategory: List<Category>,
)
