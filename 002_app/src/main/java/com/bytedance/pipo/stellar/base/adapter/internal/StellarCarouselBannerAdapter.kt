/*
 * Carousel banner card adapter that binds through CarouselBannerCard and builds its tracking
 * context from the host's.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import android.view.View
import app.ui.BaseCard2
import app.ui.ActionTrackingContext
import app.ui.CardBindItem
import app.ui.CardType
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.card.CarouselBannerCard
import com.bytedance.pipo.stellar.base.model.CarouselBannerDO

class StellarCarouselBannerAdapter : StellarBaseCardAdapter<CarouselBannerDO>(
    CarouselBannerCard(),
    CardType.CAROUSEL_CARD_BANNER.value,
    dataParser = { JsonParser2.parseJson(it, CarouselBannerDO::class.java) },
) {

    // Binds only when parsing produced data; the card is cast to BaseCard2 and given the item's
    // bind context.
    override fun bindItemContent(view: View, cardBindItem: CardBindItem<CarouselBannerDO>) {
        cardBindItem.data?.let {
            (card as BaseCard2).bindView(view, it, cardBindItem.bindContext)
        }
    }

    // Copies the host context's fields. Without a host, enabled defaults to true and the rest stay
    // null. onSetSuccess is always a non-null wrapper, which then does nothing.
    override fun createTrackingContext(item: CardBindItem<CarouselBannerDO>): ActionTrackingContext {
        val parentContext = getCardHost()?.getTrackingContext()
        return ActionTrackingContext(
            lifecycleOwner = parentContext?.lifecycleOwner,
            buttonBinder = parentContext?.buttonBinder,
            onSetSuccess = {
                parentContext?.onSetSuccess?.invoke()
            },
            enabled = parentContext?.enabled ?: true,
            onUnbind = parentContext?.onUnbind
        )
    }
}
