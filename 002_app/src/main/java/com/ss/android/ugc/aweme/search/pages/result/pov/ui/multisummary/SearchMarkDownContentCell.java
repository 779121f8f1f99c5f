/*
 * Cell that renders a MarkDownContentState through a SearchMarkDownContentAssem; it is not final,
 * so subclasses can extend it while createAssem stays fixed.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.ActualReceiver;
import app.ui.MarkDownContentState;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchUltimateInflateBaseCell;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;

public class SearchMarkDownContentCell extends SearchUltimateInflateBaseCell<MarkDownContentState> {
    @Override
    public final ReusedUISlotAssem<? extends ActualReceiver> createAssem() {
        return new SearchMarkDownContentAssem();
    }
}
