/*
 * Declares the chat editor's conversation network API: a POST that gets or creates a conversation,
 * a POST that records a visited conversation, and a GET that fetches an auto-cut agent task. Each
 * method takes a continuation callback as its last argument and returns Object, which is how
 * Kotlin suspend functions look from Java, so callers normally invoke them from a coroutine.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.conversation.network;

import app.ui.GetRequest2;
import app.ui.PostRequest;
import app.ui.QueryParam;
import app.ui.RequestBody2;
import app.ui.ServiceCompanion;
import app.ui.SuspendCallback;

import com.ss.android.ugc.tools.aichateditor.chatpage.conversation.model.AutoCutAgentFetchTaskResponse;
import com.ss.android.ugc.tools.aichateditor.chatpage.conversation.model.GetOrCreateConversationRequest;
import com.ss.android.ugc.tools.aichateditor.chatpage.conversation.model.GetOrCreateConversationResponse;
import com.ss.android.ugc.tools.aichateditor.chatpage.conversation.model.UpdateConversationRequest;

public interface AIChatEditorConversationService {

    public static final ServiceCompanion Companion = ServiceCompanion.INSTANCE;

    /**
     * The request object is sent as the POST body, and the parsed response is handed back through
     * the continuation.
     */
    @PostRequest("/api/aigc/editing/ai_chat/get_conversation")
    Object getOrCreateConversation(@RequestBody2 GetOrCreateConversationRequest request, SuspendCallback<? super GetOrCreateConversationResponse> continuation);

    /**
     * The continuation is typed Object, so callers get no typed response model from this endpoint.
     */
    @PostRequest("/api/aigc/editing/ai_chat/record_visited_conversation")
    Object updateConversation(@RequestBody2 UpdateConversationRequest request, SuspendCallback<Object> continuation);

    /**
     * Both strings are sent as the query parameters user_id and entry_scene, because a GET request
     * has no body.
     */
    @GetRequest2("/api/aigc/autocutagent/fetchtask")
    Object fetchAutoCutAgentTask(@QueryParam("user_id") String userId, @QueryParam("entry_scene") String entryScene, SuspendCallback<? super AutoCutAgentFetchTaskResponse> continuation);
}
