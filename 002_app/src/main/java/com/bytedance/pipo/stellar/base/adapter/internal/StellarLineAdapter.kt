package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.ContainerCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarLineAdapter : StellarBaseCardAdapter<ContainerCardDO>(ContainerCardBinder(), StellarCardType.CONTAINER_LINE.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(20))
