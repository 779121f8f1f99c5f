/*
 * A list item whose type check accepts any LayoutItem and whose isContentSame returns true for
 * every pair.
 */
package app.ui

data class LayoutItem(val contextProvider: ContextProvider) : DiffItem<Any> {
    override fun isItemType(other: Any) = other is LayoutItem
    override fun isContentSame(other: Any) = true
}
