/*
 * After a successful create step, launches a background clean-up of the AIGC workflow for the edit
 * model's creation id. onStart must run first, because it stores the edit model that onRecord
 * later reads. The other two callbacks only log and never start a clean-up.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class AigcWorkflowCleanUpListener : AbstractEventTracker(
    2,
    PublishStep.CREATE_AWEME
) {

    private var editModel: VideoPublishEditModel? = null

    override fun onStart(activity: Any?, containerList: EditModelContainerList) {
        // Takes the model of the first EditModelContainer in the list; if there is none, the
        // thrown exception is caught by runCatching, so editModel becomes null instead of the call
        // failing.
        editModel = runCatching {
            for (container in containerList.items) {
                if (container !is EditModelContainer<*>) continue
                return@runCatching container.model
            }
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
        }.getOrNull() as VideoPublishEditModel?
        val creationId = editModel?.creationId
        Logger11.debug(
            AigcLogTags.workflow,
            "AIGCWorkflowCleanUp onStart: monitor armed, creationId=$creationId"
        )
    }

    override fun onSpan(activity: Any?, worker: BasePayload, result: Int, tag: Int) {
        val creationId = editModel?.creationId
        Logger11.debug(
            AigcLogTags.workflow,
            "AIGCWorkflowCleanUp onCancel: publish cancelled, skip clean-up, creationId=$creationId"
        )
    }

    override fun onFailed(activity: Any?, nodeError: NodeError, result: Int, tag: Int) {
        val creationId = editModel?.creationId
        Logger11.debug(
            AigcLogTags.workflow,
            "AIGCWorkflowCleanUp onFailed: publish failed, skip clean-up, creationId=$creationId"
        )
    }

    override fun onRecord(
        activity: Any?,
        taskGroup: Any?,
        showTag: Boolean,
        result: Int,
        tag: Int
    ) {
        // Without a stored model nothing is cleaned up, and the log text is the same as for the
        // empty-id case below.
        val model = editModel ?: run {
            Logger11.info(
                AigcLogTags.workflow,
                "AIGCWorkflowCleanUp onSuccess: creationId is null or empty, skip clean-up"
            )
            return
        }
        val creationId = model.creationId
        if (creationId.isNullOrEmpty()) {
            Logger11.info(
                AigcLogTags.workflow,
                "AIGCWorkflowCleanUp onSuccess: creationId is null or empty, skip clean-up"
            )
            return
        }
        Logger11.info(
            AigcLogTags.workflow,
            "AIGCWorkflowCleanUp onSuccess: start cleaning up workflow for creationId=$creationId"
        )
        // The clean-up block runs in a scope built on the background dispatcher, so onRecord
        // returns without waiting for it to finish.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, AigcWorkflowCleanUpBlock(creationId, null), 3)

    }
}
