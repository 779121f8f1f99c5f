/*
 * Workflow node that passes the downloaded local results and the server task id to the auto-task
 * service's saveDraft, under the runtime's account id. The checks run in a fixed order: task id,
 * then local results, then the service lookup. The first missing piece decides the error message,
 * and every failure uses code 60003. A successful save returns an empty output, and nothing from
 * saveDraft is kept.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService

/**
 * 保存草稿。
 *
 * serverTaskId 与 localResults 都齐备后再调用 saveDraft。
 *
 * 任一缺失（localResults / serverTaskId / SPI 服务不可用）或保存失败 →
 * 抛 60003 保存草稿失败。
 */
@InputArtifacts(
    artifacts = [
        DownloadItemListKey::class,
        ServerTaskIdKey::class,
        CreationIdField::class
    ]
)
@OutputArtifacts(artifacts = [SaveDraftKey::class])
public class SaveDraftNode : WorkflowNode<WorkflowNodeRuntime<SaveDraftState>, SaveDraftState, SaveDraftInput, SaveDraftOutput> {

    public override val inputSpec: InputFactory<SaveDraftInput> = SaveDraftInputFactory
    public override val outputSpec: ArtifactBuilderInterface<SaveDraftOutput> = SaveDraftMapper
    public override val typeName: String = "save_draft"

    override fun getNodeName(): String {
        return "AITheaterSaveDraftNode"
    }

    override suspend fun execute(
        runtime: WorkflowNodeRuntime<SaveDraftState>,
        input: SaveDraftInput
    ): SaveDraftOutput {
        // An empty task id fails first, even when the local results are empty as well.
        if (input.serverTaskId.isEmpty()) {
            throw UploadException2(
                errorCode = 60003,
                message = "serverTaskId is empty — cannot resolve draft",
                null,
                null,
                emptyMap()
            )
        }
        if (input.localResults.isEmpty()) {
            throw UploadException2(
                errorCode = 60003,
                message = "download produced no local results",
                null,
                null,
                emptyMap()
            )
        }
        // The service is looked up on each execution; a null loader or a null autoTaskService both
        // fail the same way.
        val service = IAITheaterFeatureService.loadService()?.autoTaskService()
            ?: throw UploadException2(
                errorCode = 60003,
                message = "IAITheaterAutoTaskService SPI unavailable",
                null,
                null,
                emptyMap()
            )

        // Any throwable from saveDraft becomes a 60003 error with a fixed message, and its return
        // value is discarded.
        runCatching {
            // The draft id from the input serves as the screenplay id, and the account id comes
            // from the runtime context rather than the input.
            service.saveDraft(
                screenplayId = input.draftId,
                accountId = runtime.context.accountId,
                serverTaskId = input.serverTaskId,
                localResults = input.localResults,
            )
        }.onFailure {
            throw UploadException2(
                errorCode = 60003,
                message = "save draft failed",
                null,
                null,
                emptyMap()
            )
        }

        return SaveDraftOutput()
    }
}
