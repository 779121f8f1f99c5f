/*
 * List cell for nimble search cards whose assem depends on the view type. onCreateItemView records
 * the view type first, and createAssem later passes that value minus 50000 to
 * SearchNimbleCardAssem.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui;

import app.ui.SearchNimbleCardItem;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchUltimateInflateBaseCell;

public final class SearchNimbleCardCell extends SearchUltimateInflateBaseCell<SearchNimbleCardItem> {
    public int cardType;

    @Override
    public final ReusedUISlotAssem createAssem() {
        // For example, view type 50102 gives SearchNimbleCardAssem(102). If this ran before any
        // onCreateItemView, cardType would still be 0 and the argument would be -50000.
        return new SearchNimbleCardAssem(this.cardType - 50000);
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup, int viewType) {
        this.cardType = viewType;
        return onCreateItemView(viewGroup);
    }
}
