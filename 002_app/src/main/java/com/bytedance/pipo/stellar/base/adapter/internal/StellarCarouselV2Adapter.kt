/*
 * Second carousel registration: CarouselCard for its card type, with card JSON parsed into
 * CarouselV2DO.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardType
import app.ui.CarouselCard
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.CarouselV2DO

class StellarCarouselV2Adapter : StellarBaseCardAdapter<CarouselV2DO>(
    CarouselCard(),
    CardType.CARD_CAROUSEL_V2.value,
    dataParser = { JsonParser2.parseJson(it, CarouselV2DO::class.java) },
)
