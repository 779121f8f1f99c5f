/*
 * Serves two clicks: claiming the reward for a live journey level, and removing an entry from a
 * cached shown list. Each constructor fills first, second and position with different types, so
 * kind 0 needs the JourneyPresenter constructor and kind 1 the HistoryController one. The claim
 * path sets the presenter's claimed flag before sending the request, subscribes InteractCallback
 * and DispatchConsumer to it, and logs two events at once. The remove path copies the cached list,
 * drops the entry at position, stores the copy and refreshes the history.
 */
package app.ui.click;

import app.ui.LazyValue;
import app.ui.ListUtils;
import app.ui.IoScheduler;
import app.ui.DebouncedClickListener;
import app.ui.FlagStore;
import app.ui.RequestConfig;
import app.ui.RequestPriority;
import app.ui.ApiProvider;
import app.ui.ApiProviderHolder;
import app.ui.HistoryController;
import app.ui.SearchController;
import app.ui.JourneyPresenter;
import app.ui.JourneyTracker;

import Y.InteractCallback;
import Y.DispatchConsumer;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import alrelin.api.anchor.AnchorLiveJourneyReceiveRewardReq;

import webcast.data.LiveJourneyLevelInfo;

public class JourneyRewardClickListener extends DebouncedClickListener {
    public final int kind;
    public int position;
    public Object first;
    public Object second;

    /**
     * Constructor for kind 1, where position indexes the cached shown list and the search results
     * adapter.
     */
    public JourneyRewardClickListener(int i, HistoryController historyPresenter, SearchController resultsController, int i2) {
        super(300L);
        this.kind = i2;
        this.position = i;
        this.first = historyPresenter;
        this.second = resultsController;
    }

    /**
     * Constructor for kind 0, where position is sent with the click_claim event.
     */
    public JourneyRewardClickListener(JourneyPresenter journeyPresenter, LiveJourneyLevelInfo liveJourneyLevelInfo, int i, String str, int i2) {
        super(300L);
        this.kind = i2;
        this.first = journeyPresenter;
        this.second = liveJourneyLevelInfo;
        this.position = i;
    }

    // Claim button business logic
    public static final void onClaimClick(JourneyRewardClickListener listener, View view) {
        if (view != null) {
            JourneyPresenter journeyPresenter = (JourneyPresenter) listener.first;
            // claimed is set before the request goes out, so later clicks on the same presenter
            // skip the request while it stays true.
            if (!journeyPresenter.claimed) {
                journeyPresenter.claimed = true;
                AnchorLiveJourneyReceiveRewardReq anchorLiveJourneyReceiveRewardReq = new AnchorLiveJourneyReceiveRewardReq();
                // The request names exactly one level: a one-element list holding this level.
                anchorLiveJourneyReceiveRewardReq.levelList = ListUtils.fromArray(new Long[]{((LiveJourneyLevelInfo) listener.second).level});
                LazyValue<ApiProvider> apiProviderLazy = ApiProvider.lazyInstance;
                // The request is wrapped by RequestConfig under the "broadcast_rewards_claim" tag,
                // and its results are delivered on the IO scheduler.
                ApiProviderHolder.getInstance().getLiveCenterApi().claimJourneyRewards(anchorLiveJourneyReceiveRewardReq)
                        .compose(RequestConfig.create("broadcast_rewards_claim", 0, RequestPriority.NORMAL, true)).observeOn(IoScheduler.get())
                        .subscribe(new InteractCallback((LiveJourneyLevelInfo) listener.second, (JourneyPresenter) listener.first, 11),
                                new DispatchConsumer((JourneyPresenter) listener.first, 52));
                // Both events are logged right after subscribing, without waiting for the
                // response: click_claim with the level and position, then click_others with the
                // anchor id.
                JourneyTracker.trackClick(((JourneyPresenter) listener.first).featureEnabledCache, (LiveJourneyLevelInfo) listener.second, listener.position, "click_claim");
                JourneyPresenter journeyPresenter2 = (JourneyPresenter) listener.first;
                JourneyTracker.trackClick(journeyPresenter2.featureEnabledCache, "click_others", journeyPresenter2.anchorId);
            }
        }
    }

    // Removes the entry at position from the stored list and refreshes the views
    public static final void onRemoveClick(JourneyRewardClickListener listener, View view) {
        if (view != null) {
            // The items are copied into a new ArrayList, so the removal never touches the list
            // object still held in the cache; with no cached value the copy starts empty.
            Object obj = FlagStore.shownCache.get();
            ArrayList arrayList = new ArrayList();
            if (obj != null) {
                for (Object obj2 : ((List) obj)) {
                    arrayList.add(obj2);
                }
            }
            // The edited copy replaces the cached value before the history controller refreshes,
            // so the refresh sees the new list.
            ListProtector.remove(arrayList, listener.position);
            FlagStore.shownCache.set(arrayList);
            ((HistoryController) listener.first).refresh();
            // This reads the cache again and assumes it holds the list just set; only when that
            // list is empty is the row at the same position removed from the results adapter.
            if (((List) FlagStore.shownCache.get()).size() == 0) {
                ((SearchController) listener.second).resultsAdapter.removeItem(listener.position);
            }
        }
    }

    // Routes the click to the handler selected by kind
    @Override
    public final void onDebouncedClick(View view) {
        switch (kind) {
            case 0:
                onClaimClick(this, view);
                return;
            case 1:
                onRemoveClick(this, view);
                return;
            // Any kind other than 0 or 1 goes to the superclass.
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
