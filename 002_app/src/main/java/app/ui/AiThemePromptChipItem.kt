/*
 * Wraps a prompt model with its per-row display state so list diffing can tell rows apart.
 */
package app.ui

data class AiThemePromptChipItem(
    val model: AiThemePromptUiModel,
    val selected: Boolean,
    val iconRotationDegrees: Float
) : DiffItem<Any> {
    override fun isSameItem(item: Any): Boolean {
        // Identity is the prompt text alone, so a changed tip or image keeps the same row.
        return item is AiThemePromptChipItem && item.model.prompt == model.prompt
    }

    /**
     * Any change in model, selection or tilt triggers a rebind.
     */
    override fun isContentSame(item: Any): Boolean {
        return item is AiThemePromptChipItem &&
            item.model == model &&
            item.selected == selected &&
            item.iconRotationDegrees == iconRotationDegrees
    }
}
