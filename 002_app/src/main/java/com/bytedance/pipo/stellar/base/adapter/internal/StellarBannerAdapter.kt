/*
 * Banner card registration: BannerCardBinder for the banner type, parsing card JSON into BannerDO.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.BannerCardBinder
import app.ui.CardType
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.BannerDO

class StellarBannerAdapter : StellarBaseCardAdapter<BannerDO>(
    BannerCardBinder(),
    CardType.CARD_BANNER.value,
    dataParser = { JsonParser2.parseJson(it, BannerDO::class.java) },
)
