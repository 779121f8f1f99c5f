package app.ui

object StickerTaskPolicy {

    /**
     * True while the MixStudio fusion pipeline owns the active task.
     */
    fun isFusionOwned(status: ITaskStatus): Boolean {
        // With the fusion switch off, no status counts as fusion-owned, whatever its execution
        // mode.
        if (!FusionSwitch.isEnabled()) return false
        // Only in-progress and ready statuses are checked; any other status returns false.
        return (status is IInProgressTaskStatus && status.executionMode == ExecutionMode.FUSION) ||
               (status is IReadyTaskStatus     && status.executionMode == ExecutionMode.FUSION)
    }

    /**
     * True when the status is the processing, queued, paused or retry state.
     */
    fun isBlockedState(status: ITaskStatus): Boolean =
        status == IProcessingTask || status == IQueuedTask || status == IPausedTask || status == IRetryTask
}
