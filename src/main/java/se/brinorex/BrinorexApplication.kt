/*
 * Starts app-wide services once the Hilt graph is ready. onCreate plants the injected Timber tree,
 * then initializes the Insider SDK with the string qualified "insider-client".
 */
package se.brinorex

import android.app.Application
import com.useinsider.insider.Insider
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@HiltAndroidApp
class BrinorexApplication : Hilt_BrinorexApplication() {

    @Inject
    @Named("insider-client")
    lateinit var insiderClient: String

    @Inject
    lateinit var timberTree: Timber.Tree

    /**
     * Hilt injects the fields in the generated base class's onCreate. So super.onCreate() must run
     * before either lateinit field is read, or the read throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()

        // Plant the injected Timber tree
        Timber.plant(timberTree)

        // Initialize Insider SDK
        Insider.Instance.init(this, insiderClient)
    }
}
