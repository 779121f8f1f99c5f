/*
 * Adaption component for the friends detail cell. It names the cell, logs the current adaption
 * result when a holder is selected, and answers ability lookups for only one key.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption;

import app.ui.Ability;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FriendsV3DetailCellAdaptionComponent extends CellAdaptionComponentV2 {
    @Override
    public final String getCellName() {
        return "feed_friends_detail_cell";
    }

    @Override
    public final void onHolderSelect(int position, Aweme aweme) {
        logAdaptionResult(getVideoAdaptionResult(), "5. holder select (for bad case)");
    }

    @Override
    public final Ability provideAbility(String key) {
        if (key.hashCode() != 1917770024) {
            return null;
        }
        return this;
    }
}
