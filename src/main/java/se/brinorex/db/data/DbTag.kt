/*
 * Value record of a numeric id and two strings, compared field by field.
 */
package se.brinorex.db.data

data class DbTag(
    val id: Long,
    val slug: String,
    val key: String
)
