/*
 * Report request that pairs one product id with a list of subject ids.
 */
package app.solvalio.alivitrin.data.model.req

import com.squareup.moshi.Json

data class ReportReq(
    @Json(name = "productId") val productId: Long,
    @Json(name = "subjectId") val subjectId: List<Long>
)
