/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for places that expect a
 * function that produces a factory.
 */
package se.brinorex.application

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
