/*
 * Subcategory parsed from JSON and made Parcelable through @Parcelize for Android bundles.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "mainCategoryId") val mainCategoryId: Int? = 0,
    @Json(name = "parent_id") val parentId: Int? = 0,
    @Json(name = "title") val title: String,
    @Json(name = "icon_image") val image: String?,
    @Json(name = "selected") var selected: Int? = 0,
    @Json(name = "pivot") val pivot: Pivot? = null,
    @Transient var isSelect: Boolean = false
) : Parcelable
