/*
 * Compares SKU selections by value: two instances are equal when both skuIds and skuId match under
 * ==.
 */
package app.ui

class SkuSelection(
    val skuIds: List<String>?,
    val skuId: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is SkuSelection)) {
            return false
        }
        val o = other
        val myIds = skuIds
        val otherIds = o.skuIds
        // List == compares element by element, and two null lists also count as equal.
        if (myIds != otherIds) {
            return false
        }
        val mySku = skuId
        val otherSku = o.skuId
        if (mySku != otherSku) {
            return false
        }
        return true
    }
}
