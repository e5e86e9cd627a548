/*
 * Supplies CreationExtras for view model creation. It prefers a producer given by the caller and
 * otherwise uses the activity's default extras.
 */
package se.brinorex.application

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // The activity default is read only when extrasProducer is null, since the producer's own
        // result is non-null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
