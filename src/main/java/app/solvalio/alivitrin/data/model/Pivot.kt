/*
 * Carries an optional description that defaults to an empty string when constructed without one.
 * It is parcelled as a single string.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Pivot(
    @Json(name = "description")
    val description: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Pivot> {
        override fun createFromParcel(parcel: Parcel): Pivot {
            // Reads back the one string that writeToParcel wrote; a written null stays null rather
            // than becoming the empty default.
            return Pivot(parcel.readString())
        }

        override fun newArray(size: Int): Array<Pivot?> {
            return arrayOfNulls(size)
        }
    }
}
