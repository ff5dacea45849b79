/*
 * Moves the one required Profile argument of the profile-edit screen between a typed object and a
 * Bundle or SavedStateHandle. The instance methods store the profile under the key "profile". They
 * pick the Parcelable or Serializable form by the interfaces the Profile class implements. The
 * companion factories read that same key back and throw on a missing key or a null value. A value
 * written by toBundle or toSavedStateHandle is read back by the matching fromBundle or
 * fromSavedStateHandle.
 */
package app.solvalio.alivitrin.ui.fragment.main.profileEdit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.solvalio.alivitrin.data.model.Profile
import java.io.Serializable

/**
 * Implements NavArgs so navigation code can build it. As a data class, its equality and copy
 * depend only on profile.
 */
data class ProfileEditFragmentArgs(
    val profile: Profile
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the Profile class, not the instance, so every call takes the same
        // branch. Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            // Reached only when Profile implements neither interface. In that case every call
            // fails the same way.
            throw UnsupportedOperationException(Profile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            // Uses the same key and the same order of checks as toBundle, so fromSavedStateHandle
            // reads back what this writes.
            result.set("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.set("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(Profile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the app's Profile class when get
            // reads the value.
            bundle.setClassLoader(ProfileEditFragmentArgs::class.java.classLoader)
            val __profile : Profile?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                    Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    __profile = bundle.get("profile") as Profile?
                } else {
                    throw UnsupportedOperationException(Profile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected here, which keeps the profile property
                // non-null.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a Bundle without "profile" always fails.
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return ProfileEditFragmentArgs(__profile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileEditFragmentArgs {
            val __profile : Profile?
            if (savedStateHandle.contains("profile")) {
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                    Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    __profile = savedStateHandle.get<Profile?>("profile")
                } else {
                    throw UnsupportedOperationException(Profile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null passes the contains check above but is caught here, as in
                // fromBundle.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return ProfileEditFragmentArgs(__profile)
        }
    }
}
