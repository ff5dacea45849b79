/*
 * Maps the JSON "shop" object to a Brand stored as brand.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class Panel(
    @Json(name = "shop")
    val brand: Brand
)
