package app.ui

/**
 * Section title data class for guest list
 */
data class TitleItem(
    var title: String,
    var titleType: Int,
) : DiffItem<Any> {
    /**
     * Any two TitleItems count as the same item. Only a title change counts as a content change,
     * so a change in titleType alone is not reported.
     */
    override fun areItemsTheSame(other: Any): Boolean = other is TitleItem
    override fun areContentsTheSame(other: Any): Boolean = other is TitleItem && other.title == title
}
