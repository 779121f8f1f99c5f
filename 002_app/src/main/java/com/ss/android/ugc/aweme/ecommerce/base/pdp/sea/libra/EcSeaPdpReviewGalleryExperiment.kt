/*
 * Turns the integer switches in the "ec_sea_pdp_review_gallery_config" setting into two booleans.
 * Both are computed from configLazy once, when the object is initialised.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra

import app.LazyFactory
import app.ui.SerializedName
import com.bytedance.ies.abmock.SettingsManager

object EcSeaPdpReviewGalleryExperiment {
    val defaultConfig = Config(0, 0)

    val configLazy = LazyFactory.create {
        SettingsManager.LIZLLL().LJIIIIZZ(
            "ec_sea_pdp_review_gallery_config",
            Config::class.java,
            defaultConfig
        ) ?: defaultConfig
    }



    /**
     * 是否开启Add to cart and buy now
     */
    val addToCartAndBuyNowEnabled = configLazy.value.addToCartAndBuyNowEnable == 1

    /**
     * 是否开启新UI样式
     */
    val newUIStyleEnabled = configLazy.value.newUIStyleEnable == 1

    /**
     * The switches are Int, and only the value 1 turns a feature on. A value of 0, 2 or any other
     * number reads as off.
     */
    data class Config(
        @SerializedName("add_to_cart_and_buy_now_enable")
        val addToCartAndBuyNowEnable: Int = 0,

        @SerializedName("new_ui_style_enable")
        val newUIStyleEnable: Int = 0
    )
}
