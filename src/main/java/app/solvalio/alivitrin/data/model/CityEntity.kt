package app.solvalio.alivitrin.data.model

/**
 * Has no title2. toEntity folds it into title when title is null.
 */
data class CityEntity(
    val id: Long,
    val state: String?,
    val stateCode: Long,
    val title: String?,
)
