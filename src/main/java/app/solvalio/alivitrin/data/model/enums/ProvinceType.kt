/*
 * Each choice stores a login string resource id, not the text itself.
 */
package app.solvalio.alivitrin.data.model.enums

import app.solvalio.alivitrin.R

enum class ProvinceType(val text: Int) {
    PROVINCE(R.string.login_province),
    CITY(R.string.login_city)
}
