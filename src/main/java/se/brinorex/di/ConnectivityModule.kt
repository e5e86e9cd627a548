/*
 * Hilt module that supplies the platform ConnectivityManager, looked up from the application
 * context; the cast throws if no such service comes back.
 */
package se.brinorex.di

import android.content.Context
import android.net.ConnectivityManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
abstract class ConnectivityModule {
    companion object {
        /**
         * Unscoped; each injection fetches the system service again.
         */
        @Provides
        fun connectivityManager(@ApplicationContext context: Context) =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
