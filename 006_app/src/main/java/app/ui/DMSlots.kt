/*
 * Holds the DM task graph's node slots, where permission and preprocess may be absent.
 */
package app.ui

data class DMSlots(
    val permission: WorkflowNode?,
    val quota: WorkflowNode,
    val preprocess: WorkflowNode?,
    val upload: WorkflowNode,
    val fakeDm: WorkflowNode,
    val server: WorkflowNode,
)
