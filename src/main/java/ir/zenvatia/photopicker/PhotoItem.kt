/*
 * Holds one image row and lets it cross process or component boundaries as a Parcelable.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in that same
 * order, so any field change must be made in both places.
 */
package ir.zenvatia.photopicker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PhotoItem(
  val id: Long,
  val name: String,
  val size: String?,
  val originalDate: Long,
  var path: String,
  val uri: Uri,
  val folderName: String
) : Parcelable {
  /**
   * size is the only field written that may be null; writeString accepts null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
    parcel.writeString(size)
    parcel.writeLong(originalDate)
    parcel.writeString(path)
    parcel.writeParcelable(uri, flags)
    parcel.writeString(folderName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhotoItem> = Creator()
  }

  class Creator : Parcelable.Creator<PhotoItem> {
    /**
     * name, path, uri and folderName are asserted non-null, so a parcel without them throws a
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): PhotoItem {
      return PhotoItem(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readParcelable(PhotoItem::class.java.classLoader)!!,
        parcel.readString()!!
      )
    }

    /**
     * Gives the platform an array of empty slots for the given size.
     */
    override fun newArray(size: Int): Array<PhotoItem?> {
      return arrayOfNulls(size)
    }
  }

}
