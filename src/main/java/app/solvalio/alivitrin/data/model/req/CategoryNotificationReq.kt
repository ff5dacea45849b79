/*
 * Request body listing category ids under the categories key.
 */
package app.solvalio.alivitrin.data.model.req

import com.squareup.moshi.Json

data class CategoryNotificationReq(
    @Json(name = "categories") val categories: List<Int>
)
