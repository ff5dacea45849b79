/*
 * Lists the ways a message is shown; each @Json name matches its constant's spelling exactly.
 */
package app.solvalio.alivitrin.data.model.enums

import com.squareup.moshi.Json

enum class ShowMessageType {
    @Json(name = "Dialog")
    Dialog,
    @Json(name = "Toast")
    Toast,
    @Json(name = "SnackBar")
    SnackBar,
    @Json(name = "None")
    None,
}
