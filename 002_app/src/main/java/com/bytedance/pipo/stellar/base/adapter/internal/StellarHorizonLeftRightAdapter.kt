/*
 * Horizontal left-right card registration: HorizonCardHolder for its type, with card JSON parsed
 * into HorizonLeftRightDO.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardType
import app.ui.HorizonCardHolder
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.HorizonLeftRightDO

class StellarHorizonLeftRightAdapter : StellarBaseCardAdapter<HorizonLeftRightDO>(
    HorizonCardHolder(),
    CardType.CARD_HORIZON_LEFT_RIGHT.value,
    dataParser = { JsonParser2.parseJson(it, HorizonLeftRightDO::class.java) },
)
