/*
 * Supplies fixed String values to the singleton Hilt graph. Each one is told apart by a @Named
 * qualifier, because several unqualified String bindings would clash. The "insider-client" value
 * is the one the application class hands to Insider.
 */
package se.brinorex

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
abstract class StringModule {

    companion object {
        @Provides
        @Named("insider-client")
        fun providerInsiderClientId(): String = "YOUR_INSIDER_PARTNER_NAME"

        @Provides
        @Named("client-type")
        fun provideClientType(): String = "Live"

        @Provides
        @Named("app-client-id")
        fun provideAppClientId(): String = "00000000-0000-0000-0000-000000000000"
    }
}
