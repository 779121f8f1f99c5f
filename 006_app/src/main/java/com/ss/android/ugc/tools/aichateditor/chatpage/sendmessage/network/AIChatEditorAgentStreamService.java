/*
 * Declares the network call that asks the server to interrupt a running agent stream; it is a
 * suspend-style method that takes a continuation.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.sendmessage.network;

import app.ui.AgentStreamServiceCompanion;
import app.ui.GetRequest2;
import app.ui.RequestBody2;
import app.ui.SuspendContinuation;

public interface AIChatEditorAgentStreamService {
    AgentStreamServiceCompanion INSTANCE = AgentStreamServiceCompanion.INSTANCE;

    @GetRequest2("/api/aigc/editing/ai_chat/interrupt_agent_stream")
    Object interruptAgentStream(@RequestBody2 InterruptAgentStreamRequest request, SuspendContinuation<Object> continuation);
}
