/*
 * Holds a token response; Moshi maps its snake_case keys, such as access_token, onto camelCase
 * properties.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class TokenModel(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "token_type") val tokenType: String
)
