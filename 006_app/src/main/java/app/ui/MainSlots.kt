/*
 * Holds the main task graph's node slots, with permission and preprocess optional.
 */
package app.ui

data class MainSlots(
    val permission: WorkflowNode?,
    val quota: WorkflowNode,
    val preprocess: WorkflowNode?,
    val upload: WorkflowNode,
    val server: WorkflowNode,
    val polling: WorkflowNode,
    val download: WorkflowNode,
)
