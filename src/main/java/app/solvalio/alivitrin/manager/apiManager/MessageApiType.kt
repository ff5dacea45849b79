/*
 * Two values that select the message type an ApiConfig carries.
 */
package app.solvalio.alivitrin.manager.apiManager

enum class MessageApiType {
    MAIN,
    CUSTOM
}
