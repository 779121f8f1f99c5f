/*
 * Declares two repost-feed endpoints as annotated methods, one for the feed page list and one for
 * entrance info, with each argument tagged by the name string in its annotation. DEFAULT binds the
 * interface's static default instance to RepostFeedApiImpl.INSTANCE.
 */
package com.ss.android.ugc.aweme.repostfeed.repo;

import X._03X3;
import X._05lr;
import X._074B;
import X._074T;
import X._074e;
import X._074k;
import X._074n;
import common.RepostFeedApiImpl;
import common.RepostFeedPb;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson;
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedEntranceResponse;
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeedResponse;

import java.util.List;

public interface IRepostFeedApi {
    public static final RepostFeedApiImpl DEFAULT = RepostFeedApiImpl.INSTANCE;

    /**
     * Returns a future of a pair holding both the protobuf and the JSON model of a feed page. Id
     * lists such as insert_ids and the read and unread gids are sent as strings, and page_token
     * selects the page.
     */
    @_074B("/tiktok/v2/share/feed")
    @_074e
    ListenableFuture<ComposePbAndJson<RepostFeedPb, RepostFeedResponse>> getRepostFeedList(@_074n("is_non_personalized") int isNonPersonalized, @_074n("source") int source, @_074n("max_count") int maxCount, @_074n("pull_type") int pullType, @_074n("insert_ids") String insertIds, @_074n("insert_item_metas") String insertItemMetas, @_074n("client_read_gids") String clientReadGids, @_074n("client_read_gids_all") String clientReadGidsAll, @_074n("client_unread_gids") String clientUnreadGids, @_074n("dislike_viewed_gids") String dislikeViewedGids, @_074n("page_token") String pageToken, @_074k List<_05lr> headers, @_074T Object extraInfo);

    /**
     * Unlike the list call, this one takes its result handler as the trailing continuation
     * argument, and its return type is Object.
     */
    @_074B("/tiktok/v2/repost/feed/entrance")
    @_074e
    Object requestRepostFeedEntranceInfo(@_074n("need_init_tab_status") boolean needInitTabStatus, @_074n("client_read_gids_all") String clientReadGidsAll, @_074n("is_non_personalized") boolean isNonPersonalized, @_074n("entrance_source") int entranceSource, _03X3<? super RepostFeedEntranceResponse> continuation);
}
