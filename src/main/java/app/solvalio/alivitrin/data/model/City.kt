/*
 * City is parsed from JSON, parcelled field by field, and converted to and from the Room
 * CityEntity and to Province by the extension functions below.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class City(
    @Json(name = "id") val id: Long,
    @Json(name = "state") val state: String?,
    @Json(name = "state_code") val stateCode: Long,
    @Json(name = "title") val title: String?,
    @Json(name = "pname") val title2: String?,

) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(state)
        parcel.writeLong(stateCode)
        parcel.writeString(title)
        parcel.writeString(title2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The entity stores no pname, so title2 is filled with the stored title.
 */
fun CityEntity.toModel() = City(
        id = this.id,
        state = this.state,
        stateCode = this.stateCode,
        title = this.title,
        title2 = this.title
)

/**
 * Only one title column exists, so title is kept when non-null and title2 is stored otherwise.
 */
fun City.toEntity() = CityEntity(
        id = this.id,
        state = this.state,
        stateCode = this.stateCode,
        title = this.title ?: this.title2
)

/**
 * The label falls back from title to title2 to an empty string; for example, a null title with
 * title2 set gives title2.
 */
fun City.toProvince() = Province(id , title ?: title2 ?: "")
