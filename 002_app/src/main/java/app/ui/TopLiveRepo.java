/*
 * Repository contract for top-live data: a suspending page request that takes a trigger list and a
 * load type, and a feed-list fetch driven by a FetchListContinuation.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TopLiveRepo extends ApiService {
    Object requestPage(List<String> misTrigger, LoadType6 loadType, Continuation<? super BaseListResponse<FeedSectionItem, FeedExtra>> continuation);
    Object fetchList(FetchListContinuation flc);
}
