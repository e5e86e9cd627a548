package se.brinorex

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
abstract class UrlModule {

    /**
     * Companion-object providers let Dagger call them without instantiating the abstract module;
     * the qualifier picks the injected URL. A URL chosen in the debug environment picker
     * (SharedPreferences "brinorex", keys "emsp" and "pcp") wins over the built-in one.
     */
    companion object {
        @Provides
        @Named("eMSP")
        fun provideEMSPUrl(@ApplicationContext context: Context): String =
            context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
                .getString("emsp", null) ?: "https://digitalchannels.fuelapp.example/"

        @Provides
        @Named("pcp")
        fun providePcpUrl(@ApplicationContext context: Context): String =
            context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
                .getString("pcp", null) ?: "https://pcpapi.fuelapp.example/"
    }
}
