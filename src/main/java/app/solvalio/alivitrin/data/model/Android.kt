/*
 * Moshi model of the isForce, link and version fields read from JSON.
 */
package app.solvalio.alivitrin.data.model

import com.squareup.moshi.Json

data class Android(

    @Json(name = "isForce")
	val isForce: Boolean,

    @Json(name = "link")
	val link: String,

    @Json(name = "version")
	val version: String

)
