/*
 * Singleton that forwards both repost-feed endpoints to a network-backed implementation of
 * IRepostFeedApi. The api field is built when the class is first initialized: the retrofit factory
 * service is fetched from ServiceManager, a client for API_HOST is created, and that client is
 * asked for an IRepostFeedApi. Each override passes its arguments through unchanged and in the
 * same order, so parameter order here must match the interface.
 */
package com.ss.android.ugc.aweme.repostfeed.repo;

import X._03X3;
import X._05lr;
import X._074B;
import X._074T;
import X._074e;
import X._074k;
import X._074n;
import common.ApiConstants;
import common.RepostFeedPb;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedEntranceResponse;
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedResponse;

import java.util.List;

public final class RepostFeedApi implements IRepostFeedApi {
    /**
     * Creating INSTANCE builds api, so the first access to this class performs the service lookup
     * and the client creation.
     */
    public static final RepostFeedApi INSTANCE = new RepostFeedApi();
    public final IRepostFeedApi api = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(ApiConstants.API_HOST).create(IRepostFeedApi.class);

    @Override
    @_074B("/tiktok/v2/repost/feed/entrance")
    @_074e
    public Object requestRepostFeedEntranceInfo(@_074n("need_init_tab_status") boolean needInitTabStatus, @_074n("client_read_gids_all") String clientReadGidsAll, @_074n("is_non_personalized") boolean isNonPersonalized, @_074n("entrance_source") int entranceSource, _03X3<? super RepostFeedEntranceResponse> continuation) {
        // Returns whatever the delegate returns; the continuation is handed over untouched.
        return this.api.requestRepostFeedEntranceInfo(needInitTabStatus, clientReadGidsAll, isNonPersonalized, entranceSource, continuation);
    }

    @Override
    @_074B("/tiktok/v2/share/feed")
    @_074e
    public ListenableFuture<ComposePbAndJson<RepostFeedPb, RepostFeedResponse>> getRepostFeedList(@_074n("is_non_personalized") int isNonPersonalized, @_074n("source") int source, @_074n("max_count") int maxCount, @_074n("pull_type") int pullType, @_074n("insert_ids") String insertIds, @_074n("insert_item_metas") String insertItemMetas, @_074n("client_read_gids") String clientReadGids, @_074n("client_read_gids_all") String clientReadGidsAll, @_074n("client_unread_gids") String clientUnreadGids, @_074n("dislike_viewed_gids") String dislikeViewedGids, @_074n("page_token") String pageToken, @_074k List<_05lr> headers, @_074T Object extraInfo) {
        // Forwards all thirteen arguments, including headers and extraInfo, and returns the
        // delegate's future as is.
        return this.api.getRepostFeedList(isNonPersonalized, source, maxCount, pullType, insertIds, insertItemMetas, clientReadGids, clientReadGidsAll, clientUnreadGids, dislikeViewedGids, pageToken, headers, extraInfo);
    }
}
