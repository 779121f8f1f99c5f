package com.bytedance.pipo.stellar.base.adapter.internal

import app.ui.CardBindContext
import app.ui.ListViewCardBinder
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarListViewAdapter : StellarBaseCardAdapter<ContainerCardDO>(ListViewCardBinder(), StellarCardType.CONTAINER_LIST.value, viewCreator = AFwS205S0000000_32_I1.`get$arr$`(21)) {
    override fun setChildListeners(cardBindContext: CardBindContext<ContainerCardDO>) {
        editStickerScene.let {
            if(it is ListViewCardBinder) {
                it.clickHandler = {itemModel, view, position -> itemCallee.onItemClick(position, view) }
                it.longClickHandler = {itemModel, view, position -> itemCallee.onItemLongClick(position, view) }
            }
        }
    }
}
