/*
 * Declares a single form-encoded call to the room-enter chunk path that sends a
 * LiveCombineRequestBody and returns a LiveCombineResponse wrapped in ApiResult.
 */
package com.bytedance.android.live.network.combine;

import app.ApiResult;
import app.BodyParam;
import app.FormEncoded;
import app.RequestPath;
import app.ui.RetrofitCall;

public interface LiveCombineApi {
   @FormEncoded
   @RequestPath("/webcast/room/enter/chunk/")
   RetrofitCall<ApiResult<LiveCombineResponse>> getEnterRoomCombineApi(@BodyParam LiveCombineRequestBody requestBody);
}
