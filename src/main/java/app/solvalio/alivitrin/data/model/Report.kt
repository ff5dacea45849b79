/*
 * Parsed from JSON; transient isSelect is skipped by Moshi and starts false.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class Report(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Transient var isSelect: Boolean = false
)
