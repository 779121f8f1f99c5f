/*
 * Once its view exists, attaches three child assems through AssemUtils.attach: LogicAssem built
 * with this assem, the anchor row, and the description-line logic.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui

import app.ui.AssemUtils
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIContentAssem

class SearchInsideCoverAnchorAssem : ReusedUIContentAssem<SearchInsideCoverAnchorAssem>() {

    override fun onViewCreated(view: View) {
        val anchorAssem = this
        AssemUtils.attach(this, null) {
            +LogicAssem(anchorAssem)
            +SearchAnchorAssem()
            +SearchDynamicAdjustDescLinesLogicAssem()
        }
    }
}
