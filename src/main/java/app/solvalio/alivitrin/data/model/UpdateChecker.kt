/*
 * Wraps the update-checker JSON object's single android key for Moshi.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class UpdateChecker(
    @Json(name = "android") val android: Android)
