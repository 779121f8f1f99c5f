/*
 * TaskState2 flow with no conversation filter. It collects the upstream through a
 * ProgressManagerFlowCollector given the downstream collector and the progress manager. The
 * upstream's suspension marker is returned unchanged, and any other outcome completes collection
 * with Unit.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.taskprogress.AIChatEditorProgressManagerServiceImpl;

import kotlin.Unit;

public final class ProgressManagerFlow implements Flow<TaskState2> {

    public final AIChatEditorProgressManagerServiceImpl progressManager;
    public final Flow upstream;

    public ProgressManagerFlow(Flow upstream, AIChatEditorProgressManagerServiceImpl progressManager) {
        this.upstream = upstream;
        this.progressManager = progressManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = upstream.collect(new ProgressManagerFlowCollector<>(flowCollector, progressManager), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
