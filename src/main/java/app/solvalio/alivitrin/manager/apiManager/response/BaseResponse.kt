package app.solvalio.alivitrin.manager.apiManager.response

import com.squareup.moshi.Json

/**
 * The JSON envelope of every API response: {"data": ..., "message": {...}}.
 * Both keys may be absent or null, so error bodies carrying only a message still parse.
 */
data class BaseResponse<out T>(
    @Json(name = "data") val data: T? = null,
    @Json(name = "message") val message: MessageServer? = null,
)
