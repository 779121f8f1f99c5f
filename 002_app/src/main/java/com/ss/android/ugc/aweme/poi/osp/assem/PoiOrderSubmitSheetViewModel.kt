/*
 * Holds sheet state plus a sheetDismissed flag; updateState sets an unchanged copy only when
 * sheetState is the identical StateMode instance given, since !== compares identity.
 */
package com.ss.android.ugc.aweme.poi.osp.assem

import app.ui.PriceBreakdownFormatter
import app.ui.StateMode
import com.bytedance.assem.arch.viewModel.AssemViewModel

/**
 * sheet实例，当前状态以及需要控制的数据
 */
class PoiOrderSubmitSheetViewModel : AssemViewModel<PriceBreakdownFormatter>() {

    override fun defaultState() = PriceBreakdownFormatter()

    var sheetDismissed = false

    fun updateState(stateMode: StateMode) {
        if (state.sheetState !== stateMode) return
        setState {
            copy()
        }
    }
}
