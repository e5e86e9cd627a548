/*
 * Supplies the string bound under the "client-id" qualifier as a fixed literal.
 */
package se.brinorex.di

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class StringModule {
    companion object {
        @Provides
        @Named("client-id")
        fun providerClientId(): String = "YOUR_CLIENT_ID"
    }
}
