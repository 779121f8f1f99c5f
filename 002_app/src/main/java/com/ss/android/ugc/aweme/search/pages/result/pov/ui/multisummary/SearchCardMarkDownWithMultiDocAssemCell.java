/*
 * Cell that renders a MarkDownDocState by creating a SearchCardMarkDownWithMultiDocAssem for its
 * slot.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.MarkDownDocState;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public final class SearchCardMarkDownWithMultiDocAssemCell extends SearchMultiSummaryBaseCell<MarkDownDocState> {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new SearchCardMarkDownWithMultiDocAssem();
    }
}
