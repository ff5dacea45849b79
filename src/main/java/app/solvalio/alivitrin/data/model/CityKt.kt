@file:JvmName("CityKt")

package app.solvalio.alivitrin.data.model

/**
 * title2 is copied from title because the entity keeps only one name.
 */
fun CityEntity.toModel() = City(
        id = this.id,
        state = this.state,
        stateCode = this.stateCode,
        title = this.title,
        title2 = this.title
)

fun City.toEntity() = CityEntity(
        id = this.id,
        state = this.state,
        stateCode = this.stateCode,
        title = this.title ?: this.title2
)

/**
 * Name falls back from title to title2, then to "".
 */
fun City.toProvince() = Province(id , title ?: title2 ?: "")
