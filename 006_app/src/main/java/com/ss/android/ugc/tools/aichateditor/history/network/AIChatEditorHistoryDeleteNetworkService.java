/*
 * Declares a suspend-style endpoint that posts an AIChatEditorDeleteConversationsRequest body to
 * the delete_conversations path and resumes the continuation with the parsed
 * AIChatEditorDeleteConversationsResponse; companion exposes the provider instance.
 */
package com.ss.android.ugc.tools.aichateditor.history.network;

import app.ui.ApiEndpoint;
import app.ui.Continuation;
import app.ui.HistoryDeleteNetworkServiceProvider;
import app.ui.RequestBody;

import com.ss.android.ugc.tools.aichateditor.history.model.AIChatEditorDeleteConversationsRequest;
import com.ss.android.ugc.tools.aichateditor.history.model.AIChatEditorDeleteConversationsResponse;

public interface AIChatEditorHistoryDeleteNetworkService {
    @ApiEndpoint("/api/aigc/editing/ai_chat/delete_conversations")
    Object deleteConversations(@RequestBody AIChatEditorDeleteConversationsRequest aIChatEditorDeleteConversationsRequest, Continuation<? super AIChatEditorDeleteConversationsResponse> continuation);

    HistoryDeleteNetworkServiceProvider companion = HistoryDeleteNetworkServiceProvider.INSTANCE;
}
