/*
 * Show listener for the title-panel tako answer holder: each onShow increments the holder's
 * showCount and, if a feed item is bound, logs an answer show for it; onHide does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.vh.SmartSearchTakoAnswerViewHolderNew;

public final class TakoAnswerShowListener implements ShowListener {
    public final SmartSearchTakoAnswerViewHolderNew holder;

    public TakoAnswerShowListener(SmartSearchTakoAnswerViewHolderNew smartSearchTakoAnswerViewHolderNew) {
        this.holder = smartSearchTakoAnswerViewHolderNew;
    }

    @Override
    public final void onHide(HideReason reason) {
    }

    @Override
    public final void onShow() {
        SmartSearchTakoAnswerViewHolderNew smartSearchTakoAnswerViewHolderNew = this.holder;
        // The count increases even when no item is bound, so it counts shows, not logged shows.
        smartSearchTakoAnswerViewHolderNew.showCount++;
        VisualSearchFeedItem visualSearchFeedItem = smartSearchTakoAnswerViewHolderNew.feedItem;
        if (visualSearchFeedItem != null) {
            this.holder.logAnswerShow(visualSearchFeedItem);
        }
    }
}
