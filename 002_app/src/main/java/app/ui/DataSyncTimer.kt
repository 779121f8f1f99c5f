package app.ui

object DataSyncTimer {

    /**
     * Runs [task]'s sync and logs how long it took when [isInternal] is set, then always
     * calls its onSyncData. Returns the measured time, or 0 when the sync was skipped.
     */
    suspend fun syncDataWithTimeLog(
        task: IDataSyncTask,
        scope: TaskScope,
        context: TaskContext,
        isInternal: Boolean,
    ): Long {
        val timeCost: Long
        if (!isInternal) {
            timeCost = 0
        } else {
            // Uses wall-clock time, so a clock change during sync shifts the measured cost.
            val startTime = System.currentTimeMillis()

            task.sync(scope, context)

            // Only sync is timed, not onSyncData. If sync throws, neither the log nor onSyncData
            // runs.
            timeCost = System.currentTimeMillis() - startTime

            Logger11.log(
                LogTarget.DEFAULT,
                "IDataSyncTask",
                "onSyncDataWithTimeLog, sync Task: " + task::class.simpleName + ", timeCost: $timeCost"
            )
        }

        task.onSyncData(scope, context)

        return timeCost
    }
}
