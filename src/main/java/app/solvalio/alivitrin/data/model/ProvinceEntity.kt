package app.solvalio.alivitrin.data.model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ProvinceEntity(
    var id: Long = 0,
    var title: String = "",
)
