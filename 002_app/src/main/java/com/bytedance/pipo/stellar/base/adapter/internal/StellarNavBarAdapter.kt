package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.NavBarCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.NavBarDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarNavBarAdapter : StellarBaseCardAdapter<NavBarDO>(NavBarCardBinder(), StellarCardType.CARD_NAV.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(24), defaultBackground = "-1") {
}
