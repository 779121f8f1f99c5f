/*
 * Flow that wraps an upstream flow. On collect, every upstream value passes through a
 * FilterCollector built with eventType before it reaches the caller's collector.
 */
package app.ui;

import Y.FilterCollector;

import kotlin.Unit;

/**
 * 带过滤的流实现
 * 这个类实现了Flow接口，但内部会过滤不符合条件的事件
 */
public final class FilteringFlow implements Flow<ContentEvent> {
    
    public final String eventType;
    public final Flow upstream;
    
    public FilteringFlow(String eventType, EventFlow upstream) {
        this.upstream = upstream;
        this.eventType = eventType;
    }
    
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        var thizObj = this;
        var collectorObj = new FilterCollector(thizObj.eventType, collector, 4);
        var out = thizObj.upstream.collect(collectorObj, continuation);
        // Returns the suspension marker if upstream suspended; otherwise it returns Unit.
        return out == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? out : Unit.INSTANCE;
    }
}
