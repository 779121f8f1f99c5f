/*
 * Gives list-state readings for the friends feed list. Refresh time, lazy flag and item count come
 * from the feed view model, the last visible position from the list view, and network type,
 * context text and sync time from services. The three string getters share one pattern: they run
 * the work inside try, wrap any throwable as a failure, and fall back to an empty string, so none
 * of them throws to the caller. Item count and visible position use -1 when the value can't be
 * read.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

import java.util.List;

public final class FriendsV3FeedListEnvironment implements ListEnvironment {

    /**
     * Feed list component whose view model and list view several getters read on every call.
     */
    public final FriendsV3FeedListAssem assem;

    public final Context context;

    @Override
    public final long getLastRefreshTime() {
        return this.assem.getFeedViewModel().lastRefreshTime;
    }

    @Override
    public final String getNetworkType() {
        // This value is returned when the service lookup or the call throws.
        Object fallback = "";
        Object valueOf;
        try {
            INetworkStateService service = ServiceManager.get().getService(INetworkStateService.class);
            // A missing service gives null, which becomes an empty string below, so callers can't
            // tell a missing service apart from an empty result; a connection type of 3 gives "3".
            if (service != null) {
                valueOf = Integer.valueOf(service.getEffectiveConnectionType()).toString();
            } else {
                valueOf = null;
            }
            if (valueOf == null) {
                valueOf = "";
            }
            // The wrap does not change valueOf; isFailure_impl later tells a ResultFailure apart
            // from a plain string.
            ResultWrapper.constructor_impl(valueOf);
        } catch (Throwable th) {
            valueOf = new ResultFailure(th);
            ResultWrapper.constructor_impl(valueOf);
        }
        return (String) (!ResultWrapper.isFailure_impl(valueOf) ? valueOf : fallback);
    }

    @Override
    public final int getLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = this.assem.getListView().getLayoutManager();
        LinearLayoutManager linearLayoutManager;
        // Only a LinearLayoutManager or one of its subclasses can report a last visible item; any
        // other manager type, or a null manager, gives -1.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager == null) {
            return -1;
        }
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // When no item is visible, the -1 from findLastVisibleItemPosition is returned unchanged.
        if (findLastVisibleItemPosition != -1) {
            return findLastVisibleItemPosition;
        }
        return -1;
    }

    @Override
    public final String getContextText() {
        Object fallback = "";
        Object str;
        Context context = this.context;
        try {
            // A null text and a throw both end in an empty string.
            str = ViewUtils.getText(context);
            if (str == null) {
                str = "";
            }
            ResultWrapper.constructor_impl(str);
        } catch (Throwable th) {
            str = new ResultFailure(th);
            ResultWrapper.constructor_impl(str);
        }
        return (String) (!ResultWrapper.isFailure_impl(str) ? str : fallback);
    }

    @Override
    public final String getLastSyncTime() {
        Object str;
        try {
            // String.valueOf never returns null, so only a throw leads to the empty string; a sync
            // time of 1700 gives "1700".
            str = String.valueOf(TimeUtils.getLastSyncTime());
            ResultWrapper.constructor_impl(str);
        } catch (Throwable th) {
            str = new ResultFailure(th);
            ResultWrapper.constructor_impl(str);
        }
        if (ResultWrapper.isFailure_impl(str)) {
            return "";
        }
        return (String) str;
    }

    @Override
    public final int getItemCount() {
        // The state is cast to FeedState2. A null item list gives -1 rather than 0, so -1 means
        // the count is unknown and 0 means the list is empty.
        FeedState2 feedState2 = (FeedState2) this.assem.getFeedViewModel().getState_2();
        List list = ListExtractor.itemsOf(feedState2);
        if (list != null) {
            return list.size();
        }
        return -1;
    }

    @Override
    public final boolean isLazyEnabled() {
        return this.assem.getFeedViewModel().lazyEnabled;
    }

    public FriendsV3FeedListEnvironment(FriendsV3FeedListAssem friendsV3FeedListAssem, Context context) {
        this.assem = friendsV3FeedListAssem;
        this.context = context;
    }
}
