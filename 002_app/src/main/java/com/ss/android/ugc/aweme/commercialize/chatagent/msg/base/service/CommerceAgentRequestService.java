/*
 * Sends chat-agent message requests in the background. Each service instance builds one
 * IO-dispatched coroutine scope and hands it to a ChatAgentInitializer. Every requestChatMessage
 * call then launches its own coroutine in that shared scope and returns at once.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.service;

import app.ui.AgentResponseCallback;
import app.ui.ChatAgentInitializer;
import app.ui.ContextElements;
import app.ui.CoroutineContextFactory;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScope2;
import app.ui.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.SearchSuglistCoroutine;

import com.ss.android.ugc.aweme.commercialize.chatagent.api.ICommerceAgentRequestService;

public final class CommerceAgentRequestService implements ICommerceAgentRequestService {
    public final CoroutineScope2 scope = CoroutineScopeFactory.create(CoroutineContextFactory.combine(ContextElements.create(), Dispatchers2.IO));

    public CommerceAgentRequestService() {
        // Field initializers run before this body, so scope is already set here; the initializer
        // object itself is not kept.
        new ChatAgentInitializer(scope);
    }

    @Override // com.ss.android.ugc.aweme.commercialize.chatagent.api.ICommerceAgentRequestService
    public final void requestChatMessage(AgentResponseCallback agentResponseCallback, String str, String str2, Integer num) {
        CoroutineLauncher.launch(scope, null, null, new SearchSuglistCoroutine(str, str2, num, agentResponseCallback, null), 3);
    }
}
