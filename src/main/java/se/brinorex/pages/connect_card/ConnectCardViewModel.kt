/*
 * Fetches a card-connect URL once, when the view model is created, and exposes it through the url
 * state flow. The shared app state is set to loading around the fetch and set to error when no URL
 * comes back. reloadCards asks the card repository to refresh, using the same loading bracket.
 */
package se.brinorex.pages.connect_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.CardRepository

class ConnectCardViewModel
    @Inject
    constructor(
        private val cardRepository: CardRepository,
        private val appStateRepository: AppStateRepository,
    ) : ViewModel() {
        private val tag = "ConnectCardViewModel"

        // Stays null until the first fetch returns, and stays null if that fetch yields no URL.
        val url = MutableStateFlow<String?>(null)

        init {
            viewModelScope.launch {
                appStateRepository.setLoading()
                val hmm = cardRepository.getApplyCardConnectUrl()
                if (hmm == null) {
                    appStateRepository.setError()
                }
                // Runs on the null path too, after setError, so observers still get a value.
                url.update {
                    hmm
                }
                // Passing the tag identifies this view model to the loading tracker.
                appStateRepository.stopLoading(tag)
            }
        }

        fun reloadCards() {
            viewModelScope.launch {
                appStateRepository.setLoading()
                cardRepository.refreshCards()
                appStateRepository.stopLoading(tag)
            }
        }
    }
