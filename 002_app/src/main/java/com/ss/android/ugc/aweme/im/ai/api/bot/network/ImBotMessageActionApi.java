/*
 * Declares the bot message action endpoint: messageAction takes an ImBotMessageActionRequest and
 * returns a call that yields an ImBotMessageActionResponse.
 */
package com.ss.android.ugc.aweme.im.ai.api.bot.network;

import app.ui.RetrofitCall;
import app.ui.GetRequest2;
import app.ui.RequestBody2;

public interface ImBotMessageActionApi {

    @GetRequest2("/tiktok/v1/im/bot/message_action")
    RetrofitCall<ImBotMessageActionResponse> messageAction(@RequestBody2 ImBotMessageActionRequest request);
}
