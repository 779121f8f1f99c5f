/*
 * Turns a refresh of the first page into a live group. It reads a cursor from the request's items
 * and fetches followed users. It caches the raw response by page and converts the users into list
 * items under the LIVE group. Requests for later pages, or loads other than refresh, get an empty
 * map. A thrown fetch or a non-zero server code yields a LIVE entry holding an empty page. A
 * successful fetch that converts to no items yields an empty map, so callers can tell a failure
 * from an empty result. The method builds its map and returns it without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class FeedSkylightLiveDataFetcher implements SkylightGroupFetcher {
    /**
     * Shared instance; the class keeps no fields, so one object can serve every request.
     */
    public static final FeedSkylightLiveDataFetcher INSTANCE;

    static {
        INSTANCE = new FeedSkylightLiveDataFetcher();
    }

    // SkylightGroupFetcher
    @Override
    public final Object fetchForYouFeed(final SkylightFetchRequest request, final CoroutineContinuation<? super Map<FetchGroupState, ? extends SkylightPage<? extends ListItem>>> continuation) {
        SkylightFetchRequest fetchRequest = request;
        // Only page 1 is served; for example, page 2 of any load type returns an empty map before
        // any network call.
        if (request.page != 1) {
            return EmptyMaps.emptyMap();
        }

        if (fetchRequest.loadType != SkylightLoadType.REFRESH) {
            return EmptyMaps.emptyMap();
        }

        // The first SkylightItemRecord among the request items supplies the cursor; with none, the
        // cursor stays null and the fetch is made without one.
        List<FetchItem> items = fetchRequest.items;
        List<FetchItem> filtered = new ArrayList<FetchItem>();

        for (FetchItem item : items) {
            if (item instanceof SkylightItemRecord) {
                filtered.add(item);
            }
        }

        SkylightItemRecord record = (SkylightItemRecord) ListOps.firstOrNullItem(filtered);
        Integer cursor = record != null ? record.cursor : null;

        FollowingInterestUsersResponse response;
        try {
            response = SkylightApi.fetchFollowingInterestUsers(cursor, false, false, 14);
        } catch (final Exception exception) {
            int logLevel = LogConfig.level;
            // Any exception from the fetch is logged with its message and turned into a LIVE entry
            // with an empty page, so the group is still reported.
            DebugLog.log("FeedSkylightLiveDataFetcher",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("fetchForYouFeed error: ").append(exception.getMessage())));
            final FetchGroupState groupState = FetchGroupState.LIVE;
            final SkylightPage emptyPage = new SkylightPage<>(SharedEmptyList.INSTANCE, null, false,
                    null, false, true, 30);
            return MapUtils.singletonMap(new Pair<>(groupState, emptyPage));
        }

        // A response that arrives but carries a non-zero code is handled like a thrown fetch: it
        // is logged and mapped to LIVE with an empty page.
        if (response.getCode() != 0) {
            int logLevel = LogConfig.level;
            DebugLog.log("FeedSkylightLiveDataFetcher",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("fetchForYouFeed server error, code=").append(response.getCode())));
            final FetchGroupState groupState = FetchGroupState.LIVE;
            final SkylightPage emptyPage = new SkylightPage<>(SharedEmptyList.INSTANCE, null, false,
                    null, false, true, 30);
            return MapUtils.singletonMap(new Pair<>(groupState, emptyPage));
        }

        // Each user gets the response's log bean; a null user list skips this step and later
        // becomes an empty item list.
        List<FollowingInterestUser> userList = response.getFollowingInterestUsers();
        if (userList != null) {
            for (final FollowingInterestUser user : userList) {
                user.setLogPbBean(response.getLogPbBean());
            }
        }

        final SkylightCacheManager cacheManager = SkylightCacheManager.INSTANCE;
        int page = request.page;
        cacheManager.getClass();
        // The response is cached under the request's page before conversion, so it is saved even
        // when conversion yields no items.
        SkylightCacheManager.saveResponse(page, response);

        boolean enabled = BeforeCellGate.isEnabled();
        List itemList;
        if (userList != null) {
            itemList = FollowingUserConverter.convert(userList, enabled, false);
        } else {
            itemList = SharedEmptyList.INSTANCE;
        }

        // No items gives an empty map rather than an empty LIVE page, unlike the two error paths
        // above.
        if (itemList.isEmpty()) {
            return EmptyMaps.emptyMap();
        }

        FetchGroupState groupState = FetchGroupState.LIVE;
        SkylightPage livePage = new SkylightPage<>(itemList, null, false,
                null, false, false, 58);
        return MapUtils.singletonMap(new Pair<>(groupState, livePage));
    }

    // SkylightGroupFetcher
    @Override
    public final Object fetchPage(final SkylightFetchRequest request, final CoroutineContinuation<? super SkylightPage<? extends ListItem>> continuation) {
        return GroupFetcherDefaults.fetchPage(this, request, continuation);
    }
}
