/*
 * Wraps the category list that Moshi reads from the JSON "categories" key.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class NotificationCategory(
    @Json(name = "categories")
    val list: List<Category>
)
