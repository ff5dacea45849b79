/*
 * Carries a date string with its timezone name and timezone type from JSON, and parcels those
 * three fields in order.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DateMessage(
    @Json(name = "date") val date: String,
    @Json(name = "timezone") val timezone: String,
    @Json(name = "timezone_type") val timezoneType: Int,

) : Parcelable {
    /**
     * Reads date, timezone, then timezoneType, matching writeToParcel; both strings are asserted
     * non-null, so a null string there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(timezone)
        parcel.writeInt(timezoneType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateMessage> {
        override fun createFromParcel(parcel: Parcel): DateMessage {
            return DateMessage(parcel)
        }

        override fun newArray(size: Int): Array<DateMessage?> {
            return arrayOfNulls(size)
        }
    }
}
