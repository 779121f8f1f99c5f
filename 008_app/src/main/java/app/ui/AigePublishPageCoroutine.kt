/*
 * Within the currently active editor, saves an AIGE result as an effect draft, opens the publish
 * page and suspends the caller until that page's callbacks resume it. If the effect's "effect"
 * subdirectory holds files, a CKEDraftInfo is built whose workflow id is
 * "AIGE/<taskId>/<resultId>". Its id and creation time come from an earlier draft with the same
 * task prefix when one exists. The draft is merged and saved, a moved old draft directory is
 * deleted, and a PublishRequest carrying the serialized draft and package data is handed to
 * openPublishPage. Otherwise a toast is shown, the caller is resumed at once and -11002 is
 * reported.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import app.ui.ActiveEditorHolder
import app.ui.AigeEffectInfo
import common.DraftHandler
import app.ui.DraftIconSource
import app.ui.DraftManager2
import common.EditMode
import app.ui.EditorService
import app.ui.EffectConfigProvider
import common.EffectState
import app.ui.FileCopier
import app.ui.FileUtils5
import common.JsonUtils
import common.LocalFile
import common.Logger
import common.PackageDataUtils
import common.PublishCallback
import app.ui.PublishFailureCallback
import app.ui.PublishRequest
import common.ServiceLocator
import common.TimeUtils
import common.ToastUtils
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Saves the AIGE effect as a draft, opens the publish page and suspends until the page reports back. */
internal suspend fun aigePublishPageCoroutine(
    fragment: TTNewCreatorFragment,
    effectPath: String,
    effectParams: AigeEffectInfo,
) {
    // With no current editor the function returns at once without suspending or reporting
    // anything.
    ActiveEditorHolder.current()?.let { editorService ->
        ActiveEditorHolder.runWith(editorService) {
            val state = fragment.getDraftHandler()
            // The continuation is resumed either by the not-ready branch below or by
            // PublishCallback and PublishFailureCallback, which receive it in the request.
            suspendCancellableCoroutine<Unit> { continuation ->
                val previewFragment = state.fragment
                CKEffectEditorContext.suspendPreview(null)
                val editorService = ServiceLocator.get(EditorService::class.java)
                previewFragment.requireActivity().intent
                editorService.prepare()

                val effectDir = LocalFile(effectPath, "effect")

                var published = false
                if (effectDir.exists()) {
                    val files = effectDir.listFiles()
                    // A null result from listFiles counts as not ready, the same as an empty
                    // directory, so published stays false.
                    if (files != null && files.isNotEmpty()) {
                        // Reuse a draft saved earlier for the same AIGE task, if any
                        val existingDraft = runCatching {
                            // The prefix match accepts any earlier resultId of the same task, and
                            // the taskId check stops an empty id from matching every "AIGE//"
                            // draft. A lookup failure yields null through runCatching.
                            DraftManager2.get()?.getAllDrafts()?.firstOrNull { draft ->
                                effectParams.taskId.isNotEmpty() &&
                                    draft.aigcInfo.workflowTaskId.startsWith("AIGE/${effectParams.taskId}/")
                            }
                        }.getOrNull()

                        // For example, an existing draft id "d1" wins; without one, an effectPath
                        // ending in "abc" gives "abc"; only when both are empty is a random UUID
                        // used.
                        val draftId = existingDraft?.draftId?.takeIf { it.isNotEmpty() }
                            ?: LocalFile(effectPath).name.takeIf { it.isNotEmpty() }
                            ?: UUID.randomUUID().toString()

                        // Creation time is kept from the earlier draft, while the update time is
                        // always the current time.
                        val createTime = existingDraft?.createTime
                            ?: TimeUtils.currentTimeString()
                        val updateTime = TimeUtils.currentTimeString()

                        // For taskId "t1" and resultId "r2" this gives "AIGE/t1/r2", which is the
                        // form matched on later calls.
                        val aigcInfo = AIGCInfo(
                            5,
                            "AIGE/${effectParams.taskId}/${effectParams.resultId}",
                            "online",
                            effectParams.templateVersion,
                            effectParams.templateParams
                        )

                        val draft = CKEDraftInfo(
                            draftId,
                            effectPath,
                            "effect",
                            "",
                            "",
                            "",
                            "",
                            "",
                            createTime,
                            updateTime,
                            "",
                            "",
                            0L,
                            "Android",
                            null,
                            null,
                            EditMode.NO_EDIT.getValue(),
                            "TT",
                            DraftIconSource.GEN_ICON_AUTO.getDraftFiled(),
                            null,
                            EffectState.NOT_APPLIED_EFFECT.getState(),
                            null,
                            "",
                            CKEDraftIconInfo(),
                            aigcInfo
                        )

                        // Runs before saveDraft and toJson, so any change it makes to draft is
                        // both stored and sent to the publish page.
                        DraftHandler.mergeDraftInfo(
                            draft,
                            existingDraft,
                            effectPath,
                            effectParams.effectName,
                            effectParams.effectDesc,
                            effectParams.effectId
                        )

                        // A missing DraftManager2 still counts as success, because the safe call
                        // yields null instead of throwing.
                        val result = runCatching {
                            DraftManager2.get()?.saveDraft(draft)
                        }
                        result.exceptionOrNull()?.let { e ->
                            Logger.w("DraftHandler", "AIGE saveDraftIntoKeva failed: ${e.message}")
                        }
                        if (result.isSuccess) {
                            // The old directory is removed only after a successful save and only
                            // when it differs from effectPath, so the new draft's own files are
                            // never deleted. Deletion errors are ignored.
                            val oldDraftPath = existingDraft?.draftPath
                            if (!oldDraftPath.isNullOrEmpty() && oldDraftPath != effectPath) {
                                try { FileCopier.deleteRecursively(LocalFile(oldDraftPath)) } catch (e: Throwable) { /* swallow */ }
                            }
                        }

                        // Code 0 is reported before the page opens, whether or not the save
                        // succeeded.
                        state.reportPublishResult(DraftHandler.publishScene(), 0)
                        DraftHandler.reportAigePublish(1)
                        val epData = state.buildPackageData()
                        PackageDataUtils.applyType(epData, 2)
                        // If the size cannot be read, zero is sent instead of failing the publish.
                        epData.fileSize = try { FileUtils5.sizeOf(LocalFile(effectPath)) } catch (e: Throwable) { 0L }

                        val publishRequest = PublishRequest(
                            previewFragment.requireActivity(),
                            JsonUtils.toJson(draft),
                            epData,
                            EffectConfigProvider.get()?.isEffectPublishEnabled() ?: false,
                            true,
                            "",
                            PublishCallback(state, continuation),
                            PublishFailureCallback(continuation)
                        )
                        ServiceLocator.get(EditorService::class.java).openPublishPage(publishRequest)
                        // Setting this flag keeps the not-ready branch below from also resuming
                        // the continuation.
                        published = true
                    }
                }

                if (!published) {
                    ToastUtils.instance.showToast(previewFragment.requireContext(), "Effect not ready, please try again")
                    // Resuming only schedules the caller, so the failure reports after it still
                    // run inside this block.
                    continuation.resume(Unit)
                    state.reportPublishResult(DraftHandler.publishScene(), -11002)
                    DraftHandler.reportAigePublish(-11002)
                }
            }
        }
    }
}
