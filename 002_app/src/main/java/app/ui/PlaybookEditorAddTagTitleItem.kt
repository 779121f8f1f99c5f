/*
 * Header row for the tag picker in the playbook editor; items match by type, and contents compare
 * by title.
 */
package app.ui

data class PlaybookEditorAddTagTitleItem(val title: String?) : DiffItem<Any> {
    override fun areContentsTheSame(other: Any) = other is PlaybookEditorAddTagTitleItem && other.title == title

    override fun areItemsTheSame(other: Any) = other is PlaybookEditorAddTagTitleItem
}
