/*
 * Declares two POST endpoints, cancel and regenerate, that act on an existing remix task. Both
 * take the same task-id request body and return a call of the same operation response type.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.container.network;

import app.ui.PostRequest;
import app.ui.RemixTaskServiceFactory;
import app.ui.RequestBody;
import app.ui.RetrofitCall;

import com.ss.android.ugc.airemix.impl.chatpage.messages.container.network.model.AIRemixTaskIdRequest;
import com.ss.android.ugc.airemix.impl.chatpage.messages.container.network.model.AIRemixTaskOperationResponse;

public interface AIRemixRemixTaskService {

    /**
     * Interface constant that points at the factory's singleton, so callers can reach it as
     * AIRemixRemixTaskService.INSTANCE.
     */
    RemixTaskServiceFactory INSTANCE = RemixTaskServiceFactory.INSTANCE;

    @PostRequest("/api/aigc/ai_remix/cancel")
    RetrofitCall<AIRemixTaskOperationResponse> cancel(@RequestBody AIRemixTaskIdRequest body);

    @PostRequest("/api/aigc/ai_remix/regenerate")
    RetrofitCall<AIRemixTaskOperationResponse> regenerate(@RequestBody AIRemixTaskIdRequest body);
}
