/*
 * Declares the two GET endpoints that fetch short-touch data for a room, each returning an
 * Observable2.
 */
package com.bytedance.android.live.shorttouch.network;

import app.ui.ApiResponse;
import common.GetRequest;
import common.Observable2;
import common.QueryParam;

import com.bytedance.android.livesdk.chatroom.model.UnifyBaseShortTouchGetResponse;

import webcast.api.room.RoomMultiShortTouchV2Response;

public interface ShortTouchApi {
   /**
    * The need_* flags travel as int query parameters. roomId is a boxed Long, and the anchor is
    * identified by both a secure id and a plain id, both strings.
    */
   @GetRequest("/webcast/room/janus_multi/short_touch/")
   Observable2<ApiResponse<RoomMultiShortTouchV2Response>> getShortTouch(@QueryParam("need_bizs") long needBizs, @QueryParam("room_id") Long roomId, @QueryParam("sec_anchor_id") String secAnchorId, @QueryParam("anchor_id") String anchorId, @QueryParam("need_envelope_list") int needEnvelopeList, @QueryParam("need_goody_bag") int needGoodyBag, @QueryParam("need_portal_list") int needPortalList, @QueryParam("need_revenue_permission") int needRevenuePermission);

   /**
    * Unlike the first endpoint, the body is returned directly rather than wrapped in ApiResponse,
    * and anchorId is a Long instead of a String.
    */
   @GetRequest("/webcast/room/unify_base/short_touch/get/")
   Observable2<UnifyBaseShortTouchGetResponse> getShortTouchV2(@QueryParam("room_id") Long roomId, @QueryParam("anchor_id") Long anchorId);
}
