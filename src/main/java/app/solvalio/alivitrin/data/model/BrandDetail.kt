/*
 * Moshi-mapped response holding one brand, a page of its products, the favorite flag and whether
 * this page is the last.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class BrandDetail(
                @Json(name = "IsLastPage") val isLastPage: Boolean,
                @Json(name = "shop") val brand: Brand,
                @Json(name = "products") val products: List<Product>,
                @Json(name = "added_to_favorites") val isFavorite: Boolean,
)
