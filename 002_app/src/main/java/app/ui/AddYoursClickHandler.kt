/*
 * Handles a tap on an auto-complete suggestion: the confirm callback always runs, and a valid
 * position also logs the click and records the suggestion as the auto-sourced selected topic.
 */
package app.ui

import kotlin.jvm.internal.AwS570S0100000_36_I1

fun AutoCompleteListItem.onAYClick(position: Int) {
    viewModel.callbacks.onConfirm.invoke()
    // An out-of-range position yields null, so only the confirm callback runs.
    val suggestion = CollectionHelpers.getOrNull(position, optionItems)
    if (suggestion != null) {
        viewModel.forwardRuntime?.let {
            it.logAutoSuggestClick(
                suggestion.type ?: 0,
                optionData.current.topicText ?: "",
                suggestion.text ?: "",
                AddYoursInputMode.TITLE.value,
                optionData.current.addYoursEnterMethod ?: "",
                AddYoursStickerPanel.reportFlag,
            )
        }
        viewModel.topicSource = AddYoursTopicSource.AUTO
        viewModel.selectedTopic = suggestion.text.toString()
        optionData.update(AwS570S0100000_36_I1(suggestion, 517), true)
    }
}
