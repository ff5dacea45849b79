/*
 * Wraps the JSON "Items" array as a list of ReportBrand rows.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class ReportBrandServer(
    @Json(name = "Items") val items: List<ReportBrand>
)
