/*
 * Wraps the Moshi-decoded Items list of categories and parcels it as a count followed by each
 * Category, read back in the same order.
 */
package app.solvalio.alivitrin.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CategoryServer(
        @Json(name = "Items")
        val items: List<Category>
) : Parcelable {

  /**
   * Reads the count written by writeToParcel, presizes the list to it and decodes that many
   * categories through Category.CREATOR; a count of 0 yields an empty list.
   */
  constructor(parcel: Parcel) : this(
     parcel.readInt().run {
       val list = ArrayList<Category>(this)
       for (i in 0 until this) {
         list.add(Category.CREATOR.createFromParcel(parcel))
       }
       list
     }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(this.items.size)
    items.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CategoryServer> {
    override fun createFromParcel(parcel: Parcel): CategoryServer {
      return CategoryServer(parcel)
    }

    override fun newArray(size: Int): Array<CategoryServer?> {
      return arrayOfNulls(size)
    }
  }

}
