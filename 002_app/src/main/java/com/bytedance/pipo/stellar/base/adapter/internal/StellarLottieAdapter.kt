package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.LottieCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.LottieDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarLottieAdapter : StellarBaseCardAdapter<LottieDO>(LottieCardBinder(), StellarCardType.CARD_LOTTIE.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(22))
