/*
 * Declares the GET endpoint that fetches a live highlight replay page. It sends product, author,
 * room and entry-source identifiers as query parameters and delivers a BaseResponse wrapping
 * ECLivePlaybackPageResponse through a continuation.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.api;

import app.ui.ApiFactory;
import app.ui.CoroutineContinuation;
import app.ui.GetRequest;
import app.ui.RequestQuery;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.data.ECLivePlaybackPageResponse;

public interface ECLivePlaybackApi {
    /**
     * Each argument fills the query parameter named in its annotation, and the boolean is sent as
     * need_latest_product_live_highlight. The result arrives through the trailing continuation
     * rather than the Object return.
     */
    @GetRequest("/aweme/v1/oec/content/customer/live_highlight_replay")
    Object getLiveHighlightReplay(
        @RequestQuery("product_id") String productId,
        @RequestQuery("author_id") String authorId,
        @RequestQuery("room_id") String roomId,
        @RequestQuery("enter_from_live_author_id") String enterFromLiveAuthorId,
        @RequestQuery("enter_from_live_room_id") String enterFromLiveRoomId,
        @RequestQuery("need_latest_product_live_highlight") boolean needLatestProductLiveHighlight,
        @RequestQuery("enter_from_btm_code") String enterFromBtmCode,
        @RequestQuery("enter_from_enter_from_btm_code") String enterFromEnterFromBtmCode,
        CoroutineContinuation<? super BaseResponse<ECLivePlaybackPageResponse>> continuation
    );

    /**
     * Interface constant, so callers reach the shared factory as ECLivePlaybackApi.apiFactory.
     */
    ApiFactory apiFactory = ApiFactory.INSTANCE;
}
