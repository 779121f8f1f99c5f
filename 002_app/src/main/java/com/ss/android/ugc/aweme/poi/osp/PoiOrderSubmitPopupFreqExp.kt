/*
 * Holds the popup frequency experiment: a model with an optional show flag and a time/frequency
 * pair, read once through ExperimentHelper with DEFAULT (show, no frequency control).
 */
package com.ss.android.ugc.aweme.poi.osp

import app.ui.ExperimentHelper
import app.ui.SerializedName

object PoiOrderSubmitPopupFreqExp {

    class PoiOrderSubmitPopupFreqExpModel(
        @SerializedName("should_show")
        val shouldShow: Boolean?,
        @SerializedName("frequency_control")
        val frequencyControl: FrequencyModel?
    )

    class FrequencyModel(
        @SerializedName("time")
        val time: Int,
        @SerializedName("frequency")
        val frequency: Int
    )

    /**
     * lazy defers the read until first access, which comes after DEFAULT below is initialized.
     */
    val lazyConfig = lazy {
        val default = DEFAULT
        ExperimentHelper.getValue(default)
    }

    val DEFAULT = PoiOrderSubmitPopupFreqExpModel(shouldShow = true, frequencyControl = null)
}
