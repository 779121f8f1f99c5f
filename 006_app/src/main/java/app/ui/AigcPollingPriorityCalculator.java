/*
 * Turns a creation task's outputs into a progress score. The first output entry whose key passes
 * the kotlin text check against the polling node type supplies the node state. Finished tasks skip
 * the search.
 */
package app.ui;

import java.util.Map;

import kotlin.text.v;

/**
 * Score for the AIGCWorkflowPollingNode: base score plus the weighted node progress, 100 once finished.
 */
public final class AigcPollingPriorityCalculator implements ValueResolver {
    public final String nodeType = "AIGCWorkflowPollingNode";
    public final int baseScore = 10;
    public final double weight = 0.9;

    @Override
    public int measure(CreationTaskResult output) {
        if (ProgressStateChecks.isFinished(output)) return 100;
        Object nodeState = null;
        String key;
        for (Object element : output.outputs.entrySet()) {
            key = (String) ((Map.Entry) element).getKey();
            if (v.LJJIIZI(key, this.nodeType, false)) {
                nodeState = ((Map.Entry) element).getValue();
                break;
            }
        }
        int nodeScore = 0;
        if ((nodeState instanceof NodeProgressOutput)) nodeScore = ((NodeProgressOutput) nodeState).value;
        else if ((nodeState instanceof NodeQueuedOutput)) nodeScore = ((NodeQueuedOutput) nodeState).value;
        else if ((nodeState instanceof NodeSuccessOutput)) nodeScore = 100;
        // Example: a progress value of 50 gives 10 + (int)(50 * 0.9) = 55, and a success output
        // gives 10 + 90 = 100. No matching entry, or any other output type, gives 10.
        return baseScore + (int) (nodeScore * weight);
    }
}
