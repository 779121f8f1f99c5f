/*
 * Deletes chat-editor conversations by passing the request list to DeleteConversationsCoroutine,
 * which runs on the IO dispatcher so that network work stays off the caller's thread. The network
 * service comes from a provider function and logging goes to a shared AiLogSink reporter, and both
 * are fixed at construction.
 */
package com.ss.android.ugc.tools.aichateditor.history;

import app.ui.AiLogSink;
import app.ui.AiLogSinkReporter;
import app.ui.Continuation;
import app.ui.CoroutineDispatchers;
import app.ui.CoroutineLauncher;
import app.ui.DeleteConversationsCoroutine;
import app.ui.DeleteRequestItem;
import app.ui.DeleteServiceResponse;
import app.ui.NetworkServiceProvider;

import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorHistoryDeleteService;
import com.ss.android.ugc.tools.aichateditor.history.network.AIChatEditorHistoryDeleteNetworkService;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AIChatEditorHistoryDeleteServiceImpl implements IAIChatEditorHistoryDeleteService {
    public final AiLogSink reporter;
    public final Function0<AIChatEditorHistoryDeleteNetworkService> networkServiceProvider;

    public AIChatEditorHistoryDeleteServiceImpl() {
        this(null);
    }

    public AIChatEditorHistoryDeleteServiceImpl(Object obj) {
        this.networkServiceProvider = new NetworkServiceProvider();
        this.reporter = AiLogSinkReporter.INSTANCE;
    }

    @Override
    public final Object deleteConversations(List<DeleteRequestItem> list, Continuation<? super DeleteServiceResponse> continuation) {
        // withContext suspends the caller until the coroutine finishes on IO and returns its
        // DeleteServiceResponse; the coroutine receives this instance, which gives it access to
        // the provider and reporter fields.
        return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.IO, new DeleteConversationsCoroutine(list, this, null));
    }
}
