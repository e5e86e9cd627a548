/*
 * Relays filter screen actions to FilterRepository, launching each call in viewModelScope so
 * pending work is cancelled when the ViewModel is cleared. Tag loading starts once at
 * construction. None of the action methods return anything, so callers watch state through the
 * repository flows exposed here.
 */
package se.brinorex.pages.map.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import se.brinorex.db.data.DbTag
import se.brinorex.network.data.station.Tag
import se.brinorex.network.data.station.TagUI
import se.brinorex.repository.FilterRepository
import se.brinorex.util.AsyncResult
import timber.log.Timber

class StationFilterScreenViewModel @Inject constructor(
    private val filterRepository: FilterRepository,
) : ViewModel() {

    val stationTags: Flow<AsyncResult<List<TagUI>>> = filterRepository.ui
    val slugs: Flow<List<DbTag>> = filterRepository.savedSlugs

    init {
        Timber.tag("StationFilterScreenViewModel").d("init()")
        getUiFlow()
    }

    private fun getUiFlow() {
        viewModelScope.launch {
            filterRepository.loadStationTags()
        }
    }

    /**
     * Only tag.tag reaches the repository, so the rest of the Tag is dropped.
     */
    fun toggleSlug(tag: Tag, key: String) {
        viewModelScope.launch {
            filterRepository.toggleSlug(tag.tag, key)
        }
    }

    fun clearSlugs() {
        viewModelScope.launch {
            filterRepository.clearSlugs()
        }
    }

    /**
     * A null tag is forwarded unchanged along with the whole tags list.
     */
    fun onSliderChange(tag: Tag?, key: String, tags: List<Tag>) {
        viewModelScope.launch {
            filterRepository.toggleSliderTag(tag, key, tags)
        }
    }
}
