/*
 * Declares three room-sticker endpoints under /webcast/room/stickers/ for setting, deleting and
 * checking stickers, each returning an Observable2 of an ApiResponse.
 */
package com.bytedance.android.livesdk.comp.api.decoration.api;

import X.ApiResponse;
import X.FieldName;
import X.FieldParam;
import X.FormEncoded;
import X.GetRequest2;
import X.Observable2;

import com.bytedance.android.livesdk.model.StickerCheckResponse;
import com.bytedance.android.livesdk.model.StickersSetResponse;

import java.util.Map;

public interface RoomStickerApi {
    @GetRequest2("/webcast/room/stickers/set/")
    @FormEncoded
    Observable2<ApiResponse<StickersSetResponse>> setRoomStickers(@FieldParam Map<String, Object> extra);

    @GetRequest2("/webcast/room/stickers/del/")
    @FormEncoded
    Observable2<ApiResponse<Object>> deleteRoomStickers(@FieldName("sticker_id") long stickerId, @FieldName("room_id") long roomId);

    /**
     * The ids travel as a single String field named sticker_id_list, not as a list type.
     */
    @GetRequest2("/webcast/room/stickers/check/")
    @FormEncoded
    Observable2<ApiResponse<StickerCheckResponse>> checkEditable(@FieldName("sticker_id_list") String stickerId);
}
