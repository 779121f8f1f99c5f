/*
 * Declares one call that sends an ActionbarRequestBody to the dynamic action bar path and hands
 * the BusinessActionBarResponse to the Completion.
 */
package com.ss.android.ugc.tools.chat.input.model;

import app.ui.Completion;
import app.ui.GetRequest2;
import app.ui.RequestBody2;

public interface IBusinessActionBarApi {
    @GetRequest2("/tiktok/v1/im/chat/platformization/dynamic_action_bar/post")
    Object getBusinessActionBarApi(
            @RequestBody2 ActionbarRequestBody actionBarBody, Completion<? super BusinessActionBarResponse> cont);
}
