package app.ui

class ProductSlot(val product: SlotItem) : OrderItemEntry() {
    init {
        // The slot key and the content hash are evaluated here; neither value is kept.
        val key = "order_details.product_slot.${product.slotKey}.${ClassReflection.of(product.javaClass).typeName()}"
        product.contentHash
    }

    /**
     * Equality and hash both follow product alone, so two slots wrapping equal products count as
     * one entry.
     */
    override fun hashCode(): Int = product.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSlot) return false
        if (product != other.product) return false
        return true
    }

    override fun toString() = "ProductSlot(slot=$product)"
}
