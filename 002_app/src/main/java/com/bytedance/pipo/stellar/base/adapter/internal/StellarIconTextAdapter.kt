package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.IconTextCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.IconTextCardDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarIconTextAdapter : StellarBaseCardAdapter<IconTextCardDO>(IconTextCardBinder(), StellarCardType.CARD_TYPE_ICON_WITH_TEXT.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(18))
