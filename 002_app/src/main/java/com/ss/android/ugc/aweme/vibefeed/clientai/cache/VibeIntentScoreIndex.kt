package com.ss.android.ugc.aweme.vibefeed.clientai.cache

import X._02u2

/**
 * Index of cached score keys; evicts the oldest entries by timestamp once it holds more than 200.
 */
class VibeIntentScoreIndex {
    @field:_02u2("items")
    var items: MutableList<IndexItem> = mutableListOf()

    data class IndexItem(
        @field:_02u2("key") val storageKey: String,
        @field:_02u2("ts") val timestamp: Long
    ) {
        constructor() : this("", 0L)
    }

    /**
     * Add the key+timestamp and if overflow, returns removed keys to delete (oldest first).
     */
    fun addAndTrim(
        ts: Long,
        storageKey: String
    ): List<String> {
        // Drops any earlier entry for this key, so each key appears once and re-adding refreshes
        // its timestamp.
        items.removeAll { it.storageKey == storageKey }
        items.add(IndexItem(storageKey, ts))
        if (items.size <= 200) return emptyList()
        // Over 200, sort oldest first and cut the excess: 203 items drop the 3 oldest keys,
        // returned for deletion.
        items.sortBy { it.timestamp }
        val overflow = items.size - 200
        val removed = items.take(overflow).map { it.storageKey }
        repeat(overflow) { items.removeAt(0) }
        return removed
    }
}
