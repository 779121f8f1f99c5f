/*
 * A list item for a purchase-method row. Its identity, equality and hash all rest on one constant
 * id, so any two instances compare equal and hash alike. Item sameness is delegated to
 * ItemDiffHelper, while content sameness uses equals.
 */
package app.ui

class SkuPurchaseMethodItem(@Suppress("UNUSED_PARAMETER") id: Int) : CellItem3 {
    // Always 1; the constructor argument is ignored.
    @JvmField
    val purchaseMethodId: Int = 1

    constructor() : this(0)

    override fun getItemId(): String? {
        return null
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return ItemDiffHelper.isSameItem(this, other)
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        // Content equality reduces to equals, which compares only the constant purchaseMethodId,
        // so every pair of instances reports identical contents.
        return this == other
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkuPurchaseMethodItem) return false
        return purchaseMethodId == other.purchaseMethodId
    }

    override fun hashCode(): Int {
        // Hashing the same constant field that equals compares keeps hashCode consistent with
        // equals.
        return purchaseMethodId
    }

    override fun toString(): String {
        return buildString {
            append("SkuPurchaseMethodItem")
            append("(id=")
            append(purchaseMethodId)
            append(')')
        }
    }
}
