/*
 * Holds the two required navigation arguments, a HomeItemType and a title, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "type" and "title". Writers choose
 * Parcelable or Serializable storage from HomeItemType's class, not from the value. Readers need
 * both keys present and non-null and throw IllegalArgumentException otherwise. They throw
 * UnsupportedOperationException when HomeItemType is neither Parcelable nor Serializable. The
 * write and read methods must keep the same keys.
 */
package app.solvalio.alivitrin.ui.fragment.main.listBrand

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import java.io.Serializable

data class ListBrandFragmentArgs(
    val type: HomeItemType,
    val title: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both is stored as Parcelable. An
        // enum is Serializable through java.lang.Enum, so it reaches the second branch unless it
        // also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                HomeItemType::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("title", this.title)
        return result
    }

    /**
     * Uses the same branch order and keys as toBundle, but writes into a SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                HomeItemType::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListBrandFragmentArgs {
            // Lets the Bundle load app classes when it unparcels the stored type.
            bundle.setClassLoader(ListBrandFragmentArgs::class.java.classLoader)
            val __type : HomeItemType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
                    // A generic get followed by a cast reads either storage kind. A value of
                    // another class under "type" throws ClassCastException here, not
                    // IllegalArgumentException.
                    __type = bundle.get("type") as HomeItemType?
                    if (__type == null) {
                        throw IllegalArgumentException(
                            "Argument \"type\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(HomeItemType::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error because neither argument has a default.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString gives null both for a stored null and for a non-String value, so both
                // end in the IllegalArgumentException below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException(
                            "Argument \"title\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("""Required argument "title" is missing and does not have an android:defaultValue""")
            }
            return ListBrandFragmentArgs(__type, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListBrandFragmentArgs {
            val __type : HomeItemType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
                    // No class loader step is needed here. The cast has the same
                    // ClassCastException case as the Bundle reader.
                    __type = savedStateHandle.get<Any?>("type") as HomeItemType?
                    if (__type == null) {
                        throw IllegalArgumentException("""Argument "type" is marked as non-null but was passed a null value""")
                    }
                } else {
                    throw UnsupportedOperationException(HomeItemType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // Unlike the Bundle reader, a non-String value under "title" throws
                // ClassCastException here instead of becoming null.
                __title = savedStateHandle.get<Any>("title") as String?
                if (__title == null) {
                    throw IllegalArgumentException("""Argument "title" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("""Required argument "title" is missing and does not have an android:defaultValue""")
            }
            return ListBrandFragmentArgs(__type, __title)
        }
    }
}
