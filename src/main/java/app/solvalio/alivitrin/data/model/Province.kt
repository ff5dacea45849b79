/*
 * Represents a province as a numeric code and a name, parcelled as a long followed by a string.
 * Extension functions convert it to and from ProvinceEntity by copying both fields.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Province(
    @Json(name = "code")
    var id: Long = 0L,
    @Json(name = "pname")
    var title: String = ""
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Province> {
        override fun createFromParcel(parcel: Parcel): Province {
            return Province(parcel)
        }

        override fun newArray(size: Int): Array<Province?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Builds a new Province from the entity's id and title. toEntity below does the reverse, so a
 * round trip keeps both values.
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
