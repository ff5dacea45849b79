/*
 * Moshi reads and writes these by their @Json names, so renaming a constant keeps its JSON string.
 */
package app.solvalio.alivitrin.manager.apiManager.response

import com.squareup.moshi.Json

enum class Status {
    @Json(name = "Success")
    Success,

    @Json(name = "Error")
    Error,

    @Json(name = "Info")
    Info,

    @Json(name = "Warning")
    Warning,

    @Json(name = "Unknown")
    Unknown
}
