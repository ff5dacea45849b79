/*
 * Carries the one required navigation argument of the filter screen, a SubCategory, under the key
 * "category". toBundle and toSavedStateHandle write it, and fromBundle and fromSavedStateHandle
 * read it back. Each chooses Parcelable or Serializable storage by checking at run time which
 * interface SubCategory implements. The readers throw IllegalArgumentException when the key is
 * missing or holds null, so a constructed instance always has a non-null category.
 */
package app.solvalio.alivitrin.ui.fragment.main.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.solvalio.alivitrin.data.model.SubCategory
import java.io.Serializable

data class FilterFragmentArgs(
    val category: SubCategory
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SubCategory::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubCategory::class.java)) {
            result.putSerializable("category", this.category as Serializable)
        } else {
            // This is thrown when SubCategory implements neither interface, and then nothing is
            // written.
            throw UnsupportedOperationException(SubCategory::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This makes the same choice as toBundle, so fromSavedStateHandle can read the handle
        // built here.
        if (Parcelable::class.java.isAssignableFrom(SubCategory::class.java)) {
            result.set("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubCategory::class.java)) {
            result.set("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(SubCategory::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            // The class loader is set before reading, so a stored SubCategory can be unparcelled
            // with this class's loader.
            bundle.setClassLoader(FilterFragmentArgs::class.java.classLoader)
            val __category : SubCategory?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(SubCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubCategory::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, and the
                    // nullable cast accepts a stored null so that the check below can report it.
                    __category = bundle.get("category") as SubCategory?
                } else {
                    throw UnsupportedOperationException(SubCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a bundle with "category" mapped to null passes containsKey but
                // fails here, while a bundle without the key fails in the else branch.
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key is an error and not a
                // fallback.
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            return FilterFragmentArgs(__category)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterFragmentArgs {
            val __category : SubCategory?
            if (savedStateHandle.contains("category")) {
                if (Parcelable::class.java.isAssignableFrom(SubCategory::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubCategory::class.java)) {
                    __category = savedStateHandle.get<SubCategory?>("category")
                } else {
                    throw UnsupportedOperationException(SubCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a key that is present but holds null is rejected apart from a
                // key that is absent.
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            // __category is smart-cast to non-null here because every path that leaves it null has
            // thrown.
            return FilterFragmentArgs(__category)
        }
    }
}
