/*
 * Wraps AuthDao to expose the stored auth record and its tokens as flows, plus suspend calls that
 * insert, update, read and delete it. Login and onboarding state are derived by mapping the
 * refresh and temp token flows to non-null checks. Each write logs under one Timber tag before
 * delegating.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import se.brinorex.db.dao.AuthDao
import se.brinorex.db.data.DbAuth
import timber.log.Timber

@Singleton
class AuthRepository @Inject constructor(private val authDao: AuthDao) {

    private val tag = "AuthSession"


    val authToken: Flow<String?> = authDao.accessTokenFlow()

    val refreshToken: Flow<String?> = authDao.refreshTokenFlow()

    val tempToken: Flow<String?> = authDao.tempTokenFlow()

    val auth: Flow<DbAuth?> = authDao.getAuthFlow()

    /**
     * Emits true for each non-null refresh token, so a record holding only an access token still
     * reads as logged out.
     */
    val isLoggedIn: Flow<Boolean> = flow {
        refreshToken.collect {
            emit(it != null)
        }
    }

    val onboard: Flow<Boolean> = flow {
        tempToken.collect {
            emit(it != null)
        }
    }

    suspend fun insertAuthToken(auth: DbAuth): Long {
        Timber.tag(tag).d("Insert AuthToken")
        return authDao.clearAndInsertAuth(auth)
    }

    suspend fun updateAuthToken(auth: DbAuth) {
        Timber.tag(tag).d("Update AuthToken")
        authDao.updateAuth(auth)
    }

    suspend fun updateAuthToken(token: String) {
        Timber.tag(tag).d("Update AuthToken")
        // With no stored record the new token is dropped; otherwise only accessToken changes, on a
        // copy of the current record.
        authDao.getCurrentAuth()?.let {
            authDao.updateAuth(it.copy(accessToken = token))
        }
    }

    fun getAccessToken() = authDao.accessTokenSync()
    fun getTempTokenSync() = authDao.tempTokenSync()

    suspend fun getAuth() = authDao.getCurrentAuth()

    suspend fun clearAuth() {
        Timber.tag(tag).d("clearAuth()")
        authDao.deleteAuth()
    }
}
