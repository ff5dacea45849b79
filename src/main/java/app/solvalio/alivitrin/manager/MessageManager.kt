/*
 * Routes server messages to registered listeners and then shows them on the current activity as a
 * toast, snackbar or dialog. Each message reaches every global listener, and also reaches the tag
 * observers whose tags include the request's tag when that request is CUSTOM. CUSTOM requests are
 * never shown to the user. Tag observers carry an owner hash code, so an owner can drop all of its
 * registrations at once.
 */
package app.solvalio.alivitrin.manager

import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import app.solvalio.alivitrin.app.BaseApp
import app.solvalio.alivitrin.base.BaseActivity
import app.solvalio.alivitrin.base.BaseFragment
import app.solvalio.alivitrin.data.model.enums.ShowMessageType
import app.solvalio.alivitrin.manager.apiManager.ApiConfig
import app.solvalio.alivitrin.manager.apiManager.MessageApiType
import app.solvalio.alivitrin.manager.apiManager.response.MessageServer
import app.solvalio.alivitrin.manager.apiManager.response.Status
import app.solvalio.alivitrin.manager.apiManager.response.StatusCode
import app.solvalio.alivitrin.util.SimpleSnackBar
import app.king.mylibrary.ktx.removeWhitespaces
import app.king.mylibrary.ktx.toast
import com.google.android.material.snackbar.BaseTransientBottomBar

class MessageManager(
    private val baseApp: BaseApp,
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    private val listGlobalMessageListener: ArrayList<MessageListener> = arrayListOf()
    /**
     * The map is keyed by the vararg array itself, and arrays compare by identity, so each
     * observeByTag call adds its own entry even when its tags repeat an earlier call.
     */
    private val listMessageListener: HashMap<Array<out String>, MessageObserver> = hashMapOf()

    fun showMessageServer(
        messageServer: MessageServer,
        apiConfig: ApiConfig? = null,
        statusCode: StatusCode = StatusCode.Unknown
    ) {
        // If there is no current activity, the method returns before any listener is notified.
        val activity = baseApp.currentActivity ?: return

        // Listeners run before the display checks below, so they also receive CUSTOM, offline and
        // showType-less messages.
        callAllListener(messageServer, apiConfig, statusCode)

        if (apiConfig != null) {
            if ((apiConfig.messageApiType == MessageApiType.CUSTOM)) {
                return
            }
        }

        val showMessageType = messageServer.showType ?: return

        val dialogManager = DialogManager(baseApp, activity.supportFragmentManager)

        if (messageServer.offline) {
            return
        }
        val status = messageServer.status


        when (showMessageType) {
            ShowMessageType.Toast -> {
                // Text made only of whitespace, such as "  ", shows no toast.
                if (messageServer.text.removeWhitespaces().isNotEmpty()) {
                    baseApp.toast(messageServer.text)
                }
            }

            ShowMessageType.SnackBar -> {
                if (messageServer.text.removeWhitespaces().isNotEmpty()) {
                    showSnackbarMessage(
                        message = messageServer.text,
                        type = status
                    )
                }
            }

            ShowMessageType.Dialog -> {
                // Dialog text is shown even when blank, and only Status.Error selects the error
                // dialog.
                if (status == Status.Error) {
                    dialogManager.showErrorDialog(messageServer.text)
                } else {
                    dialogManager.showMessageDialog(messageServer.text)
                }
            }

            ShowMessageType.None -> {}
        }

    }

    private fun showInternetDialog(dialogManager: DialogManager) {
        // The callback opens wireless settings from whichever activity is current when it fires,
        // and then returns true.
        dialogManager.showInternetDialog({
            baseApp.currentActivity?.apply {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
            true
        })
    }

    fun showSnackbarMessage(
        message: String?,
        type: Status = Status.Error,
        title: String? = "",
        isClose: Boolean? = true,
        length: Int = BaseTransientBottomBar.LENGTH_LONG,
        visibleView: View? = null
    ) {
        val activity = baseApp.currentActivity ?: return
        // A view supplied by the caller anchors the snackbar; otherwise the activity's binding
        // root is used.
        val view = visibleView ?: activity.binding.root

        val layoutInflater = activity.layoutInflater
        SimpleSnackBar.Builder(baseApp, view, layoutInflater)
            .type(type)
            .text(message)
            .title(title)
            .setVisibilityIconClose(isClose)
            .length(length)
            .build().show()
    }

    fun addGlobalMessageListener(listener: MessageListener) {
        // Removing first keeps a single copy of each listener, so re-adding one moves it to the
        // end of the notification order.
        removeGlobalMessageListener(listener)
        listGlobalMessageListener.add(listener)
    }

    fun removeGlobalMessageListener(listener: MessageListener) {
        listGlobalMessageListener.remove(listener)
    }

    fun observeByTag(hashCode: Int, vararg tag: String, listener: MessageListener) {
        listMessageListener[tag] = MessageObserver(hashCode, listener)
    }

    fun removeObserveByHashCode(hashCode: Int) {
        // Removes every entry the owner registered.
        listMessageListener.entries.removeAll { it.value.hashCode == hashCode }
    }

    private fun callAllListener(
        messageServer: MessageServer,
        apiConfig: ApiConfig?,
        statusCode: StatusCode
    ) {
        // Global Listener
        Log.d("MessageManager", "messageServer:${messageServer} apiConfig:${apiConfig}")
        // Global listeners get every message in registration order, whatever its tag or request
        // type.
        listGlobalMessageListener.forEach {
            it.onMessage(messageServer, apiConfig, statusCode)
        }

        // Observe
        listMessageListener.forEach {
            val keys = it.key
            // A listener fires once per matching tag, and only for CUSTOM requests. For example,
            // tags ["a","b"] with request tag "b" call it once, while a null apiConfig matches
            // nothing.
            for (tag in keys) {
                if (tag == apiConfig?.tag) {
                    if (apiConfig?.messageApiType == MessageApiType.CUSTOM) {
                        val messageObserver = it.value
                        messageObserver.messageListener
                            .onMessage(messageServer, apiConfig, statusCode)
                    }
                }
            }
        }
    }
}

/**
 * Pairs a tag listener with the hash code of the owner that registered it.
 */
private data class MessageObserver(
    val hashCode: Int,
    val messageListener: MessageListener
)

fun BaseFragment<*>.observeMessage(
    vararg tag: String,
    callback: (messageServer: MessageServer, apiConfig: ApiConfig?, statusCode: StatusCode) -> Unit
): Unit {
    val listener: MessageListener = object : MessageListener {
        override fun onMessage(
            messageServer: MessageServer,
            apiConfig: ApiConfig?,
            statusCode: StatusCode
        ) {
            callback(messageServer, apiConfig, statusCode)
        }
    }
    /**
     * The fragment's own hashCode serves as the owner key, so calling
     * removeObserveByHashCode(hashCode()) from the same fragment drops all of its tag observers. A
     * null messageManager registers nothing.
     */
    messageManager?.observeByTag(hashCode(), *tag, listener = listener)
}
