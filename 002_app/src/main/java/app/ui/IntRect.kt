/*
 * An immutable integer rectangle with value equality, used as edge coordinates and turned into a
 * four-item array for JSON.
 */
package app.ui

data class IntRect constructor(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    /**
     * Order is left, top, right, bottom, which matches toString and the JSON arrays.
     */
    fun toArray(): Array<Int> = arrayOf(left, top, right, bottom)

    override fun toString(): String = "[$left, $top, $right, $bottom]"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != IntRect::class.java) return false
        other as IntRect
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Base-31 fold of the four edges; for (1, 2, 3, 4) this gives 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result *= 31
        result += top
        result *= 31
        result += right
        result *= 31
        result += bottom
        return result
    }
}
