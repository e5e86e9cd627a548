/*
 * Builds a TransactionPagingSource from both endpoint interfaces. The provider is unscoped, so
 * each injection creates a new source over the same singleton endpoint clients.
 */
package se.brinorex.di

import dagger.Module
import dagger.Provides
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.PCPEndpoints
import se.brinorex.pages.transactions.TransactionPagingSource

@Module
internal class PagingModule {

    companion object {

        @Provides
        fun provideTransactionPagingSource(
            emobilityEndpoints: EMobilityEndpoints,
            pcpEndpoints: PCPEndpoints
        ): TransactionPagingSource {
            return TransactionPagingSource(
                emobilityEndpoints, pcpEndpoints
            )
        }
    }
}
