/*
 * Type token that captures AIGCWorkflowPollingRunningContext as a generic type for slot typing.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingRunningContext;

public final class PollingContextSlotA extends GenericTypeToken<AIGCWorkflowPollingRunningContext> {
}
