/*
 * Show listener for the AI overview view holder: each onShow clears the holder's lastShownState
 * and logs an overview show, and onHide does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.aioverview.SmartSearchAIOverviewViewHolderNew;

public final class AIOverviewShowListener implements ShowListener {
    public final SmartSearchAIOverviewViewHolderNew holder;

    public AIOverviewShowListener(SmartSearchAIOverviewViewHolderNew smartSearchAIOverviewViewHolderNew) {
        this.holder = smartSearchAIOverviewViewHolderNew;
    }

    @Override
    public final void onHide(HideReason reason) {
    }

    @Override
    public final void onShow() {
        // The item is read from the holder at show time, so whatever is bound then is logged; with
        // no item bound, neither the reset nor the log happens.
        VisualSearchFeedItem visualSearchFeedItem = this.holder.feedItem;
        if (visualSearchFeedItem != null) {
            SmartSearchAIOverviewViewHolderNew smartSearchAIOverviewViewHolderNew = this.holder;
            smartSearchAIOverviewViewHolderNew.lastShownState = null;
            smartSearchAIOverviewViewHolderNew.logOverviewShow(visualSearchFeedItem);
        }
    }
}
