/*
 * Cell that renders a DisclaimerState row through a SearchLandingPageDisclaimerAssem, inheriting
 * the inflation behaviour of SearchUltimateInflateBaseCell.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.ActualReceiver;
import app.ui.DisclaimerState;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchUltimateInflateBaseCell;

public final class SearchLandingPageDisclaimerCell extends SearchUltimateInflateBaseCell<DisclaimerState> {
    @Override
    public final ReusedUISlotAssem<? extends ActualReceiver> createAssem() {
        return new SearchLandingPageDisclaimerAssem();
    }
}
