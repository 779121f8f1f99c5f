package app.listeners

import app.ui.DebouncedClickListener2

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.sea.view.SeaOspBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH

import kotlin.jvm.internal.AFwS179S0000000_16_I1

open class ClickDispatcherSeaOsp(@JvmField var target: Any?, @JvmField val caseIndex: Int) : DebouncedClickListener2() {

    fun setOspSheetState(view: View) {
        val dynamic = target as SeaOspBottomWidget
        dynamic.sheetViewModel().setState(AFwS179S0000000_16_I1.`get$arr$`(878))
    }

    fun setOspSheetStateAlt(view: View) {
        val dynamic = target as SeaOspBottomWidget
        dynamic.sheetViewModel().setState(AFwS179S0000000_16_I1.`get$arr$`(878))
    }

    fun dispatchCardClick(view: View) {
        val dynamic = target as AbsCardVH
        dynamic.onCardClicked()
    }

    final override fun onClick(view: View) {
        when (caseIndex) {
            2 -> dispatchCardClick(view)
            0 -> setOspSheetState(view)
            1 -> setOspSheetStateAlt(view)
            else -> super.onClick(view)
        }
    }
}
