/*
 * Holds the two required navigation arguments, an item type and a title, and moves them in and out
 * of a Bundle or a SavedStateHandle under the keys "type" and "title". The writers pick how to
 * store the type by checking HomeItemType's class at run time and throw
 * UnsupportedOperationException if it is neither Parcelable nor Serializable. The readers run the
 * same check and throw IllegalArgumentException when either key is missing or holds null. A value
 * written by toBundle can be read back by fromBundle, and one written by toSavedStateHandle can be
 * read back by fromSavedStateHandle.
 */
package app.solvalio.alivitrin.ui.fragment.main.listProduct

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import java.io.Serializable

data class ListProductFragmentArgs(
  val type: HomeItemType,
  val title: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable. Any enum
    // is Serializable through java.lang.Enum, so an enum type takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(HomeItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("title", this.title)
    return result
  }

  /**
   * Same type checks and keys as toBundle, but the values are written into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(HomeItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListProductFragmentArgs {
      // Sets the class loader so the stored "type" object can be rebuilt with this app's classes
      // when it is read.
      bundle.setClassLoader(ListProductFragmentArgs::class.java.classLoader)
      val __type : HomeItemType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
          // The cast is to a nullable type, so a stored null gets through here and is turned into
          // the clearer error just below.
          __type = bundle.get("type") as HomeItemType?
        } else {
          throw UnsupportedOperationException(HomeItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a missing key is an error rather than a fallback value.
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // getString returns null for a stored null, and that case is rejected just below.
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return ListProductFragmentArgs(__type, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListProductFragmentArgs {
      // Unlike fromBundle, no class loader is set here; the values are read straight from the
      // handle.
      val __type : HomeItemType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
          __type = savedStateHandle["type"]
        } else {
          throw UnsupportedOperationException(HomeItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // A stored null and a value that is not a String both fail here, the first through the
        // check below.
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return ListProductFragmentArgs(__type, __title)
    }
  }
}
