/*
 * Keeps two reloadable network states, a status page and a version check, each in a
 * MutableLoadFlow whose load step wraps a PCPEndpoints call in networkCall. Callers can replace
 * the page state with a mocked success or set either state to null, which is how dismissing a
 * message works.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.auth.Page
import se.brinorex.network.data.messages.VersionResponse
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow
import se.brinorex.util.networkCall

@Singleton
class MessagesRepository @Inject constructor(private val pcpEndpoints: PCPEndpoints) {
    private val tag = "MessagesRepository"

    val systemStatus: MutableLoadFlow<AsyncResult<Page>> = MutableLoadFlow(logTag = "MessagesRepository", load = {
        networkCall { pcpEndpoints.getPage(56) }
    })

    val versionStatus: MutableLoadFlow<AsyncResult<VersionResponse>> = MutableLoadFlow(logTag = "MessagesRepository", load = {
        networkCall { pcpEndpoints.getVersionStatus() }
    })

    /**
     * Puts Page.mocked into the page state as a success without any network request.
     */
    fun setDebugMessage() {
        systemStatus.update {
            AsyncResult.Success(Page.mocked)
        }
    }

    fun dismissSystemStatusMessage() {
        systemStatus.update { null }
    }

    fun dismissUpgradeMessage() {
        versionStatus.update { null }
    }
}
