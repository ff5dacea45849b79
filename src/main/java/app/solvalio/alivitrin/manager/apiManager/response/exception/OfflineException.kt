/*
 * Signals a lack of internet connection; it extends Throwable directly, not IOException.
 */
package app.solvalio.alivitrin.manager.apiManager.response.exception

class OfflineException(
    override val message: String = "no internet connection"
) : Throwable(message)
