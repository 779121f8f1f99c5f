/*
 * Merges one chain node's results into a shared PitayaResult and passes it to the handler. Node
 * params and outputs are copied in first. Then the fields of a "pitaya_output" ModelResult with
 * code 0 overwrite matching output keys, extra is replaced, and only then is onResult called.
 */
package app.ui;

import java.util.Map;

public final class PitayaOutputMerger implements ChainResultListener {

    public final PitayaResult state;
    public final PitayaListener output;

    public PitayaOutputMerger(PitayaResult state, PitayaResultHandler output) {
        this.state = state;
        this.output = output;
    }

    @Override
    public void handleResult(ChainNode node) {
        state.params.putAll(node.params);
        state.outputs.putAll(node.outputs);
        Object pitayaOutput = node.outputs.get("pitaya_output");
        if (pitayaOutput instanceof ModelResult) {
            ModelResult pitaya = (ModelResult) pitayaOutput;
            if (pitaya != null && pitaya.code == 0) {
                Map<String, Object> outputs = pitaya.toMap();
                // Only non-null values are copied; for example, a map {label: "x", score: null}
                // sets label and leaves any earlier score in place.
                for (Map.Entry<String, Object> entry : outputs.entrySet()) {
                    Object value = entry.getValue();
                    if (value != null) {
                        state.outputs.put(entry.getKey(), value);
                    }
                }
            }
        }
        state.extra = node.extra;
        ((PitayaResultHandler) output).onResult(state);
    }
}
