/*
 * Pairs an entrance item with an integer weight. Two instances are equal only when both the
 * entrance and the weight match, and the hash combines the same two values.
 */
package app.ui

class WeightedEntrance(val entrance: ItemWrapper, val weight: Int,) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightedEntrance) return false

        if (entrance != other.entrance) return false
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entrance.hashCode()
        result = 31 * result + weight
        return result
    }

    override fun toString(): String {
        return "WeightedEntrance(entrance=$entrance, weight=$weight)"
    }
}
