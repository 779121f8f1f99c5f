/*
 * Continuation for FilterCollector.emit. When resumed, it saves the result, sets the sign bit of
 * label, and calls emit again with null and itself, returning emit's value.
 */
package app.ui;

import Y.FilterCollector;

/**
 * 过滤收集器 emit 的协程续体
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.content.sea.communication.SeaContentCommunication$subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2", f = "SeaContentCommunication.kt", l = 223, m = "emit")
public final class FilteringFlowCollector extends ContinuationImpl {
    
    public final FilterCollector owner;
    public Object result;
    public int label;
    
    public FilteringFlowCollector(FilterCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaContentCommunication@2638.subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2$1");
        // result is stored before emit is re-entered, because this object is the only thing emit
        // receives besides null.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        var out = this.owner.emit(null, this);
        TraceLogger.end("SeaContentCommunication@2638.subscribeEvent$job$1$invokeSuspend$$inlined$filter$1$2$1");
        return out;
    }
}
