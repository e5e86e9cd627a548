/*
 * Exposes internet connectivity as a Flow of Booleans driven by a ConnectivityManager network
 * callback. Each collector first gets the current state from ConnectedCompat. It then registers
 * its own callback, which is unregistered when collection ends.
 */
package se.brinorex.repository

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest

import jakarta.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkRepository @Inject constructor(
    private val connectivityManager: ConnectivityManager,
) {
    val isConnected: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Tracks every network reported available, so losing one of several does not report a
            // disconnect. For example, with Wi-Fi and cellular both up, losing Wi-Fi leaves
            // cellular in the set and true is sent.
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                networks.add(network)
                trySend(true)
            }

            override fun onLost(network: Network) {
                networks.remove(network)
                trySend(networks.isNotEmpty())
                super.onLost(network)
            }
        }
        // Only validated internet networks over Wi-Fi or cellular reach the callback.
        val request = NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET)
            .addCapability(NET_CAPABILITY_VALIDATED).addTransportType(TRANSPORT_WIFI)
            .addTransportType(TRANSPORT_CELLULAR).build()
        // Emit the current state before listening for changes
        trySend(ConnectedCompat.isConnected(connectivityManager))
        connectivityManager.registerNetworkCallback(request, callback)
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
