/*
 * isEnable returns config, whose factory lambda yields DEFAULT, which is true.
 */
package com.ss.android.ugc.aweme.experiment

import X.LazyFactory

object LiveOptFluencyExp {

    const val DEFAULT = true

    val config by LazyFactory.create { DEFAULT }

    @JvmStatic
    fun isEnable() = config
}
