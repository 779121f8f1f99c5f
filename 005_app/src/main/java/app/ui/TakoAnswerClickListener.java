/*
 * Click handler on the result-page tako answer card: it passes 700L to DebouncedClickListener3,
 * and each click with a non-null view hands the stored feed item to the holder's handleAnswerClick
 * with the string ai_card_text.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.vh.SmartSearchTakoAnswerViewHolder;

public final class TakoAnswerClickListener extends DebouncedClickListener3 {
    public final SmartSearchTakoAnswerViewHolder holder;
    public final VisualSearchFeedItem item;

    @Override
    public final void onClick(View view) {
        if (view != null) {
            this.holder.handleAnswerClick(this.item, "ai_card_text");
        }
    }

    public TakoAnswerClickListener(SmartSearchTakoAnswerViewHolder smartSearchTakoAnswerViewHolder, VisualSearchFeedItem visualSearchFeedItem) {
        super(700L);
        this.holder = smartSearchTakoAnswerViewHolder;
        this.item = visualSearchFeedItem;
    }
}
