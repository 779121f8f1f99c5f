/*
 * Drives recommended prompts in the composer: it reports prompt clicks, applies a chosen prompt to
 * the store and raises a send event, and picks the starting inputs. Every method reads the
 * composer state from store.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

internal class RecommendationManager(
  private val store: ComposerViewModelBridge,
  private val onEvent: (ComposerEvent) -> Unit,
  private val fetchInputs: FetchInputsAction,
  private val sendMetrics: () -> CanvasEventSink,
) {

  var isActive: Boolean = false

  fun reportPromptClick(prompt: PromptOption, index: Int) {
    val currentComposer = store.current().composer
    // The rank is 1-based, and negative indexes clamp to rank 1. For example, index 2 gives rank
    // 3.
    val trackId = index.coerceAtLeast(0) + 1

    sendMetrics().onPromptHintClick(
      rankNum = trackId,
      feature = prompt.label,
      hasPrompt = currentComposer.hasPromptText && currentComposer.hasUserEditedPrompt,
    )
  }

  fun sendPrompt(prompt: RecommendationPrompt, items: List<PromptOption>, promptText: String?) {
    val currentComposer = store.current().composer
    // The base is the current inputs, or fallbackInputs when those are empty, and the prompt's
    // inputs are appended to it.
    val promptBaseInputs =
      currentComposer.inputs.takeIf { it.isNotEmpty() } ?: currentComposer.fallbackInputs
    val baseInputs = promptBaseInputs + prompt.promptInputs

    // The lambda's currentComposer shadows the earlier snapshot. Only the RecommendationPrompt
    // equal to prompt becomes selected, other prompts are deselected, and other items pass through
    // unchanged.
    store.updateCurrent { current ->
      val currentComposer = current.composer
      current.copy(
        composer =
          currentComposer.copy(
            inputs = baseInputs,
            fallbackInputs = promptBaseInputs,
            prompt = promptText.orEmpty(),
            promptItems =
              items.map { item ->
                if (item is RecommendationPrompt) item.copy(selected = item == prompt) else item
              },
            isImeVisible = false,
          )
      )
    }

    // Raised after the store update and carries the base and prompt inputs separately.
    onEvent(
      ComposerEvent.PromptSendEvent(
        baseInputs = promptBaseInputs,
        promptInputs = prompt.promptInputs,
      )
    )
  }

  /**
   * Resolves in order: initial inputs, then the first RecommendationPrompt's non-blank label as
   * text, then, only if canGenerate, the typing recommendation for the context id. A missing
   * source or a null recommendation yields an empty list.
   */
  fun resolveInputs(items: List<PromptOption>, canGenerate: Boolean): List<AiCanvasInput> {
    val initialInputs = store.context.canvasState.initialInputs
    if (initialInputs.isNotEmpty()) {
      return initialInputs
    }

    val firstPrompt = items.filterIsInstance<RecommendationPrompt>().firstOrNull()
    val promptText = firstPrompt
      ?.label
      ?.takeIf { firstPrompt != null && it.isNotBlank() }
    val promptInputs =
      promptText?.let { listOf(AiCanvasInput.Text(it, isUserRecommend = false)) } ?: emptyList()
    if (promptInputs.isNotEmpty()) {
      return promptInputs
    }

    if (!canGenerate) {
      return emptyList()
    }

    val contextId = store.context.contextId
    return TypingRecommendationSourceProvider.getSource()
      ?.recommend(contextId)
      ?.let { listOf(AiCanvasInput.Text(it, isUserRecommend = false)) }
      .orEmpty()
  }
}

/**
 * The when has no else branch, so every new marker subtype needs a branch here.
 */
internal fun CanvasMarkerInterface.toPromptOption(): PromptOption {
  return when (val marker = this) {
    is Prompt ->
      RecommendationPrompt(
        label = marker.label,
        promptInputs = marker.promptInputs,
        selected = marker.selected,
        promptId = marker.promptId,
      )

    is QuickPlay ->
      QuickPlayItem(
        label = marker.label,
        iconRes = marker.iconRes,
        action = marker.action,
        mobParams = marker.mobParams,
        promptId = marker.promptId,
      )
  }
}
