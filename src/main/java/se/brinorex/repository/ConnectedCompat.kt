/*
 * Answers whether the active network reports internet capability, routing the check through one
 * fixed implementation behind a small interface.
 */
package se.brinorex.repository

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ConnectedCompat {
    interface ConnectedCompatImpl {
        fun isConnected(connectivityManager: ConnectivityManager): Boolean
    }

    object MarshMallowImpl : ConnectedCompatImpl {
        override fun isConnected(connectivityManager: ConnectivityManager): Boolean {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // No active network or no capabilities yields null, which is not equal to true, so the
            // result is false.
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    private val impl: ConnectedCompatImpl = MarshMallowImpl

    fun isConnected(connectivityManager: ConnectivityManager): Boolean {
        return impl.isConnected(connectivityManager)
    }
}
