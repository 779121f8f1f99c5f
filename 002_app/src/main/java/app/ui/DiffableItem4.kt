/*
 * Items compare only through equals: being the same item and having the same contents are one
 * test, and no change payload is ever produced.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

/** Diff 工具类，实现 id 比较和 content 比较，用户只有保证对象之间equals/hashcode方法是正确的才能生效 */
open class DiffableItem : ListItem {
    /**
     * All three indexes stay at NO_POSITION (-1) until assigned.
     */
    var sectionId = RecyclerView.NO_POSITION
    var position = RecyclerView.NO_POSITION
    var subPosition = RecyclerView.NO_POSITION //索引在sub item里

    final override fun getChangePayload(u: ListItem): Any? = null
    final override fun areItemTheSame(u: ListItem) = u == this

    final override fun areContentsTheSame(o: ListItem): Boolean {
        return o == this
    }
}
