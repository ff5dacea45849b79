/*
 * Carries the single required brandId argument into the report screen and restores it from either
 * a Bundle or a SavedStateHandle under the key "brandId". The writers and readers mirror each
 * other, so ReportShopFragmentArgs(42).toBundle() read back with fromBundle gives brandId 42
 * again.
 */
package app.solvalio.alivitrin.ui.fragment.main.reportShop

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportShopFragmentArgs(
    val brandId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("brandId", this.brandId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("brandId", this.brandId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportShopFragmentArgs {
            bundle.classLoader = ReportShopFragmentArgs::class.java.classLoader
            val __brandId : Long
            // A missing key fails with IllegalArgumentException instead of falling back to 0,
            // since no default value is declared.
            if (bundle.containsKey("brandId")) {
                __brandId = bundle.getLong("brandId")
            } else {
                throw IllegalArgumentException("Required argument \"brandId\" is missing and does not have an android:defaultValue")
            }
            return ReportShopFragmentArgs(__brandId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportShopFragmentArgs {
            val __brandId : Long?
            if (savedStateHandle.contains("brandId")) {
                __brandId = savedStateHandle["brandId"]
                // In a SavedStateHandle the key can be present yet hold null. That is rejected as
                // well, because brandId is a non-null Long.
                if (__brandId == null) {
                    throw IllegalArgumentException("Argument \"brandId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brandId\" is missing and does not have an android:defaultValue")
            }
            return ReportShopFragmentArgs(__brandId)
        }
    }
}
