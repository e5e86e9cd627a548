/*
 * Hands out the activity's ViewModelStore, so view models kept in it are scoped to the activity.
 */
package se.brinorex.application

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
