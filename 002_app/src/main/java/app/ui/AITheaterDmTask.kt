/*
 * Runs the direct-message variant of the AI theater generation as a chain of steps.
 * createTaskChain lists these steps in order: an optional cameo permission check, quota, image
 * preprocessing, image upload, a fake DM message and the server step. executeTask prepares that
 * chain and takes a shared generate lock. While holding it, when the SERVER step is enabled, it
 * marks the result finished at 100 percent and then runs with the lock. getProgressTracker builds
 * its tracker from the config that getGenerateConfig returns, so in either init mode both come
 * from the same source.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterGenerateConfigExp.AITheaterGenerateConfig
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput

class AITheaterDmTask : AITheaterBaseTask<PublicTaskInput?, AITheaterOutput?>() {
    private var progressHelper: ProgressHelper? = null
    private var generateConfig: AITheaterGenerateConfig? = null

    // A negative mode serves the values from lazy holders; otherwise they are cached on first use.
    private val lazyInitMode: Int = LazyInitSwitch.mode
    /**
     * Non-null exactly when lazyInitMode is negative, which is what makes the !! below hold;
     * lazyInitMode is declared first, so it is already set when this initializer runs.
     */
    private val lazyGenerateConfig =
        if (lazyInitMode < 0) LazyValues.create { AITheaterGenerateConfigExp.getConfig() } else null
    /**
     * Its block calls getGenerateConfig, so in lazy mode the first read of the tracker also reads
     * the config holder.
     */
    private val lazyProgressTracker =
        if (lazyInitMode < 0) LazyValues.create { ProgressHelper(getGenerateConfig().dmProgressList) } else null

    override fun getTaskTypeName(): String {
        return TaskType.AI_THEATER_DM.typeName
    }

    override fun createTaskChain(str: String?): List<TaskItem<*, out AbsTaskOutput>> {
        val arrayList: EffectList<TaskItem<*, out AbsTaskOutput>> =
            ListFactory.create()
        // The permission check is added only while the gate is on, so the chain has five or six
        // steps.
        if (CameoPermissionGate.isEnabled()) {
            arrayList.add(
                CameoPermissionItem(
                    AICreationCheckCameoPermissionTask(),
                    StepInfo.CHECK_CAMEO_PERMISSION
                )
            )
        }
        arrayList.add(
            QuotaTaskItem(
                QuotaTask(),
                StepInfo.QUOTA
            )
        )
        arrayList.add(
            ImagePreprocessItem(
                ImagePreprocessChildTask(),
                StepInfo.IMAGE_PREPROCESS
            )
        )
        arrayList.add(
            ImageUploadItem(
                AICreationMultiResourceUploadTask(),
                StepInfo.IMAGE_UPLOAD
            )
        )
        arrayList.add(DmFakeMessageItem(DmFakeMessageTask(), StepInfo.DM_FAKE_MESSAGE))
        arrayList.add(ServerItem(ServerTask(), StepInfo.SERVER))
        return ListFactory.wrap(arrayList)
    }

    override suspend fun executeTask() {
        prepareTaskChain()
        val taskLock = TaskLocks.generateLock
        // Unlocked in the finally below, so the shared lock is released even if a step throws or
        // the coroutine is cancelled.
        taskLock.lock()
        try {
            if (isTaskEnabled("SERVER")) {
                val newResultState: ResultState =
                    resultState.copy(status = "FINISHED", progress = 100)
                updateResultState(newResultState)
                runWithLock(true)
            }
        } finally {
            taskLock.unlock()
        }
    }

    override fun getProgressTracker(): ProgressTracker {
        if (lazyInitMode < 0) {
            return lazyProgressTracker!!.value as ProgressTracker
        }
        val progressHelper: ProgressHelper? =
            this.progressHelper
        if (progressHelper != null) {
            return progressHelper
        }
        // In the non-lazy mode the first call builds the helper from the DM progress list and
        // stores it; later calls return the stored helper.
        val progressHelper2: ProgressHelper =
            ProgressHelper(
                getGenerateConfig().dmProgressList
            )
        this.progressHelper = progressHelper2
        return progressHelper2
    }

    override fun getGenerateConfig(): AITheaterGenerateConfig {
        if (lazyInitMode < 0) {
            return lazyGenerateConfig!!.value as AITheaterGenerateConfig
        }
        val aITheaterGenerateConfig: AITheaterGenerateConfig? =
            this.generateConfig
        if (aITheaterGenerateConfig != null) {
            return aITheaterGenerateConfig
        }
        // Fetched once per task instance in this mode and kept in the field, so every later call
        // sees the same config.
        val aITheaterGenerateConfig2: AITheaterGenerateConfig =
            AITheaterGenerateConfigExp.getConfig()
        this.generateConfig = aITheaterGenerateConfig2
        return aITheaterGenerateConfig2
    }
}
