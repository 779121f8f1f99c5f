package com.ss.android.ugc.aweme.poi.uiwidget.gallery

import X._02u2
import shared.LazyFactory
import shared.LazyValue
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object PoiGalleryOptExp {
    @JvmField
    val defaultModel: PoiGalleryOptExpModel

    @JvmField
    val modelLazy: LazyValue<PoiGalleryOptExpModel>

    @JvmStatic
    fun isSrEnabled(): Boolean = modelLazy.value.enableSR == true

    class PoiGalleryOptExpModel(
        @_02u2("enable_sr")
        @JvmField
        val enableSR: Boolean? = false
    )

    init {
        defaultModel = PoiGalleryOptExpModel(false)
        modelLazy = LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(304))
    }
}
