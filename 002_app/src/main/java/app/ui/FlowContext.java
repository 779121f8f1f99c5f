/*
 * Read view handed to graph nodes: the shared flow context object plus the outputs of this run and
 * of a parent run, keyed by node name. getOutput yields a value only when the stored result is a
 * SuccessResult holding a non-null value, and null otherwise.
 */
package app.ui;

import java.util.Map;

public final class FlowContext<FLOW_CONTEXT> implements FlowScopeReader<FLOW_CONTEXT> {
    public final FLOW_CONTEXT context;
    public final Map<String, NodeResult<Object>> outputs;
    public final Map<String, NodeResult<Object>> parentOutputs;

    public FlowContext(FLOW_CONTEXT context, Map<String, ? extends NodeResult<? extends Object>> outputs, Map<String, ? extends NodeResult<? extends Object>> parentOutputs) {
        this.context = context;
        // The unchecked casts only widen the generic type; both maps are the very objects passed
        // in, so later writes to them are visible here.
        this.outputs = (Map<String, NodeResult<Object>>) (Map) outputs;
        this.parentOutputs = (Map<String, NodeResult<Object>>) (Map) parentOutputs;
    }

    @Override
    public final FLOW_CONTEXT getContext() {
        return this.context;
    }

    // Looks in this flow's outputs first, then in the parent's.
    @Override
    public final <OUT> OUT getOutput(NodeKey<?, OUT> key) {
        NodeResult<Object> result = this.outputs.get(key.getName());
        // The parent map is consulted only when the name is absent here, so a failed entry in this
        // flow hides a parent success. Example: outputs holds a FailedResult for "a" and the
        // parent a success for "a"; getOutput returns null.
        if (result == null) {
            result = this.parentOutputs.get(key.getName());
        }
        if (result instanceof SuccessResult) {
            Object value = ((SuccessResult) result).value;
            if (value != null) {
                return (OUT) value;
            }
        }
        return null;
    }
}
