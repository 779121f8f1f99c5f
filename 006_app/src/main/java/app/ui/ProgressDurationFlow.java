/*
 * Long-valued flow that collects the upstream through a ProgressDurationFlowCollector, giving it
 * the downstream collector along with the progress manager. As with the other wrapping flows here,
 * the upstream's suspension marker is returned unchanged, and otherwise collection completes with
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.taskprogress.AIChatEditorProgressManagerServiceImpl;

import kotlin.Unit;

public final class ProgressDurationFlow implements Flow<Long> {

    public final AIChatEditorProgressManagerServiceImpl progressManager;
    public final Flow upstream;

    public ProgressDurationFlow(Flow upstream, AIChatEditorProgressManagerServiceImpl progressManager) {
        this.upstream = upstream;
        this.progressManager = progressManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = upstream.collect(new ProgressDurationFlowCollector<>(flowCollector, progressManager), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
