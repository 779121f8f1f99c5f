/*
 * Both lazies hold constants: sampling is 0.0f and logging is disabled.
 */
package com.ss.android.ugc.aweme.experiment

object LiveHeadAnimDowngradeLoggerSamplingExp {

    val DEFAULT = 0.0f

    val samplingValue by lazy {
        DEFAULT
    }

    val isLoggerEnable by lazy {
        false
    }

}
