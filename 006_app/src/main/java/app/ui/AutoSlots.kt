package app.ui

/** AUTO 模式任务图中的节点槽位。 */
data class AutoSlots(
    val polling: WorkflowNode,
    val download: WorkflowNode,
    val saveDraft: WorkflowNode,
)
