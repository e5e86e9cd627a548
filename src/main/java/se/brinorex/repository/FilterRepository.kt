/*
 * Stores the user's selected station filter slugs in the local database and the available station
 * tags fetched over the network, and merges both into TagUI models. The ui flow emits again
 * whenever the saved slugs change or loadStationTags publishes a new result. Until loadStationTags
 * is called, the tags side stays Loading. The toggle and clear methods write only through the DAO,
 * and savedSlugs then carries those changes into ui.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import se.brinorex.db.dao.FilterDao
import se.brinorex.db.data.DbTag
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.station.Tag
import se.brinorex.network.data.station.TagData
import se.brinorex.network.data.station.TagUI
import se.brinorex.util.AsyncResult
import timber.log.Timber

@Singleton
class FilterRepository @Inject constructor(
    private val filterDao: FilterDao,
    private val emobilityEndpoints: EMobilityEndpoints,
) {

    val savedSlugs: Flow<List<DbTag>> = filterDao.getSlugsFlow()

    /**
     * Starts as Loading, so ui can emit as soon as savedSlugs yields its first list.
     */
    private val tags = MutableStateFlow<AsyncResult<List<TagData>>>(AsyncResult.Loading)

    /**
     * Each tag is converted with the full saved-slug list, so a change on either side rebuilds
     * every TagUI.
     */
    val ui: Flow<AsyncResult<List<TagUI>>> = savedSlugs.combineTransform(tags) { slugs, tags ->

        emit(
            tags.mapData { tagList ->
                tagList.map { tagData ->
                    tagData.toTagUI(slugs)
                }
            }
        )
    }

    /**
     * Deletes every saved slug that matches any tag in allTags, then adds tag under key, or adds
     * nothing if tag is null. For example, with saved [a, x], allTags [a, b] and tag b, this
     * deletes a, adds b and leaves x alone.
     */
    suspend fun toggleSliderTag(tag: Tag?, key: String, allTags: List<Tag>) {
        filterDao
            .getSlugs()
            .filter { dbTag ->
                allTags.any { sliderTag ->
                    sliderTag.tag == dbTag.slug
                }
            }
            .let {
                filterDao.deleteAndAdd(it, tag?.let { tag ->
                    DbTag(
                        0L,
                        tag.tag,
                        key
                    )
                })
            }
    }

    suspend fun toggleSlug(slug: String, key: String) {
        Timber.d("Toggle slug $slug")

        // Only the first saved entry with this slug is matched, so a duplicate would stay after
        // the delete.
        val exisingTag = filterDao.getSlugs()
            .firstOrNull {
                it.slug == slug
            }

        if (exisingTag != null) {
            Timber.d("Delete slug $slug")
            filterDao.delete(exisingTag)

            LogItem.FirebaseEvent(
                FirebaseEventType.StationFilterOff, mapOf("slug" to slug)
            )
        } else {
            Timber.d("Insert slug $slug")
            filterDao.insert(
                DbTag(
                    0L,
                    slug,
                    key
                )
            )

            LogItem.FirebaseEvent(
                FirebaseEventType.StationFilterOn, mapOf("slug" to slug)
            )
        }
    }

    suspend fun clearSlugs() {
        Timber.d("Clear slugs")
        filterDao.clear()
    }

    suspend fun loadStationTags() {
        try {
            Timber.tag("FilterRepository").d("loadStationTags()")
            // The new result replaces the previous one, so a later successful call turns an Error
            // back into Success.
            tags.emit(
                AsyncResult.Success(
                    emobilityEndpoints.stationTags()
                )
            )
        } catch (e: Exception) {
            Timber.e(e)

            // The failure is not rethrown; ui receives the exception's text as an Error instead.
            tags.emit(AsyncResult.Error(e.toString()))
        }
    }
}
