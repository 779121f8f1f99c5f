package com.bytedance.pipo.stellar.base.adapter.internal

import android.view.View
import app.ui.CardBindContext
import app.ui.PriceTagCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.PriceDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import online.lihon.tiktok.R

class StellarPriceTagAdapter : StellarBaseCardAdapter<PriceDO>(PriceTagCardBinder(), StellarCardType.CARD_PRICE_TAG.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(555)) {
    override fun bindCardView(view: View, cardBindContext: CardBindContext<PriceDO>) {
        // Release the binder left on a recycled view before binding a new one
        (view.getTag(R.id.card_binder) as? PriceTagCardBinder)?.let {
            it.reset()
            it.boundView = null
            it.boundData = null
        }
        view.setTag(R.id.card_binder, null)

        val apiBridge = createTrackingContext(cardBindContext)
        cardBindContext.data?.let { data ->
            val cardBinder = PriceTagCardBinder().also { it.trackingContext = apiBridge }
            cardBinder.bindData(view, data, cardBindContext.bindContext)
        }

    }
}
