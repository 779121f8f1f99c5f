package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonKey
import kotlin.jvm.internal.AFwS147S0000000_25_I1

object TtlsStandardUiExperiment {

    data class TtlsStandardUiConfigModel(
        @field:JsonKey("ttls_standard_ui_rating_input")
        val ratingInput: Int? = null,
        @field:JsonKey("ttls_standard_ui_rating_bar")
        val ratingBar: Int? = null,
    )

    @JvmField
    val defaultConfig = TtlsStandardUiConfigModel()

    @JvmField
    val lazyConfig = lazy(AFwS147S0000000_25_I1.`get$arr$`(193))

}
