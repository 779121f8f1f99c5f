/*
 * Holds one search-history entry: keyword, owning user ID and millisecond timestamp.
 */
package app.ui

data class SearchHistoryItem(
    val keyword: String,
    val userId: String,
    val timestamp : Long
)
