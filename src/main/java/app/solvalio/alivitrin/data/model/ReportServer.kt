/*
 * Wraps the JSON "Items" array as a list of Report values.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class ReportServer(
    @Json(name = "Items") val items: List<Report>
)
