/*
 * Applies a chosen suggestion on behalf of the presenter. It asks the host panel to apply the
 * item, pause the timeline and record the applied state, then writes the item's text into the
 * active edit field and puts the cursor at its end. The presenter passes an instance of this class
 * to its suggestion list view as the apply callback, and this class reads the presenter's host and
 * inputs.
 */
package app.ui

class SuggestionApplyFunction(ibv: StickerPlugin) : FunctionReferenceBase(1, ibv, TextPovPresenter::class.java, "applyPreGenerationSuggestion", "applyPreGenerationSuggestion(Lcom/ss/android/ugc/aweme/tools/sticker/core/text/pov/TextPovTrackingItem;)V", 0), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val item = value as TextPovTrackingItem
        val presenter = receiver as TextPovPresenter
        presenter.host.textPovPanel?.applySuggestion(item)
        presenter.host.textPovPanel?.pauseTimeline()
        val host = presenter.host
        host.textPovPanel?.onSuggestionApplied(host.editState.model, item)
        // The pending edit bubble wins over the presenter's text view, matching every other field
        // lookup in the presenter.
        val editText: DanmakuEditText? = presenter.pendingInput ?: presenter.getEditText()
        if (editText != null) {
            // Keep the text watcher from reacting to the programmatic change
            presenter.suppressTextChanges = true
            try {
                val editable = EditTextUtils.getText(
                    editText,
                    CallInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zeC0wG5p0siP4PAtV6LVvki9g19ViszI53ybZTPDmHZ6gciphnJwOXlJmLbVj8t/072qoQK9cT6ZUdYbpz3JQyuXX17rYOHqdvMzqWmfdqs/Nlc3ZtQzBOxyJbKrbbUl3qv5NWeu/KmPP8dKvY5M5JsMHnwtHImxmUCj0=",
                        null
                    )
                )
                // The text is replaced only when it differs, so applying an identical suggestion
                // leaves the field alone; the cursor still moves to the end.
                if (editable?.toString() != item.text) {
                    editText.setText(item.text)
                }
                editText.setSelection(item.text.length)
            } finally {
                presenter.suppressTextChanges = false
            }
        }
        return Unit
    }
}
