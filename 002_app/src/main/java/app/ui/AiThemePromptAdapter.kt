/*
 * Registers a refresh-button delegate and a prompt-chip delegate, then flattens the current
 * prompts into rows. The rows are one leading button followed by one chip per prompt, with
 * selection and icon tilt worked out per row.
 */
package app.ui

class AiThemePromptAdapter(
    refreshListener: PromptRefreshReference,
    selectListener: PromptSelectCallback
) : GuestAdapter() {

    var selectedPrompt: String? = null
    var prompts: List<AiThemePromptUiModel> = emptyList()

    init {
        register(ButtonItem::class.java, ButtonDelegate(refreshListener))
        register(AiThemePromptChipItem::class.java, PromptChipDelegate(selectListener))
    }

    fun buildItems(): List<Any> {
        val items = ArrayList<Any>(prompts.size + 1)
        items.add(ButtonItem())
        // Even indices tilt -10 degrees and odd ones +10, so three prompts lean -10, 10, -10.
        // Selection compares prompt text, so equal prompts all show as selected.
        prompts.forEachIndexed { index, prompt ->
            items.add(
                AiThemePromptChipItem(
                    model = prompt,
                    selected = prompt.prompt == selectedPrompt,
                    iconRotationDegrees = if (index % 2 == 0) -10f else 10f
                )
            )
        }
        return items
    }
}
