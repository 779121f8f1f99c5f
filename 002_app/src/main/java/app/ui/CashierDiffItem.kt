/*
 * Base cashier list item for diffing: items count as the same when their element keys match,
 * contents count as the same only by equality, and no change payload is ever produced.
 */
package app.ui

abstract class CashierDiffItem(
    open val basicInfo: CashierElementInfo,
    val dialogFactory: () -> DialogController3
) : ListItem {

    val elementType
        get() = basicInfo.elementType

    final override fun areItemTheSame(u: ListItem): Boolean {
        if (u is CashierDiffItem) {
            return this.basicInfo.key == u.basicInfo.key
        }
        return this == u
    }

    final override fun areContentsTheSame(u: ListItem): Boolean {
        return u == this
    }

    final override fun getChangePayload(u: ListItem): Any? {
        return null
    }
}
