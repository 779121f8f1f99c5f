/*
 * Holds one DigitsSpec strategy, FixedDigits by default, and bases equality, hash code and string
 * form on that strategy alone.
 */
package app.ui

class FractionDigitsOptions(
    val strategy: DigitsSpec = FixedDigits(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FractionDigitsOptions) return false

        if (strategy != other.strategy) return false

        return true
    }

    override fun hashCode(): Int {
        return strategy.hashCode()
    }

    override fun toString(): String {
        return "Options(fractionDigitsStrategy=$strategy)"
    }
}
