/*
 * Config groups four apply-phase upload timeouts: total request, socket connect, read and write.
 * configLazy hands out defaultConfig, where all four are zero.
 */
package com.ss.android.ugc.aweme.settings

import X._02u2

object StudioVideoUpload1001TimeoutAB {
    /**
     * Each field's _02u2 string is the key for that timeout, and every field defaults to zero when
     * not given.
     */
    class Config(
        @_02u2("BDFileUploadApplyPhaseTotalRequestTimeout")
        val fileUploadApplyPhaseTotalRequestTimeout: Int = 0,
        @_02u2("BDFileUploadApplyPhaseSocketConnTimeout")
        val fileUploadApplyPhaseSocketConnTimeout: Int = 0,
        @_02u2("BDFileUploadApplyPhaseSocketReadTimeout")
        val fileUploadApplyPhaseSocketReadTimeout: Int = 0,
        @_02u2("BDFileUploadApplyPhaseSocketWriteTimeout")
        val fileUploadApplyPhaseSocketWriteTimeout: Int = 0
    )

    /**
     * Lazy so that defaultConfig, declared after it, is assigned before the first read.
     */
    val configLazy: Lazy<Config> = lazy { defaultConfig }
    val defaultConfig = Config(
        fileUploadApplyPhaseTotalRequestTimeout = 0,
        fileUploadApplyPhaseSocketConnTimeout = 0,
        fileUploadApplyPhaseSocketReadTimeout = 0,
        fileUploadApplyPhaseSocketWriteTimeout = 0
    )
}
