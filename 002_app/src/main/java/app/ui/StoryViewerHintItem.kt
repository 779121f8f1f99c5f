/*
 * A list row holding a single hint string, which by default is the story_viewer_hint resource
 * formatted with "2". Both the same-item and same-content checks use data-class equality on
 * hintText.
 */
package app.ui

data class StoryViewerHintItem(val hintText: String) : ListItem3 {

    constructor() : this(
        String.format(AppContextProvider.getContext().getString(R.string.story_viewer_hint), "2")
    )

    override fun areItemTheSame(newItem: ListItem): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: ListItem): Any? {
        return null
    }

    override fun areContentsTheSame(newItem: ListItem): Boolean {
        return newItem == this
    }
}
