/*
 * Holds the cities and states lists parsed together from one JSON object.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class StateModel(
    @Json(name = "cities") var listCity:List<City>,
    @Json(name = "states") var listProvince:List<Province>
)
