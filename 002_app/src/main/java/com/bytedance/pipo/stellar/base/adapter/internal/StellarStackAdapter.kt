package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardBindContext
import app.ui.StackCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarStackAdapter : StellarBaseCardAdapter<ContainerCardDO>(StackCardBinder(), StellarCardType.CONTAINER_STACK.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(25)) {
    override fun setChildListeners(cardBindContext: CardBindContext<ContainerCardDO>) {
        editStickerScene.let  {
            if (it is StackCardBinder) {
                it.clickHandler = {
                    itemCallee.onItemClick(cardBindContext.position, it, cardBindContext)
                }
            }
        }
    }
}
