/*
 * TaskState2 flow for one conversation. It collects the upstream through a
 * ProgressItemFlowCollector built from the downstream collector, conversationId and progress
 * manager, so per-conversation handling lives in that collector. The upstream's suspension marker
 * is passed back unchanged so the caller suspends; otherwise collection completes with Unit.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.taskprogress.AIChatEditorProgressManagerServiceImpl;

import kotlin.Unit;

public final class ProgressItemFlow implements Flow<TaskState2> {

    public final Flow upstream;

    public final String conversationId;

    public final AIChatEditorProgressManagerServiceImpl progressManager;

    public ProgressItemFlow(Flow upstream, String conversationId, AIChatEditorProgressManagerServiceImpl progressManager) {
        this.upstream = upstream;
        this.conversationId = conversationId;
        this.progressManager = progressManager;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object object;
        Object collect = this.upstream.collect(new ProgressItemFlowCollector<>(collector, conversationId, progressManager), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
