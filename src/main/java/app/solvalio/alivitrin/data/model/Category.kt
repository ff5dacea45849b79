/*
 * Category is decoded from JSON by Moshi and also passed between Android components as a
 * Parcelable, written by writeToParcel and rebuilt by the Parcel constructor through CREATOR. Both
 * directions must handle the fields in the same order: id, title, the two optional SubCategory
 * lists, then subTitle.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Category(
                @Json(name = "id") val id: Int,
                @Json(name = "title") val title: String,
                @Json(name = "children") val subCategory: List<SubCategory>?,
                @Json(name = "childs") var subCategoryNotification: List<SubCategory>?,
                @Json(name = "subTitle") val subTitle: String? = "",
) : Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; each optional list
         * arrives as a presence int, then a count, then that many SubCategory entries.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else mutableListOf<SubCategory>().apply {
                        repeat(parcel.readInt()) {
                                add(parcelableCreator<SubCategory>().createFromParcel(parcel))
                        }
                },
                if (parcel.readInt() == 0) null
                else mutableListOf<SubCategory>().apply {
                        repeat(parcel.readInt()) {
                                add(parcelableCreator<SubCategory>().createFromParcel(parcel))
                        }
                },
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(title)
                // Writes 0 for null, otherwise 1 plus the size, so the reader can tell a null list
                // from an empty one.
                if (subCategory == null) parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        parcel.writeInt(subCategory.size)
                        subCategory.forEach {
                                it.writeToParcel(parcel, flags)
                        }
                }
                if (subCategoryNotification == null) parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        parcel.writeInt(subCategoryNotification!!.size)
                        subCategoryNotification!!.forEach {
                                it.writeToParcel(parcel, flags)
                        }
                }
                parcel.writeString(subTitle)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR so the Android runtime finds it when unparcelling; newArray returns an
         * array of nulls.
         */
        companion object CREATOR : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                        return Category(parcel)
                }

                override fun newArray(size: Int): Array<Category?> {
                        return arrayOfNulls(size)
                }
        }

}
