/*
 * Keeps the latest skylight result for the following feed and derives from it the display items,
 * the counts and a single-use list of recent-following items. onResult is the entry point. It
 * always replaces resultState, and only on a COMPLETE result rebuilds filteredItems from the
 * shared feed data in getRepo(). consumeItems hands that list out once.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem;

import java.util.ArrayList;
import java.util.List;

public final class FollowingFeedSkylightRepo extends FeedSkylightCoordinatorRepo implements SkylightCoordinator {
    public final String repoName = "FollowingFeedSkylightCoordinatorRepo";
    public SkylightResult2<? extends List<? extends ListItem>> resultState;
    public List<? extends ListItem> filteredItems;

    public FollowingFeedSkylightRepo(int i) {
        super(i);
    }

    @Override
    public String getName() {
        return this.repoName;
    }

    @Override
    public SkylightResult2<? extends List<ListItem>> getResultState() {
        return (SkylightResult2) this.resultState;
    }

    @Override
    public String getRedDotText(Context context, boolean flag) {
        return SkylightFollowingUtils.buildRedDotText(this, context);
    }

    @Override
    public int getRedDotCount() {
        return SkylightFollowingUtils.countRedDotUsers(this);
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public List<ListItem> getDisplayItems() {
        List<ListItem> list;
        SkylightResult2<? extends List<ListItem>> result = getResultState();
        // A missing result or null items yields the shared empty list, never null.
        return (result == null || (list = (List) result.items) == null) ? EmptyList.INSTANCE : list;
    }

    @Override
    public int getItemCount() {
        return SkylightFollowingUtils.countFollowingUsers(this);
    }

    @Override
    public void onResult(SkylightResult2<? extends List<? extends ListItem>> skylightResult) {
        // Stored before the state check, so non-complete results still change the display items
        // and counts, while filteredItems keeps its previous value.
        this.resultState = skylightResult;
        ResultState state = skylightResult.state;
        ResultState complete = ResultState.COMPLETE;
        if (state == complete) {
            FeedDataHolder repo = getRepo();
            FetchGroupState fetchGroupState = FetchGroupState.RECENT_FOLLOWING;
            FeedListData data = repo.data;
            FeedDataMeta meta = data.meta;
            List<? extends ListItem> items = data.items;
            ArrayList<ListItem> recentItems = new ArrayList<>();
            for (ListItem item : items) {
                if (meta.groupStates.get(item) == fetchGroupState) {
                    recentItems.add(item);
                }
            }
            if (!recentItems.isEmpty()) {
                int i = 0;
                for (ListItem item : recentItems) {
                    // Counts only following-user items among the recent ones; a counter that wraps
                    // negative raises the overflow error.
                    if ((item instanceof SkylightFollowingUserItem) && (i = i + 1) < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
                // Only keep the recent-following items when at least three followed users are present
                if (i < 3) {
                    // For example, two following users plus five other recent items give i = 2, so
                    // no list is kept.
                    recentItems = null;
                }
            } else {
                recentItems = null;
            }
            this.filteredItems = recentItems;
        }
    }

    @Override
    public List<ListItem> consumeItems() {
        List<? extends ListItem> list = this.filteredItems;
        // Cleared on read, so a second call returns null until the next complete result.
        this.filteredItems = null;
        return (List<ListItem>) list;
    }
}
