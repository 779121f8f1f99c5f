/*
 * Declares the network endpoints for the AI remix chat page: one loads a conversation and one asks
 * for recommended remix ideas. Each method takes a request model as its body and returns a
 * RetrofitCall typed to the matching response model, which the caller runs.
 */
package com.ss.android.ugc.airemix.impl.chatpage.conversation.network;

import app.ui.ConversationServiceFactory;
import app.ui.GetRequest2;
import app.ui.RequestBody2;
import app.ui.RetrofitCall;

import com.ss.android.ugc.airemix.impl.chatpage.conversation.model.GetConversationRequest;
import com.ss.android.ugc.airemix.impl.chatpage.conversation.model.GetConversationResponse;
import com.ss.android.ugc.airemix.impl.chatpage.conversation.model.RecommendRemixIdeaRequest;
import com.ss.android.ugc.airemix.impl.chatpage.conversation.model.RecommendRemixIdeaResponse;

public interface GetConversationService {
    /**
     * Shared handle to the factory instance, so callers get the service through the interface
     * itself.
     */
    ConversationServiceFactory INSTANCE = ConversationServiceFactory.INSTANCE;

    @GetRequest2("/api/aigc/ai_remix/get_conversation")
    RetrofitCall<GetConversationResponse> getConversation(@RequestBody2 GetConversationRequest request);

    @GetRequest2("/api/aigc/ai_remix/recommend_remix_idea")
    RetrofitCall<RecommendRemixIdeaResponse> recommendRemixIdea(@RequestBody2 RecommendRemixIdeaRequest request);
}
