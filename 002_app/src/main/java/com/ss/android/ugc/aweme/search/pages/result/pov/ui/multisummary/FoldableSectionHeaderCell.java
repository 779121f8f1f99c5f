/*
 * Cell that renders a FoldableHeaderState row by creating a FoldableSectionHeaderAssem for its
 * slot.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.FoldableHeaderState;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class FoldableSectionHeaderCell extends SearchMultiSummaryBaseCell<FoldableHeaderState> {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new FoldableSectionHeaderAssem();
    }
}
