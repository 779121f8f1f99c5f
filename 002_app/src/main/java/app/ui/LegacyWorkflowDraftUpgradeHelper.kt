/*
 * Marks drafts as using the new AIGC framework, both in the on-screen draft list and in storage.
 * upgradeLegacyWorkflowDrafts picks the creation ids not yet known, asks the workflow service
 * which of them to upgrade, and runs markAigcNewFrameworkTask on each in turn.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCWorkflowModel
import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo
import java.util.concurrent.CancellationException

object LegacyWorkflowDraftUpgradeHelper {
    suspend fun markAigcNewFrameworkTask(
        creationId: String,
        viewInfos: List<DraftViewInfo>,
        draftRepository: DraftRepository?
    ) {
        // The in-memory view infos are flagged first and always, even when the stored draft is
        // missing or already flagged.
        viewInfos.filter { it.creationId == creationId }.forEach {
            it.draftOperationInfo.hasAigcNewFrameworkTask = true
        }

        // A cached draft is used before loading one; with no repository or no draft, nothing is
        // persisted.
        val rawDraft = draftRepository?.findCachedDraft(creationId) ?: draftRepository?.loadDraft(creationId) ?: return
        val aigcWorkflowModel = rawDraft.creativeModel.aigcWorkflowModel
        // Skips an already-upgraded draft, so repeated calls write nothing twice.
        if (aigcWorkflowModel.hasAigcNewFrameworkTask) return

        // Replaces the whole workflow model with a new one that carries only the flag.
        rawDraft.creativeModel.aigcWorkflowModel = AIGCWorkflowModel(hasAigcNewFrameworkTask = true)
        draftRepository?.saveDraft(rawDraft)

        try {
            ServiceLocator.get().draftComponent().draftManager().saveEdit(
                DraftEditTask(
                    draft = rawDraft,
                    taskParams = TaskParams(false, "DraftEditHelper")
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; any other failure is
            // only reported and logged.
            if (e is CancellationException) throw e
            ErrorReporter.report(e)
            Logger.log(AigcLogTags.WORKFLOW, "LegacyWorkflowDraftUpgradeHelper", "persist hasAigcNewFrameworkTask failed creationId=$creationId: ${e.message}")
        }
    }

    suspend fun upgradeLegacyWorkflowDrafts(
        creationIds: List<String>,
        existingIds: Set<String>,
        viewInfos: List<DraftViewInfo> = emptyList(),
        draftRepository: DraftRepository? = null,
        lookup: UpgradeLookupResult = UpgradeLookupResult.DRAFT_BOX_OBSERVE
    ): List<String> {
        val workflowService = AIGCServiceProvider.getWorkflowService() ?: return emptyList()
        // For example, ids [a, b, c] with existing {b} leave [a, c] to ask about.
        val pendingIds = creationIds.filterNot { it in existingIds }
        if (pendingIds.isEmpty()) return emptyList()

        val upgradedIds = workflowService.filterCreationIds(pendingIds, lookup)
        // Each id is marked one after another, since markAigcNewFrameworkTask suspends.
        upgradedIds.forEach { upgradedId ->
            markAigcNewFrameworkTask(upgradedId, viewInfos, draftRepository)
        }
        return upgradedIds
    }
}
