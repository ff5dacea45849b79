/*
 * Holds the single required navigation argument of the video player, mediaUrl, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "mediaUrl". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so every instance they
 * build has a non-null URL. An empty string still passes.
 */
package app.solvalio.alivitrin.ui.fragment.main.videoPlayer

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
  val mediaUrl: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mediaUrl", this.mediaUrl)
    return result
  }

  @CallSuper
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mediaUrl", this.mediaUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
      // Set before reading, so the bundle unparcels its contents with this app's class loader.
      bundle.setClassLoader(VideoPlayerFragmentArgs::class.java.classLoader)
      val __mediaUrl : String?
      if (bundle.containsKey("mediaUrl")) {
        __mediaUrl = bundle.getString("mediaUrl")
        if (__mediaUrl == null) {
          throw IllegalArgumentException("Argument \"mediaUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerFragmentArgs(__mediaUrl)
    }

    @JvmStatic
    @MainThread
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerFragmentArgs {
      // Applies the same checks as fromBundle, but reads from a SavedStateHandle; the annotation
      // restricts this call to the main thread.
      val __mediaUrl : String?
      if (savedStateHandle.contains("mediaUrl")) {
        __mediaUrl = savedStateHandle["mediaUrl"]
        if (__mediaUrl == null) {
          throw IllegalArgumentException("Argument \"mediaUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerFragmentArgs(__mediaUrl)
    }
  }
}
