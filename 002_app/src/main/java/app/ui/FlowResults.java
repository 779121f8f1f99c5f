/*
 * Final outputs of a flow run keyed by node name, read back through node keys.
 */
package app.ui;

import java.util.Map;

public final class FlowResults {
    public final Map<String, NodeResult<Object>> outputs;

    public FlowResults(Map<String, ? extends NodeResult<? extends Object>> outputs) {
        this.outputs = (Map<String, NodeResult<Object>>) (Map) outputs;
    }

    public final boolean hasOutput(TemplateNodeKey templateNodeKey) {
        // True only when the template node's entry is a FailedResult; a success or a missing entry
        // gives false.
        return this.outputs.get(templateNodeKey.name) instanceof FailedResult;
    }

    public final <OUT> OUT getOutput(NodeKey<?, OUT> nodeKey) {
        Object result = this.outputs.get(nodeKey.getName());
        // A null success value, a failed result and a missing entry all come back as null, so the
        // caller can't tell them apart.
        if (result instanceof SuccessResult) {
            Object value = ((SuccessResult) result).value;
            if (value != null) {
                return (OUT) value;
            }
        }
        return null;
    }
}
