/*
 * Data source that keeps the last loaded followed-user items and refreshes them from the service.
 * A refresh fetches the list synchronously, turns each entry's four fields into an item and
 * replaces the cache. Any other load type returns the cached items unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserEntry;
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse;
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem;

import java.util.ArrayList;
import java.util.List;

public final class SkylightFollowingUserPager implements SkylightDataSource<ListItem> {
    /**
     * Starts empty, so a load-more before the first refresh returns an empty page.
     */
    public List<? extends ListItem> items = SharedEmptyList.INSTANCE;

    // SkylightDataSource
    @Override
    public final Object fetchPage(final SkylightFetchRequest request, final CoroutineContinuation<? super SkylightPage<? extends ListItem>> continuation) {
        if (request.loadType == SkylightLoadType.REFRESH) {
            SkylightFollowingUserResponse userResponse;
            List resultList;
            try {
                userResponse = (SkylightFollowingUserResponse) SkylightApi.getService().getFollowingUsers().execute().body;
            } catch (Exception ignored) {
                userResponse = null;
            }
            if (userResponse != null) {
                resultList = userResponse.getList();
                if (resultList == null) {
                    resultList = SharedEmptyList.INSTANCE;
                }
            } else {
                resultList = SharedEmptyList.INSTANCE;
            }

            List convertedItems = new ArrayList<>(CollectionSizes.sizeOrDefault(resultList, 10));

            for (SkylightFollowingUserEntry entry : (List<SkylightFollowingUserEntry>) resultList) {
                convertedItems.add(new SkylightFollowingUserItem(
                        entry.user, entry.redDot, entry.aweme, entry.awemeUnreadInfo));
            }

            // Replaced even when empty, so a failed refresh clears the earlier items.
            this.items = convertedItems;
        }

        return new SkylightPage<>(this.items, null, false, null, true, false, 42);
    }
}
