/*
 * Body of a suspend lambda that receives a coroutine scope and starts one child coroutine per
 * graph node, each running a NodeRunner. The graph, input, results map, deferreds map and listener
 * are captured at construction and passed unchanged to every NodeRunner, so all nodes share one
 * ConcurrentHashMap of results and one map of deferreds. create makes a copy per call that holds
 * the scope, and invoke runs it at once. The body returns Unit as soon as every launch has been
 * issued.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraph$run$2", f = "FlowGraph.kt", l = {}, m = "invokeSuspend")
public final class FlowRunContinuation extends SuspendLambda implements Function2 {
    public final Map<String, DeferredResult<NodeResult<Object>>> $deferreds;
    public final FlowListener $listener;
    public final ConcurrentHashMap<String, NodeResult<Object>> $results;
    public final Object $input;
    public final FlowGraph this$0;
    // Set only on the copy made by create; invokeSuspend casts it to CoroutineScope, so invoke
    // must be given a scope.
    public Object scope;

    public FlowRunContinuation(FlowGraph flowGraph, Object input, ConcurrentHashMap concurrentHashMap, Map $deferreds, FlowListener listener, Continuation continuation) {
        super(2, continuation);
        this.this$0 = flowGraph;
        this.$input = input;
        this.$results = concurrentHashMap;
        this.$deferreds = $deferreds;
        this.$listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per call keeps every captured value and takes the scope argument.
        FlowRunContinuation flowRunContinuation = new FlowRunContinuation(this.this$0, this.$input, this.$results, this.$deferreds, this.$listener, continuation);
        flowRunContinuation.scope = value;
        return (Continuation<Unit>) (Continuation) flowRunContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FlowRunContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowGraph@52c6.run$2");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FlowGraph flowGraph = this.this$0;
        List list = flowGraph.nodes;
        Object obj = this.$input;
        ConcurrentHashMap<String, NodeResult<Object>> concurrentHashMap = this.$results;
        Map<String, DeferredResult<NodeResult<Object>>> map = this.$deferreds;
        FlowListener flowListener = this.$listener;
        // One child coroutine per node.
        for (GraphNode node : (List<GraphNode>) list) {
            // The two nulls with mask 3 select launch's defaults for its first two optional
            // parameters, bits 1 and 2 under the usual Kotlin $default scheme; nodes are launched
            // in list order.
            CoroutineLauncher.launch$default(coroutineScope, null, null, new NodeRunner(flowGraph, node, obj, concurrentHashMap, map, flowListener, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FlowGraph@52c6.run$2");
        return unit;
    }
}
