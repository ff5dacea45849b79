package app.solvalio.alivitrin.manager.apiManager

/**
 * ApiConfig.Builder defaults to MAIN; screens with their own loading view pass CUSTOM.
 * ProgressManager groups progress by tag plus this name.
 */
enum class ProgressApiType {
    MAIN,
    CUSTOM
}
