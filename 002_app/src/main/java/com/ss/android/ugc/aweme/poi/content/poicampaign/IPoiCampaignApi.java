/*
 * Network interface for the campaign endpoints. Each of its six methods sends one request object
 * as the body under a shared path prefix, is marked ApiVersion 2 and delivers its matching
 * response type through the Continuation argument.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.ApiVersion;
import X.Body;
import X.Continuation;
import X.GetRequest2;

public interface IPoiCampaignApi {

    /**
     * Sends a MyMomentsVideoListRequest to the query_video_un_poi path.
     */
    @GetRequest2("/tiktok/poi/api/campaign/yearly_user_poi_track/query_video_un_poi")
    @ApiVersion(2)
    Object fetchAddLocationData(@Body MyMomentsVideoListRequest request, Continuation<? super MyMomentsVideoListResponse> continuation);

    @GetRequest2("/tiktok/poi/api/campaign/yearly_user_poi_track/query_highlight_video")
    @ApiVersion(2)
    Object fetchMyMomentsHighlightsVideo(@Body MyMomenetsHighlightVideoRequest request, Continuation<? super MyMomenetsHighlightVideoResponse> continuation);

    @GetRequest2("/tiktok/poi/api/campaign/yearly_user_poi_track/query_poi_campaign")
    @ApiVersion(2)
    Object fetchMyMomentsMainData(@Body MyMomentsMainRequest request, Continuation<? super MyMomentsMainResponse> continuation);

    @GetRequest2("/tiktok/poi/api/campaign/yearly_user_poi_track/query_poi_trace")
    @ApiVersion(2)
    Object fetchPoiListOnly(@Body PoiListRequest request, Continuation<? super PoiListResponse> continuation);

    /**
     * Paging follows FetchVideoRequest's start_cursor. The response returns next_cursor and
     * has_more for the following call.
     */
    @GetRequest2("/tiktok/poi/api/campaign/yearly_user_poi_track/query_video_on_poi")
    @ApiVersion(2)
    Object fetchVideoListWithPoi(@Body FetchVideoRequest request, Continuation<? super FetchVideoResponse> continuation);

    /**
     * Annotated with GetRequest2 like the fetch methods. It sends MyMomentsInvitingRequest to the
     * attach_poi path.
     */
    @GetRequest2("/tiktok/poi/api/campaign/yearly_user_poi_track/attach_poi")
    @ApiVersion(2)
    Object postInvitationData(@Body MyMomentsInvitingRequest request, Continuation<? super MyMomentsInvitingResponse> continuation);

}
