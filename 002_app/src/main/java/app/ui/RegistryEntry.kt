/*
 * Pairs a slot category with the factory lambda that builds its component. Equality and hash use
 * both fields. A lambda has no equals of its own, so two entries are equal only when they share
 * the same lambda instance.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

class RegistryEntry(
    val category: SlotCategory,
    val factory: () -> BaseCellSlotComponent<out ChatContentType>
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Entry(")
        sb.append("category=").append(category)
        sb.append(", factory=").append(factory)
        sb.append(')')
        return sb.toString()
    }

    override fun hashCode(): Int {
        // The category hash times 31, plus the factory hash.
        return category.hashCode() * 31 + factory.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistryEntry) return false
        return category == other.category && factory == other.factory
    }
}
