/*
 * Retrofit-style endpoint declarations for live-room sharing: report a share, fetch candidate
 * users to share with, and submit the chosen users. Each call returns an Observable2 that wraps
 * the response in ApiResponse.
 */
package com.bytedance.android.live.share;

import common.FieldName;
import app.ui.FieldParam;
import app.ui.FormEncoded;
import app.ui.ApiResponse;
import common.GetRequest;
import common.PostRequest;
import common.Observable2;
import common.QueryParam;

import com.bytedance.android.live.share.response.BatchShareUsersResult;
import com.bytedance.android.livesdk.chatroom.model.ShareReportResult;

import java.util.HashMap;

public interface ShareApi {
   /**
    * Form-encoded POST: room_id is sent as one form field, and each entry of the params map
    * becomes another field.
    */
   @PostRequest("/webcast/room/share/")
   @FormEncoded
   Observable2<ApiResponse<ShareReportResult>> sendShare(@FieldName("room_id") long roomId, @FieldParam HashMap<String, String> params);

   @GetRequest("/webcast/interaction/share/list/")
   Observable2<ApiResponse<BatchShareUsersResult>> getBatchShareUsers(@QueryParam("room_id") long roomId);

   /**
    * to_user_ids is a single string, so the caller decides how several ids are joined; the Void
    * payload means only the status in ApiResponse matters.
    */
   @PostRequest("/webcast/interaction/share/submit/")
   @FormEncoded
   Observable2<ApiResponse<Void>> submitShare(@FieldName("room_id") long roomId, @FieldName("to_user_ids") String toUserIds);
}
