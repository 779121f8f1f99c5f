/*
 * Declares two form-encoded calls for IM message detection, each returning an Observable2 of
 * ApiResponse<n_2>.
 */
package com.bytedance.android.livesdk.marketing.detect;

import app.ui.ApiResponse;
import app.ui.FieldName;
import app.ui.FieldParam;
import app.ui.FormEncoded;
import app.ui.GetRequest2;
import app.ui.Observable2;

import com.google.gson.n_2;

import java.util.Map;

public interface MessageDetectApi {
    /**
     * Sends the room, anchor device and anchor user ids, the client start time in ms and the
     * message body; entries in extraFields are added as further form fields.
     */
    @GetRequest2("/webcast/im/detect/")
    @FormEncoded
    Observable2<ApiResponse<n_2>> imDetect(@FieldName("room_id") long roomId, @FieldName("anchor_device_id") long anchorDeviceId, @FieldName("anchor_user_id") long anchorUserId, @FieldName("client_start_ms") long clientStartMs, @FieldName("msg_body") String msgBody, @FieldParam Map<String, String> extraFields);

    /**
     * Reports millisecond timestamps for one message of msg_type, from client start through API
     * receipt, hand-off to goim, IMSDK receipt and delivery.
     */
    @GetRequest2("/webcast/im/detect/report/")
    @FormEncoded
    Observable2<ApiResponse<n_2>> imDetectReport(@FieldName("room_id") long roomId, @FieldName("msg_type") int msgType, @FieldName("client_start_ms") long clientStartMs, @FieldName("api_recv_time_ms") long apiRecvTimeMs, @FieldName("api_send_to_goim_ms") long apiSendToGoimMs, @FieldName("imsdk_recv_time_ms") long imsdkRecvTimeMs, @FieldName("imsdk_deliver_time_ms") long imsdkDeliverTimeMs);
}
