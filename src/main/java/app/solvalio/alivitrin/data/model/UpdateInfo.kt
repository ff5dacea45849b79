/*
 * Parses invite, telegram and whatsapp strings plus the nested object under the hyphenated
 * update-checker key.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class UpdateInfo(
    @Json(name = "invite_message") val inviteMessage: String,
    @Json(name = "telegram") val telegram: String,
    @Json(name = "update-checker") val updateChecker: UpdateChecker,
    @Json(name = "whatsapp") val whatsapp: String
)
