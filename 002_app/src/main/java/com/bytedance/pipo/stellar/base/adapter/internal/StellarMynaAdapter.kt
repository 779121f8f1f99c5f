package com.bytedance.pipo.stellar.base.adapter.internal

import android.view.View
import app.ui.CardBindContext
import app.ui.MynaCard
import app.ui.StellarCardType
import com.bytedance.pipo.stellar.base.card.MynaViewData
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class StellarMynaAdapter : StellarBaseCardAdapter<MynaViewData>(MynaCard(), StellarCardType.CARD_MYNA.value, StellarCardType.CARD_WEBVIEW.value, AFwS205S0000000_32_I1.`get$arr$`(23)) {
    override fun renderView(view: View, cardBindContext: CardBindContext<MynaViewData>) {
        cardBindContext.data?.let { data ->
            editStickerScene.bindData(view, data, cardBindContext.bindContext)
        }
    }
}
