/*
 * Publishes network connectivity as one-shot Event<Boolean> values while this LiveData has active
 * observers. On becoming active it first posts a snapshot taken from the active network's
 * transports. It then registers a callback that posts true for each available network and false
 * for each lost one. Going inactive unregisters that callback, so registration always pairs with
 * the active and inactive transitions.
 */
package app.solvalio.alivitrin.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import app.king.mylibrary.util.Event

class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) :
    LiveData<Event<Boolean>>() {

    /**
     * Looks up the ConnectivityManager system service from the application context.
     */
    constructor(application: Application) : this(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /**
     * These callbacks run on a system thread, which is why values go through postValue rather than
     * setValue.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(Event(true))
        }

        override fun onLost(network: Network) {
            postValue(Event(false))
        }
    }

    override fun onActive() {
        super.onActive()
        // Initially, check and post the current state
        postValue(Event(isConnectedOrConnecting()))

        // Register the network callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For API 24 and above
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            // For older APIs
            val builder = NetworkRequest.Builder()
            // The request is built with no extra criteria, so any network it matches, not only the
            // default one, triggers onAvailable and onLost.
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Unregister the network callback to avoid leaks
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * True only when an active network exists, has capabilities, and uses Wi-Fi, cellular or
     * Bluetooth transport; for example, an active network with only Ethernet transport yields
     * false.
     */
    private fun isConnectedOrConnecting(): Boolean {
        val network: Network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }
}
