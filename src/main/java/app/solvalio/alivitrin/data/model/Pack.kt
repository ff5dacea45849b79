/*
 * Holds one pack offer: its prices, box count, colour and sizes. Moshi maps it from snake_case
 * JSON keys, and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel work as a matched pair over the same nine fields.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Pack(
    @Json(name = "color")
    val color: String?,
    @Json(name = "count_in_box")
    val countInBox: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "pack_price")
    val packPrice: String,
    @Json(name = "single_price")
    val singlePrice: String,
    @Json(name = "discounted_price")
    val discountedPrice: String? = null,
    @Json(name = "size1")
    val size1: String?,
    @Json(name = "size2")
    val size2: String?,
    @Json(name = "size")
    val size: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position.
     * Any field that is added, removed or reordered must change both methods in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(countInBox)
        dest.writeInt(id)
        dest.writeString(packPrice)
        dest.writeString(singlePrice)
        dest.writeString(discountedPrice)
        dest.writeString(size1)
        dest.writeString(size2)
        dest.writeString(size)
    }

    companion object CREATOR : Parcelable.Creator<Pack> {
        override fun createFromParcel(parcel: Parcel): Pack {
            // The !! on countInBox, packPrice and singlePrice throws if the parcel held null for
            // them, which enforces their non-null declared types.
            return Pack(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Pack?> {
            return arrayOfNulls(size)
        }
    }
}
