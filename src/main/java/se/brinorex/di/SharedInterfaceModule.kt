/*
 * Binds ThemeInterface to the singleton AppStateRepository, so theme consumers reach that
 * repository's state only through the interface.
 */
package se.brinorex.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import se.brinorex.pages.theme.ThemeInterface
import se.brinorex.repository.AppStateRepository

@Module
abstract class SharedInterfaceModule {

    companion object {

        @Singleton
        @Provides
        fun provideThemeInterface(appStateRepository: AppStateRepository): ThemeInterface =
            appStateRepository
    }
}
