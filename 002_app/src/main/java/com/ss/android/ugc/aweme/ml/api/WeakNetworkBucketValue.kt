/*
 * Pairs a bucket number with a score that may be absent.
 */
package com.ss.android.ugc.aweme.ml.api

data class WeakNetworkBucketValue(
        val bucketId: Int,
        val score: Double?
)
