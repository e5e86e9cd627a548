/*
 * Supplies logging objects: one singleton LogProvider and a singleton Timber tree built on that
 * same provider, so what the tree writes goes to the instance other injectees receive. It also
 * exposes the system clipboard service.
 */
package se.brinorex.di

import android.content.ClipboardManager
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import se.brinorex.di.logger.LogProvider
import se.brinorex.di.logger.TimberDebugProvider
import timber.log.Timber

@Module
internal class LogModule {
    companion object {

        @Singleton
        @Provides
        fun provideLogs() = LogProvider()

        @Singleton
        @Provides
        fun provideLogTree(logProvider: LogProvider): Timber.Tree =
            TimberDebugProvider(logProvider)

        /**
         * Unscoped, and the non-null cast throws if the system returns no ClipboardManager.
         */
        @Provides
        fun clipboardManager(@ApplicationContext context: Context) =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
