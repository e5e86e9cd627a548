/*
 * Holds nullable auth tokens, the subject type and an updating flag; id defaults to 0 and is
 * marked for auto-generation.
 */
package se.brinorex.db.data

import androidx.room.PrimaryKey
import se.brinorex.network.data.auth.SubjectType

data class DbAuth(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val accessToken: String?,
    val idToken: String?,
    val refreshToken: String?,
    val tempAuthToken: String?,
    val subjectType: SubjectType,
    val isUpdating: Boolean = false,
)
