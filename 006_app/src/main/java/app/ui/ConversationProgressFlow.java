/*
 * Flow that collects its upstream through a FilteredFlowCollector given the downstream collector
 * and conversationId. What reaches the downstream is whatever that collector passes on.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.api.ConversationProgressUpdate;

import kotlin.Unit;

public final class ConversationProgressFlow implements Flow<ConversationProgressUpdate> {

    public final String conversationId;

    public final Flow upstream;

    public ConversationProgressFlow(String conversationId, Flow upstream) {
        this.upstream = upstream;
        this.conversationId = conversationId;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        Object collect = this.upstream.collect(new FilteredFlowCollector<>(flowCollector, conversationId), continuation);
        object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The upstream collect may return the suspension marker. It is passed back unchanged so
        // the caller suspends, and any other result completes as Unit.
        if (collect == object) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
