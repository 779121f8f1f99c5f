/*
 * Wraps a list of TakoNimbleConfig entries, defaulting to empty when none are given.
 */
package com.ss.android.ugc.aweme.tako.nimblecard.experiment

import X._02u2

class TakoNimbleConfigData(
    @field:_02u2("config_list")
    @JvmField
    val configList: List<TakoNimbleConfig> = emptyList(),
)
