package se.brinorex

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
abstract class UrlModule {

    /**
     * Companion-object providers let Dagger call them without instantiating the abstract module;
     * the qualifier picks the injected URL.
     */
    companion object {
        @Provides
        @Named("eMSP")
        fun provideEMSPUrl(): String = "https://digitalchannels.fuelapp.example/"

        @Provides
        @Named("pcp")
        fun providePcpUrl(): String = "https://pcpapi.fuelapp.example/"
    }
}
