@file:JvmName("MessageManagerKt")

package app.solvalio.alivitrin.manager

import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.StatusCode

/**
 * Registers under the fragment's hashCode(), so removeObserveByHashCode(hashCode()) drops it. If
 * messageManager is null, nothing is registered.
 */
fun BaseFragment<*>.observeMessage(
    vararg tag: String,
    tempListener: (messageServer: MessageServer, apiConfig: ApiConfig?, statusCode: StatusCode) -> Unit
): Unit {
    // Adapts the lambda to the MessageListener interface expected by observeByTag.
    val listener: MessageListener = object : MessageListener {
        override fun onMessage(
            messageServer: MessageServer,
            apiConfig: ApiConfig?,
            statusCode: StatusCode
        ) {
            tempListener(messageServer, apiConfig, statusCode)
        }
    }
    messageManager?.observeByTag(hashCode(), *tag, listener = listener)
}
