/*
 * Pairs a cached Result with the millisecond timestamp taken when it was stored.
 */
package app.ui

data class ResultCacheEntry(val result: Result<Any?>, val timestamp: Long)
