package app.solvalio.alivitrin.manager.apiManager.response

import app.solvalio.alivitrin.data.model.enums.ShowMessageType
import com.squareup.moshi.Json

/**
 * The "message" object of a response envelope. The show type is read from the JSON key "type"
 * (the constructor name callers use) and exposed as showType (the name MessageManager reads).
 * offline is local: it marks the message made for an OfflineException and is never read from JSON.
 */
data class MessageServer(
    @Json(name = "text") val text: String = "",
    @Json(name = "type") val type: ShowMessageType? = null,
    @Json(name = "status") val status: Status = Status.Unknown,
    @Transient val offline: Boolean = false,
) {
    val showType: ShowMessageType?
        get() = type
}
