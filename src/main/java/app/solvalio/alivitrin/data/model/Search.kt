/*
 * Search result: JSON shops fill brands, and either list can be null.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class Search(
    @Json(name = "shops") val brands: List<Brand>?,
    @Json(name = "products") val products: List<Product>?
)
