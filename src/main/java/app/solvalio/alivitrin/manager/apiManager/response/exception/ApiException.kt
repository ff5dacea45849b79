/*
 * Signals a failed server reply as an IOException, carrying both the OkHttp response and the
 * parsed server message.
 */
package app.solvalio.alivitrin.manager.apiManager.response.exception

import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import okhttp3.Response
import java.io.IOException

class ApiException(
    val response: Response,
    val messageServer: MessageServer ,
    override val message: String = "ApiException Server",
) : IOException(message)
