/*
 * Tags home page data with an id, a section type and a title defaulting to empty.
 */
package app.solvalio.alivitrin.data.model

import app.solvalio.alivitrin.data.model.enums.HomeItemType

data class HomeItem(
    val id: Long,
    val homeItemType: HomeItemType,
    val homePageModel: HomePageModel,
    val title: String = ""
)
