/*
 * Holds stack-collection and feed-sampling settings as an immutable data class, with each field
 * annotated by _02u2 under a key equal to its own name, plus a no-argument constructor that
 * supplies defaults.
 */
package com.bytedance.pumbaa.utility.service

import X._02u2

data class CrossStackConfig(
        @_02u2("enableCollectStack")
        val enableCollectStack: Boolean,
        @_02u2("stackMaxCount")
        val stackMaxCount: Int,
        @_02u2("stackCollectMode")
        val stackCollectMode: Int,
        @_02u2("stackSamplingRate")
        val stackSamplingRate: Double,
        @_02u2("stackSource")
        val stackSource: String?,
        @_02u2("enableReturnSampleStatus")
        val enableReturnSampleStatus: Boolean,
        @_02u2("enableInjectPauseStatus")
        val enableInjectPauseStatus: Boolean,
        @_02u2("feedSamplingRate")
        val feedSamplingRate: Double,
        @_02u2("feedOptMode")
        val feedOptMode: Int
) {
        /**
         * The no-argument constructor gives these defaults: collection off, at most 5 stacks, mode
         * 0, stack sampling 0.0, no stack source, both status switches off, feed sampling 1.0 and
         * feed mode 0.
         */
        constructor()
                : this(
                enableCollectStack = false,
                stackMaxCount = 5,
                stackCollectMode = 0,
                stackSamplingRate = 0.0,
                stackSource = null,
                enableReturnSampleStatus = false,
                enableInjectPauseStatus = false,
                feedSamplingRate = 1.0,
                feedOptMode = 0
        )

}
