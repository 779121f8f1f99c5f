/*
 * Carries entry, page, request, author, thought and follow-status values; enterFrom, enterPosition
 * and followStatus are non-null.
 */
package app.ui

data class ThoughtPlayMobParams(
    val enterFrom: String,
    val enterPosition: String,
    val previousPage: String?,
    val requestId: String?,
    val authorId: String?,
    val thoughtId: String?,
    val followStatus: String,
    val followStatusRelation: Int?
)
