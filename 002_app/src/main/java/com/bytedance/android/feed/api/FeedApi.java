/*
 * Declares the feed HTTP endpoints as annotated interface methods. appId fills the path, each
 * other argument is bound to the query or form field named in its annotation, and an optional
 * QueryMap carries extra parameters. Every method returns a list response of FeedItem with
 * FeedExtra; all of them wrap it in Observable2 except feedCall, which returns a Cancelable. All
 * methods are GET except feedV2 and highLevelFeedV2, which POST form-encoded bodies. Most variants
 * share the name feed, so a caller picks one purely by the number, order and types of its
 * arguments.
 */
package com.bytedance.android.feed.api;

import app.ui.ApiDomain;
import app.ui.Cancelable;
import app.ui.FieldParam;
import app.ui.FormEncoded;
import app.ui.HttpPost;
import app.ui.NetworkScope;
import app.ui.Observable2;
import app.ui.ApiTag;
import app.ui.HttpGet;
import app.ui.Path;
import app.ui.Priority;
import app.ui.Query;
import app.ui.QueryMap;
import app.ui.Retry;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;

import java.util.Map;

public interface FeedApi {

    /**
     * Shares the feed_sub tag with feedSub and three feed overloads, and sends a channel id along
     * with the drawer room id and owner id.
     */
    @ApiTag(enableTag = "feed_sub")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> drawerDropsFeed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("channel_id") String channelId,
        @Query("draw_room_id") long drawRoomId,
        @Query("draw_room_owner_id") long drawRoomOwnerId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * The eight arguments, with a String channel id in fourth place, separate this overload from
     * the seven-argument one further down, which drops channel_id but keeps the same enable tag.
     */
    @ApiTag(enableTag = "top_live_first_fetch")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("channel_id") String channelId,
        @Query("is_draw") long isDraw,
        @Query("draw_room_id") long drawRoomId,
        @Query("draw_room_owner_id") long drawRoomOwnerId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * Besides the common max_time and req_from, this variant sends only the draw room id.
     */
    @ApiTag(enableTag = "game_tab_feed")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("draw_room_id") long drawRoomId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * The long after req_from is sent as is_draw. For example, feed(id, t, from, 1L, room, owner,
     * extra) resolves here and not to the esports overload, because it has seven arguments.
     */
    @ApiTag(enableTag = "top_live_first_fetch")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("is_draw") long drawStyle,
        @Query("draw_room_id") long drawRoomId,
        @Query("draw_room_owner_id") long drawRoomOwnerId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * The owner id comes before the room id here, the reverse of the other overloads, and swapping
     * them at a call site still compiles because both are long. Passing a String in place of the
     * first long selects the ec_template_id overload instead.
     */
    @ApiTag(enableTag = "esports_feed")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("draw_room_owner_id") long drawRoomOwnerId,
        @Query("draw_room_id") long drawRoomId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * This is the only method in the interface that does not return Observable2.
     */
    @ApiTag(enableTag = "feed_skylight")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Cancelable<BaseListResponse<FeedItem, FeedExtra>> feedCall(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * Takes eight arguments, including a related_live_tag string; because it is named feedSub, it
     * cannot clash with any feed overload.
     */
    @ApiTag(enableTag = "feed_sub")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feedSub(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("draw_room_owner_id") long drawRoomOwnerId,
        @Query("channel_id") String channelId,
        @Query("related_live_tag") String tagStr,
        @Query("draw_room_id") long drawRoomId,
        @QueryMap Map<String, String> queryArgs
    );

    @ApiTag(enableTag = "feed_sub")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("ec_template_id") String ecTemplateId,
        @Query("draw_room_id") long drawRoomId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * Here the draw room id and owner id are Strings rather than longs, and the long style value
     * goes to the style parameter rather than is_draw.
     */
    @ApiTag(enableTag = "feed_sub")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @Query("channel_id") String channelId,
        @Query("draw_room_id") String drawRoomId,
        @Query("draw_room_owner_id") String oId,
        @Query("hashtag_id") long hashtagId,
        @Query("style") long drawStyle,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * This is the only variant that sends neither max_time nor a QueryMap; it sends an int count
     * instead.
     */
    @ApiTag(enableTag = "feed_sub")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("req_from") String reqFrom,
        @Query("draw_room_id") String drawRoomId,
        @Query("related_live_tag") String tagStr,
        @Query("count") int pageSize
    );

    @ApiTag(enableTag = "normal_feed")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @Query("max_time") long maxTime,
        @Query("req_from") String reqFrom,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * Every parameter other than the path comes from queryArgs.
     */
    @ApiTag(enableTag = "normal_feed")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feed(
        @Path String appId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * Takes the same arguments as the map-only feed but is marked Retry(4) and Priority(2); its
     * POST twin, highLevelFeedV2, carries the same two markers.
     */
    @ApiTag(enableTag = "draw_room_list_feed")
    @HttpGet
    @NetworkScope(ApiDomain.FEED)
    @Retry(4)
    @Priority(2)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> highLevelFeed(
        @Path String appId,
        @QueryMap Map<String, String> queryArgs
    );

    /**
     * queryArgs go into the URL, while formArgs are encoded into the POST body.
     */
    @ApiTag(enableTag = "draw_room_list_feed")
    @NetworkScope(ApiDomain.FEED)
    @HttpPost
    @FormEncoded
    Observable2<BaseListResponse<FeedItem, FeedExtra>> feedV2(
        @Path String appId,
        @QueryMap Map<String, String> queryArgs,
        @FieldParam Map<String, String> formArgs
    );

    @ApiTag(enableTag = "draw_room_list_feed")
    @NetworkScope(ApiDomain.FEED)
    @HttpPost
    @FormEncoded
    @Retry(4)
    @Priority(2)
    Observable2<BaseListResponse<FeedItem, FeedExtra>> highLevelFeedV2(
        @Path String appId,
        @QueryMap Map<String, String> queryArgs,
        @FieldParam Map<String, String> formArgs
    );
}
