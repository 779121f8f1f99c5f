/*
 * Declares three form-encoded debug calls, each sending user_id and anchor_id to a URL the caller
 * supplies and returning a call that yields the response body as a String.
 */
package com.bytedance.android.livesdk.comp.api.debug.debugtool;

import X.FormField;
import X.FormRequest;
import X.RequestUrl;
import X.RetrofitCall;

public interface IFansClubDebugToolsApi {
    @FormRequest
    RetrofitCall<String> changeFanScore(@RequestUrl String url, @FormField("user_id") String userId, @FormField("anchor_id") String anchorId, @FormField("score") String score);

    /**
     * Sends the same fields as changeFanScore plus task_type, and every value, numbers included,
     * goes as a String.
     */
    @FormRequest
    RetrofitCall<String> changeTaskScore(@RequestUrl String url, @FormField("user_id") String userId, @FormField("anchor_id") String anchorId, @FormField("score") String score, @FormField("task_type") String taskType);

    @FormRequest
    RetrofitCall<String> quickSleep(@RequestUrl String url, @FormField("user_id") String userId, @FormField("anchor_id") String anchorId);
}
