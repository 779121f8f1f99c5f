/*
 * Holds scene names, ranking buckets and a remote-search debounce in milliseconds, defaulting to
 * empty lists and 500.
 */
package com.ss.android.ugc.aweme.mention.experiment

import X._02u2

data class HorizontalMentionMixSearchConfig(
    @_02u2("scenes")
    val scenes: List<String> = emptyList(),
    @_02u2("ranking_buckets")
    val rankingBuckets: List<Map<String, List<String>>> = emptyList(),
    @_02u2("remote_search_debounce_ms")
    val remoteSearchDebounceMs: Int = 500
)
