/*
 * Turns a click on the AI overview cell into a coroutine: onClick launches an AIOverviewClickBlock
 * on a scope created from IoDispatcher, giving it the feed item and view holder fixed at
 * construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.aioverview.SmartSearchAIOverviewViewHolderNew;

public final class AIOverviewClickListener extends DebouncedClickListener3 {
    public final VisualSearchFeedItem item;
    public final SmartSearchAIOverviewViewHolderNew holder;

    @Override
    public final void onClick(View view) {
        // A null view launches nothing.
        if (view != null) {
            DispatcherRef dispatcher = DispatcherRegistry.DEFAULT_DISPATCHER;
            CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new AIOverviewClickBlock(this.item, this.holder, null), 3);
        }
    }

    public AIOverviewClickListener(VisualSearchFeedItem visualSearchFeedItem, SmartSearchAIOverviewViewHolderNew smartSearchAIOverviewViewHolderNew) {
        super(700L);
        this.item = visualSearchFeedItem;
        this.holder = smartSearchAIOverviewViewHolderNew;
    }
}
