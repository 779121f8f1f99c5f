package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.ImageCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.ImageDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarImageAdapter : StellarBaseCardAdapter<ImageDO>(ImageCardBinder(), StellarCardType.CARD_IMAGE.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(19))
