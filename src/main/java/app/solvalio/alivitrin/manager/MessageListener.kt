/*
 * Declares the callback that receives each server message along with its request configuration, if
 * any, and its status code.
 */
package app.solvalio.alivitrin.manager

import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.StatusCode

interface MessageListener {
    fun onMessage(
        messageServer: MessageServer,
        apiConfig: ApiConfig?,
        statusCode: StatusCode
    )
}
