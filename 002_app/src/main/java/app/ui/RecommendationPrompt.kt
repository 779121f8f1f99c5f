/*
 * A list item for a recommended prompt, with diff callbacks for a list adapter.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

data class RecommendationPrompt(
  override val label: String,
  val promptInputs: List<AiCanvasInput>,
  val selected: Boolean,
  override val promptId: String?,
) : PromptOption {
  override fun areContentsTheSame(other: ListItem): Boolean {
    return other is RecommendationPrompt && other == this
  }

  /**
   * Identity uses only the label and inputs, so toggling selected or changing promptId counts as a
   * content change of the same item.
   */
  override fun areItemTheSame(other: ListItem): Boolean {
    return other is RecommendationPrompt &&
      other.label == label &&
      other.promptInputs == promptInputs
  }

  override fun getChangePayload(other: ListItem): Any? {
    return null
  }

  companion object {
    /**
     * Declared in the companion, so callers need that scope to use it.
     */
    fun RecommendationPrompt.withSelected(selected: Boolean): RecommendationPrompt {
      return copy(selected = selected)
    }
  }
}
