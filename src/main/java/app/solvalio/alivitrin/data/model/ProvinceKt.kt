package app.solvalio.alivitrin.data.model

/**
 * Copies fields one by one, so a new field must be mapped here too.
 */
fun ProvinceEntity.toModel(): Province {
    return Province(
        id = id, title = title
    )
}

fun Province.toEntity(): ProvinceEntity {
    return ProvinceEntity(
        id = id, title = title
    )
}
