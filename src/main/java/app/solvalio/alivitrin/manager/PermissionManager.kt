/*
 * Requests runtime permissions through PermissionX, shows a reason dialog for denied permissions
 * and a go-to-settings dialog, and reports only one all-granted flag. One of the init overloads
 * must run before request, since subInit and request both dereference the builder with !!. Each
 * init returns the manager so calls can chain. The companion helper asks for the notification
 * permission on Android 13 and later and reports true on older versions.
 */
package app.solvalio.alivitrin.manager

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.solvalio.alivitrin.R
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder

class PermissionManager {

    private var permissionX: PermissionBuilder? = null

    /**
     * Builds the request for the listed permissions and attaches the dialogs, using the fragment's
     * context for their strings.
     */
    fun init(fragment: Fragment, vararg args: String): PermissionManager {
        permissionX = PermissionX.init(fragment).permissions(args.toList())
        subInit(fragment.requireContext())
        return this
    }

    fun init(activity: FragmentActivity, vararg args: String): PermissionManager {
        permissionX = PermissionX.init(activity).permissions(args.toList())
        subInit(activity)
        return this
    }

    private fun subInit(context: Context) {
        permissionX!!
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    context.getString(R.string.permission_request_title),
                    context.getString(R.string.ok),
                    context.getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    context.getString(R.string.permission_forward_setting),
                    context.getString(R.string.ok),
                    context.getString(R.string.cancel)
                )
            }
    }

    fun request(action: (Boolean)-> Unit) {
        // The granted and denied lists are dropped, so the caller learns only whether every
        // permission was granted.
        permissionX!!.request { allGranted, grantedList, deniedList ->
            action.invoke(allGranted)
        }
    }

    companion object {
        fun askNotificationPermission(activity: FragmentActivity, function: ((isGranted: Boolean) -> Unit)? = null ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionManager().init(activity, Manifest.permission.POST_NOTIFICATIONS).request { isGranted ->
                    function?.invoke(isGranted)
                }
            } else {
                // Before Android 13, POST_NOTIFICATIONS is not a runtime permission, so it is
                // treated as granted.
                function?.invoke(true)
            }
        }
    }

}
