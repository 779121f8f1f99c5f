/*
 * A DisplayTextBase value wrapping displayText. equals and hashCode use only displayText's own
 * equals and hashCode, and toString labels it Product.
 */
package app.ui

public class ProductText(public val displayText: CharSequence) : DisplayTextBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductText) return false
        if (displayText != other.displayText) return false
        return true
    }

    override fun hashCode(): Int {
        return displayText.hashCode()
    }

    override fun toString(): String {
        return "Product(displayText=$displayText)"
    }
}
