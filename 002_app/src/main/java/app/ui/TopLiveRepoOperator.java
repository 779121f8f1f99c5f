/*
 * Implements TopLiveRepo. requestPage builds a FetchPageContinuation from its arguments and hands
 * it to _03Vl.LJ with the caller's continuation. fetchList delegates to the shared
 * PageDataManager.INSTANCE.requestFeed, passing its continuation through.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class TopLiveRepoOperator implements TopLiveRepo {

    @Override
    public Object requestPage(List<String> misTrigger, LoadType6 loadType, Continuation<? super BaseListResponse<FeedSectionItem, FeedExtra>> continuation) {
        return _03Vl.LJ(
                new FetchPageContinuation(misTrigger, loadType, null), continuation);
    }

    @Override
    public Object fetchList(FetchListContinuation flc) {
        return PageDataManager.INSTANCE.requestFeed(flc);
    }
}
