/*
 * Runs the main AI theater generation as a chain of steps. In order, these are an optional cameo
 * permission check, quota, image preprocessing, image upload, the server call, progress and
 * download. Unlike the DM task, it adds no fake message step and ends with the progress and
 * download steps. Its progress tracker and generate config come from lazy holders when the switch
 * mode is negative. Otherwise they are built on first call and cached in fields, and in both cases
 * the tracker is fed the config's main generate progress list.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterGenerateConfigExp.AITheaterGenerateConfig
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput

class AITheaterTask : AITheaterBaseTask<PublicTaskInput?, AITheaterOutput?>() {
    private var progressHelper: ProgressHelper? = null
    private var generateConfig: AITheaterGenerateConfig? = null

    // A negative mode serves the values from lazy holders; otherwise they are cached on first use.
    private val lazyInitMode: Int = LazyInitSwitch.mode
    private val lazyGenerateConfig =
        if (lazyInitMode < 0) LazyValues.create { AITheaterGenerateConfigExp.getConfig() } else null
    private val lazyProgressTracker =
        if (lazyInitMode < 0) LazyValues.create {
            if (getGenerateConfig().peFakeProgressEnable) FakeProgressHelper(
                getGenerateConfig().mainGenerateProgressList
            ) else ProgressHelper(getGenerateConfig().mainGenerateProgressList)
        } else null

    override fun getTaskTypeName(): String {
        return TaskType.AI_THEATER.typeName
    }

    override fun getProgressTracker(): ProgressTracker {
        if (lazyInitMode < 0) {
            // The !! holds because the holder is created exactly when lazyInitMode is negative,
            // and the mode is fixed at construction.
            return lazyProgressTracker!!.value as ProgressTracker
        }
        val progressHelper: ProgressHelper? =
            this.progressHelper
        if (progressHelper != null) {
            return progressHelper
        }
        // The fake-progress choice is made once here; since the config is cached too, later calls
        // keep returning this same helper.
        val progressHelper2: ProgressHelper =
            if (getGenerateConfig().peFakeProgressEnable) FakeProgressHelper(
                getGenerateConfig().mainGenerateProgressList
            ) else ProgressHelper(getGenerateConfig().mainGenerateProgressList)
        this.progressHelper = progressHelper2
        return progressHelper2
    }

    override fun createTaskChain(str: String?): List<TaskItem<*, out AbsTaskOutput>> {
        val arrayList: EffectList<TaskItem<*, out AbsTaskOutput>> =
            ListFactory.create()
        // The gate is checked each time a chain is created, giving six steps without the
        // permission check or seven with it.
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
        arrayList.add(ServerItem(ServerTask(), StepInfo.SERVER))
        arrayList.add(ProgressItem(ProgressTask(), StepInfo.PROGRESS))
        arrayList.add(DownloadItem(DownloadTask(), StepInfo.DOWNLOAD))
        return ListFactory.wrap(arrayList)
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
