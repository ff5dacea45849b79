/*
 * Carries one page of T items and a flag that marks the last page.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class Page<T>(
    @Json(name = "IsLastPage")
    val isLastPage: Boolean,
    @Json(name = "Items")
    val items: List<T>
)
