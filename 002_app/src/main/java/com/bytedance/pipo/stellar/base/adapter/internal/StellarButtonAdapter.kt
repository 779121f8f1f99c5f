/*
 * Button card registration parsing JSON into BaseWidgetDO, with tracking info that includes the
 * button's own parameters.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.ButtonCardBinder
import app.ui.CardType
import app.ui.CardVisibilityUtils
import app.ui.JsonParser2
import app.ui.TrackingInfo
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO
import com.bytedance.pipo.stellar.base.model.CardDO

class StellarButtonAdapter : StellarBaseCardAdapter<BaseWidgetDO>(
    ButtonCardBinder(),
    CardType.CARD_BUTTON.value,
    dataParser = { JsonParser2.parseJson(it, BaseWidgetDO::class.java) },
){
    // Combines the card's tracking data with the widget's trackingParams; null data gives null
    // params.
    override fun getTrackingInfo(cardDO: CardDO, data: Any?): TrackingInfo {
        val button = data as BaseWidgetDO?
        return CardVisibilityUtils.fromCard(cardDO, button?.trackingParams)
    }
}
