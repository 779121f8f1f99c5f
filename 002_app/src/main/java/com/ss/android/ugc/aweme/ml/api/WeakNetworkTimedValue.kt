/*
 * Holds an optional score for a span between two millisecond timestamps.
 */
package com.ss.android.ugc.aweme.ml.api

data class WeakNetworkTimedValue(
        val intervalStartMs: Long,
        val intervalEndMs: Long,
        val score: Double?
)
