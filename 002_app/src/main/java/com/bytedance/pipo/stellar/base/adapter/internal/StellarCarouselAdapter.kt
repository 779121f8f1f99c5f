/*
 * Carousel card registration: CarouselCardBinder for the carousel type, with card JSON parsed into
 * CarouselDO.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardType
import app.ui.CarouselCardBinder
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.model.CarouselDO

class StellarCarouselAdapter : StellarBaseCardAdapter<CarouselDO>(
    CarouselCardBinder(),
    CardType.CARD_CAROUSEL.value,
    dataParser = { JsonParser2.parseJson(it, CarouselDO::class.java) },
)
