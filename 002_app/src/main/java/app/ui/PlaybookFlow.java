/*
 * An immutable pair of a flow id and its ordered step list, with a readable toString for logs.
 */
package app.ui;

import java.util.List;

public final class PlaybookFlow {
    public final long flowId;
    /**
     * Stored by reference, so later changes to the caller's list show through here.
     */
    public final List<PlaybookStep> stepList;

    public PlaybookFlow(long flowId, List<PlaybookStep> stepList) {
        this.flowId = flowId;
        this.stepList = stepList;
    }

    @Override
    public final String toString() {
        // Example: flowId 5 with an empty ArrayList prints "PlaybookFlow(flowId=5, stepList=[])".
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("PlaybookFlow(flowId=").append(this.flowId).append(", stepList=").append(this.stepList).append(')'));
    }
}
