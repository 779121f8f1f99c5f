/*
 * Click handler for the title-panel tako answer card: each click with a non-null view passes the
 * stored feed item to the holder's handleAnswerClick, which in this variant takes no label string.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.vh.SmartSearchTakoAnswerViewHolderNew;

public final class TakoAnswerClickListenerNew extends DebouncedClickListener3 {
    public final SmartSearchTakoAnswerViewHolderNew holder;
    public final VisualSearchFeedItem item;

    @Override
    public final void onClick(View view) {
        if (view != null) {
            this.holder.handleAnswerClick(this.item);
        }
    }

    public TakoAnswerClickListenerNew(SmartSearchTakoAnswerViewHolderNew smartSearchTakoAnswerViewHolderNew, VisualSearchFeedItem visualSearchFeedItem) {
        super(700L);
        this.holder = smartSearchTakoAnswerViewHolderNew;
        this.item = visualSearchFeedItem;
    }
}
