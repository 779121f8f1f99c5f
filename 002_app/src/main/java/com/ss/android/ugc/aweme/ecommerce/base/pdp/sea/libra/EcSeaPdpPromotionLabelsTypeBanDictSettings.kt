/*
 * Supplies lists of promotion label type IDs read from the
 * "ec_sea_pdp_promotion_labels_type_ban_dict" setting. There is one list each for product detail,
 * sku and one-step order submit.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra

import app.ui.SerializedName
import com.bytedance.ies.abmock.SettingsManager

object EcSeaPdpPromotionLabelsTypeBanDictSettings {

    val defaultModel = EcSeaPdpPromotionLabelsTypeBanDictModel()

    /**
     * Each call repeats the SettingsManager lookup instead of caching it here, and returns
     * defaultModel when the lookup yields null.
     */
    fun getBanDictModel(): EcSeaPdpPromotionLabelsTypeBanDictModel {
        return SettingsManager.LIZLLL().LJIIIIZZ(
            "ec_sea_pdp_promotion_labels_type_ban_dict",
            EcSeaPdpPromotionLabelsTypeBanDictModel::class.java,
            defaultModel
        ) ?: defaultModel
    }

    /**
     * The defaults apply when the model is built without arguments. So defaultModel carries [8]
     * for product detail and order submit, and four IDs for sku.
     */
    data class EcSeaPdpPromotionLabelsTypeBanDictModel(
        @SerializedName("product_detail")
        val productDetailBanList: List<Int> = listOf(8),
        @SerializedName("sku")
        val skuBanList: List<Int> = listOf(29, 74, 161, 162),
        @SerializedName("one_step_order_submit")
        val oneStepOrderSubmitBanList: List<Int> = listOf(8),
    )

}
