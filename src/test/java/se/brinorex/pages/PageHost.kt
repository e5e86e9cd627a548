package se.brinorex.pages

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.reflect.KClass
import org.robolectric.Robolectric
import se.brinorex.components.BaseViewModel
import se.brinorex.components.BottomNavigationViewModel
import se.brinorex.di.ConnectivityModule
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.NetworkRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.theme.BrinorexTheme

/**
 * Shows a page in an activity with its view models made up front from the graph, as the app's
 * Hilt component would make them; hiltViewModel() then finds them in the store.
 */
class PageHost(val graph: StubGraph, vararg models: (PageHost) -> ViewModel) {
    val appState = AppStateRepository(graph.context, NetworkRepository(ConnectivityModule.connectivityManager(graph.context)))
    private val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }

    init {
        val makers = listOf<(PageHost) -> ViewModel>(
            { BaseViewModel(it.appState, OrganizationRepository(it.graph.context, it.graph.pcp, it.graph.authRepository, it.appState)) },
            { BottomNavigationViewModel(it.graph.charging, it.appState) },
        ) + models
        for (make in makers) {
            val model = make(this)
            ViewModelProvider.create(owner.viewModelStore, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras) = model as T
            })[model::class]
        }
    }

    fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BrinorexTheme {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
            }
        }
    }
}
