/*
 * Submits a creation request for one owner and records the returned task id on the repository. It
 * first converts the input into request elements. It then parses seed and reference text as longs
 * and sends one request with a single entry and a variant. After that it stores a local image path
 * in preferences, keyed by task id, for chat marker input or DM remix entry. The owner is compared
 * with the current user before and after each suspending step, so a user switch discards the
 * outcome. Element build failures, `LoadReasonException` and `NumberFormatException` each reset
 * the state to IDLE in their own way.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.Entry
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.GenerationVariant
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioBaseModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioCreationRequest
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings

suspend fun startGenerationCoroutine(
    repo: MixStudioStatusRepoImpl,
    ownerId: String,
    generationInput: ElementState,
    params: GenerationParams,
    resultCount: Int?,
    baseModels: List<MixStudioBaseModel>,
    localImagePath: String?
) {
    // Results are dropped whenever the active user changed while suspended.
    if (ownerId != MixStudioStatusRepoImpl.currentUserId()) return
    // A `GenerationException` here resets the state to IDLE and reports the error, but only when
    // the owner is still the current user.
    val elements = try {
        repo.buildInputElements(generationInput)
    } catch (error: GenerationException) {
        if (ownerId != MixStudioStatusRepoImpl.currentUserId()) return
        repo.generationState().setValue(GenerationUiState.IDLE)
        repo.reportError(error)
        return
    }
    try {
        if (ownerId != MixStudioStatusRepoImpl.currentUserId()) return
        // A null seed or reference text leaves that entry field null.
        val latestSeed = params.seedText?.let { CastLongProtector.parseLong(it) }
        val latestReferenceId = params.referenceText?.let { CastLongProtector.parseLong(it) }
        val creationResponse = repo.creationRepository().generate(
            MixStudioCreationRequest(
                baseModels = baseModels,
                elements = elements,
                resultCount = resultCount ?: MixStudioSettings.stickerGenerationResultsNumber(),
                prompt = params.prompt,
                inputSourceType = if (generationInput is ImageInput) 1 else 0,
                entries = listOf(
                    Entry(
                        entryId = params.entryId,
                        referenceImageId = latestReferenceId,
                        randomSeed = latestSeed,
                        isModify = params.hasMask
                    )
                ),
                variant = GenerationVariant(
                    styleId = if (params.isStyleBased) 2 else 1,
                    modifyMode = if (params.hasMask == true) 2 else 1
                )
            )
        )
        if (ownerId != MixStudioStatusRepoImpl.currentUserId()) return
        repo.taskId = creationResponse.mixStudioTaskId
        // For a `ChatMarkerItem` with task id "7", the path is stored under
        // "image_element_local_path:7". The path falls back to `fallbackPath`, then to an empty
        // string.
        if (generationInput is ChatMarkerItem) {
            val taskId = creationResponse.mixStudioTaskId.orEmpty()
            val path = generationInput.imageLocalPath
                ?: generationInput.fallbackPath
                ?: ""
            PreferenceStore.storage().storeString("image_element_local_path:$taskId", path)
        }
        val enterFromSource = params.enterFromSource
        // A DM remix entry with a local path stores that path under the bare task id.
        if (enterFromSource != null && enterFromSource.isDMRemix() && localImagePath != null) {
            PreferenceStore.storage().storeString(creationResponse.mixStudioTaskId.orEmpty(), localImagePath)
        }
        repo.setGenerating(false)
    } catch (error: LoadReasonException) {
        if (ownerId != MixStudioStatusRepoImpl.currentUserId()) return
        // Each load reason maps to one step and code pair. TIMEOUT and NETWORK_EXCEPTION are both
        // attributed to the STICKER_CREATE_REQ step.
        val mappedError = when (error.reason) {
            LoadErrorReason.IMAGE_FETCH -> GenerationError(GenerationStep.IMAGE_FETCH, GenerationErrorCode.MISSING_IMAGE)
            LoadErrorReason.QUOTA_CHECK -> GenerationError(GenerationStep.QUOTA_CHECK, GenerationErrorCode.NO_QUOTA)
            LoadErrorReason.TNS_CHECK -> GenerationError(GenerationStep.TNS_CHECK, GenerationErrorCode.TNS_CHECK_FAIL)
            LoadErrorReason.TASK_SUBMISSION -> GenerationError(GenerationStep.TASK_SUBMISSION, GenerationErrorCode.ALL_TASK_FAIL)
            LoadErrorReason.TIMEOUT -> GenerationError(GenerationStep.STICKER_CREATE_REQ, GenerationErrorCode.TIMEOUT)
            LoadErrorReason.NETWORK_EXCEPTION -> GenerationError(GenerationStep.STICKER_CREATE_REQ, GenerationErrorCode.NETWORK_EXCEPTION)
        }
        // The mapped error is kept on the repository and `reportError` is not called, unlike the
        // element build failure above.
        repo.generationError = mappedError
        repo.generationState().setValue(GenerationUiState.IDLE)
    } catch (
        @Suppress("UNUSED_PARAMETER") error: NumberFormatException
    ) {
        // This handler resets the state without comparing the owner to the current user.
        repo.generationState().setValue(GenerationUiState.IDLE)
    }
    // This runs whenever no early return happened, including after a handled failure, and then
    // logs whatever task id the repository holds at that moment.
    repo.logger().i("TaskStatusRepo", "[network] start generation, taskId: ${repo.taskId}")
}
