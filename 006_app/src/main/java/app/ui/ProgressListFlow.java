/*
 * Flow of ProgressItem lists that collects the upstream through a ProgressListFlowCollector,
 * handing it the downstream collector and the progress manager. A suspension marker returned by
 * the upstream collect is passed straight back so the caller suspends; any other result completes
 * as Unit.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.taskprogress.AIChatEditorProgressManagerServiceImpl;

import java.util.List;

import kotlin.Unit;

public final class ProgressListFlow implements Flow<List<? extends ProgressItem>> {

    public final AIChatEditorProgressManagerServiceImpl progressManager;

    public final Flow upstream;

    public ProgressListFlow(Flow upstream, AIChatEditorProgressManagerServiceImpl progressManager) {
        this.upstream = upstream;
        this.progressManager = progressManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = this.upstream.collect(new ProgressListFlowCollector<>(flowCollector, progressManager), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
