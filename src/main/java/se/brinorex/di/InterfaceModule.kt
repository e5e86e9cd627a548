/*
 * Dagger module whose companion object is empty, so it adds no bindings.
 */
package se.brinorex.di

import dagger.Module

@Module
abstract class InterfaceModule {
    companion object {

    }
}
