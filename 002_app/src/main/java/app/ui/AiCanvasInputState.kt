/*
 * Holds the immutable input state of the composer and derives from it whether submission is
 * allowed. canSubmit checks its cases in order: prompt text first, then the rule that an image
 * beyond the prefill is required, then whether any reference is selected. Each case that passes
 * still needs hasFailedUpload to be false. hasFailedUpload matches selected images against
 * uploadStates by their sourceKey().
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef

/**
 * Composer 的输入状态。
 *
 * 包含预填内容、选中的引用、上传状态、@提及列表、推荐项以及提交状态等。
 */
data class AiCanvasInputState(
    val hasPromptText: Boolean = false,
    val prefill: List<AiCanvasInput> = emptyList(),
    val pendingPrefill: List<AiCanvasInput> = emptyList(),
    val promptHint: List<AiCanvasInput> = emptyList(),
    val hasUserEditedPrompt: Boolean = false,
    val selectedReferences: List<AiCanvasInput> = emptyList(),
    val uploadStates: Map<String, AiCanvasView> = emptyMap(),
    val sourceMessage: AiCanvasMessageRef? = null,
    val isSubmitting: Boolean = false,
    val mentionPanelVisible: Boolean = false,
    val mentionCandidates: List<MentionCandidate> = emptyList(),
    val mentionedUserIds: Set<String> = emptySet(),
    val recommendations: List<PromptOption> = emptyList(),
    val recommendId: String? = null,
    val requiresContentBeyondPrefill: Boolean = false
) {
    // 有内容可提交且没有上传失败的图片时才允许提交
    val canSubmit: Boolean
        get() = when {
            // Prompt text alone is enough, even with no references and even when
            // requiresContentBeyondPrefill is set.
            hasPromptText -> !hasFailedUpload
            requiresContentBeyondPrefill -> {
                // 需要至少一张不属于预填内容的图片引用
                val prefillKeys = prefill.filterIsInstance<AiCanvasInput.Image>().mapNotNull { it.sourceKey() }.toSet()
                // An image with no sourceKey counts as new. For example, prefill keys {a} with
                // selected images a and b give true because of b.
                selectedReferences.filterIsInstance<AiCanvasInput.Image>().any { reference ->
                    val key = reference.sourceKey()
                    key == null || key !in prefillKeys
                } && !hasFailedUpload
            }
            // With no text and no extra-content rule, at least one reference of any kind is
            // needed.
            selectedReferences.isEmpty() -> false
            else -> !hasFailedUpload
        }

    // 没有本地路径的可修改图片，其上传状态为失败
    val hasFailedUpload: Boolean
        get() = selectedReferences.any { reference ->
            reference is AiCanvasInput.Image && reference.isModifiable && reference.localPath.isNullOrBlank() &&
                uploadStates[reference.sourceKey()] is Failure
        }

    val hasLockedText: Boolean
        get() = prefill.any { it is AiCanvasInput.Text && it.locked }

    /**
     * Labels the output ComposerState rather than the class name.
     */
    override fun toString(): String {
        return "ComposerState(hasPromptText=$hasPromptText, prefill=$prefill, pendingPrefill=$pendingPrefill" +
            ", promptHint=$promptHint, hasUserEditedPrompt=$hasUserEditedPrompt, selectedReferences=$selectedReferences" +
            ", uploadStates=$uploadStates, sourceMessage=$sourceMessage, isSubmitting=$isSubmitting" +
            ", mentionPanelVisible=$mentionPanelVisible, mentionCandidates=$mentionCandidates" +
            ", mentionedUserIds=$mentionedUserIds, recommendations=$recommendations, recommendId=$recommendId" +
            ", requiresContentBeyondPrefill=$requiresContentBeyondPrefill)"
    }
}
