package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import app.task.BlockingTask

class PublishDraftSizeTask(
    override val diContainer: DiContainer,
    private val model: VideoPublishEditModel
) : BlockingTask(), DiContainerOwner {

    init {
        taskName = AFwS204S0000000_31_I1.`get$arr$`(126)
    }

    override fun executeDraftSizeTask() {
        try {
            pluggableSpi(IPublishGuideDraftService::class.java)?.draftSizeCalculator?.calculateDraftSize(model)
            pluggableSpi(IPublishGuideDraftService::class.java)?.draftSizeCalculator?.cleanUpDraftSize()
            if (AedPreloadGate.isEnabled()) {
                finishTask()
            }
        } catch (_: Throwable) {
        }
    }
}
