package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import app.task.BlockingTask

class PublishModelObserver(
    override val diContainer: DiContainer,
    private val onCreatedCallback: (DraftSaveOutcome) -> Unit
) : BlockingTask(), TaskPolicy, DiContainerOwner {

    val model by DiProvider.get(diContainer, VideoPublishEditModel::class.java, null)

    init {
        taskName = AFwS204S0000000_31_I1.`get$arr$`(122)
    }

    override val policy: ExecutionMode
        get() = ExecutionMode.P1

    override fun executeDraftSizeTask() {
        ServiceLocator.get().draftService.fetchCreationData(
            model,
            model.creationId,
            1,
            AwS534S0100000_31_I1(this, 259),
            AwS565S0100000_31_I1(this, 197),
        )
        if (ExperimentFlagA.isEnabled() && ContentSourceUtils.isFromContent(model)) {
            ServiceLocator.get().draftService.fetchDraftSize(1, model, model.creationId)
        }
    }

    override fun isReadOnly(): Boolean = false

    override fun isCancelable(): Boolean = false
}
