/*
 * Sits between the suggestion list and a SugListenerAdapter, passing clicks and event reports on
 * while keeping recordable events in the adapter.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public final class SearchEventRouter implements SugResultListener {
    public final SugResultListener eventListener;
    public final SugAdapter sugAdapter;
    public final SugResultListener sugListener;

    /**
     * Both listener fields hold the same adapter, cast to SugResultListener.
     */
    public SearchEventRouter(SugListenerAdapter eventListener, SugAdapter sugAdapter) {
        this.eventListener = ((SugResultListener)eventListener);
        this.sugAdapter = sugAdapter;
        this.sugListener = ((SugResultListener)eventListener);
    }

    @Override
    public final void onSugEntityClick(SearchSugEntity item) {
        this.sugListener.onSugEntityClick(item);
    }

    @Override
    public final void onMobEvent(SugMobParam param) {
        // Only recordable events are added to the adapter; every event is still forwarded
        // afterwards.
        if(param.recordable) {
            this.sugAdapter.adapter.add(param);
        }

        this.eventListener.onMobEvent(param);
    }
}
