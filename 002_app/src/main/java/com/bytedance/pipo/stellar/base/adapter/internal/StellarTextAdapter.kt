package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.StellarCardType
import app.ui.TextCardBinder
import com.bytedance.pipo.stellar.base.model.TextDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarTextAdapter : StellarBaseCardAdapter<TextDO>(TextCardBinder(), StellarCardType.CARD_TYPE_TEXT.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(26))
