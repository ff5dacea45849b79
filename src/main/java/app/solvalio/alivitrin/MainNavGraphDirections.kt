/*
 * Builds the NavDirections objects for global navigation actions. Each one pairs an action id from
 * R.id with a Bundle of arguments for its destination. Callers go through the companion factory
 * methods. Actions with no arguments use ActionOnlyNavDirections, while actions with arguments use
 * private data classes whose getter builds the Bundle. The key strings in each Bundle must match
 * the argument names the destination reads.
 */
package app.solvalio.alivitrin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.solvalio.alivitrin.data.model.enums.HomeItemType
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers only ever use the companion object.
 */
class MainNavGraphDirections private constructor() {
    /**
     * Being a data class, two directions with the same id compare equal.
     */
    private data class ActionGlobalBrandFragment(
        public val id: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_brandFragment

        /**
         * Each read of this getter builds a new Bundle, so edits to one returned Bundle are not
         * seen by later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                return result
            }
    }

    private data class ActionGlobalListBrandFragment(
        public val type: HomeItemType,
        public val title: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_listBrandFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable. If HomeItemType is a Kotlin enum that
                // does not implement Parcelable, it takes the putSerializable branch, since
                // java.lang.Enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(HomeItemType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HomeItemType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // This throws only when arguments is read, not when the factory method creates
                    // the direction.
                    throw UnsupportedOperationException(HomeItemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("title", this.title)
                return result
            }
    }

    private data class ActionGlobalProductFragment(
        public val id: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_productFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                return result
            }
    }

    private data class ActionGlobalVideoPlayerFragment(
        public val mediaUrl: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_videoPlayerFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mediaUrl", this.mediaUrl)
                return result
            }
    }

    /**
     * The data classes are private, so these methods are the only way to build the directions, and
     * each one returns the NavDirections interface.
     */
    public companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and supplies an empty argument
         * Bundle.
         */
        public fun actionGlobalMenuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_menuFragment)

        public fun actionGlobalNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_notificationFragment)

        public fun actionGlobalBrandFragment(id: Int): NavDirections =
            ActionGlobalBrandFragment(id)

        public fun actionGlobalProductFragment(id: Int): NavDirections =
            ActionGlobalProductFragment(id)

        public fun actionGlobalListBrandFragment(type: HomeItemType, title: String): NavDirections =
            ActionGlobalListBrandFragment(type, title)

        /**
         * The URL is stored under "mediaUrl" as given, with no check made here.
         */
        public fun actionGlobalVideoPlayerFragment(mediaUrl: String): NavDirections =
            ActionGlobalVideoPlayerFragment(mediaUrl)

        public fun actionGlobalTroubleshootNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_troubleshootNotificationFragment)
    }
}
