/*
 * Declares one report call that sends a motivation event request to the report path with a JSON
 * content-type header, taking a continuation argument typed for a BaseResponse and returning
 * Object. DEFAULT_API exposes the shared MotivationEventApiHolder instance.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth;

import app.ui.GetRequest2;
import app.ui.MotivationEventApiHolder;
import app.ui.RequestBody2;
import app.ui.RequestHeaders;
import X._03X3;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface CreationPostGrowthMotivationEventApi {
    MotivationEventApiHolder DEFAULT_API = MotivationEventApiHolder.INSTANCE;

    @GetRequest2("/tiktok/v1/motivation/event/report/")
    @RequestHeaders("Content-Type: application/json")
    Object reportEvent(@RequestBody2 CreationPostGrowthMotivationEventRequest request, _03X3<? super BaseResponse> continuation);
}
