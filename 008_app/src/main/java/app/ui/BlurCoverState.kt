/*
 * Abstract cover spec whose equality and hash depend only on coverWidth and coverHeight, with a
 * no-argument constructor that sets both to 0.
 */
package app.ui

import java.util.Arrays

abstract class BlurCoverState(
    val coverWidth: Int,
    val coverHeight: Int
) : CoverSpec {

    constructor() : this(0, 0)

    override fun hashCode(): Int {
        // Hashes the two dimensions together, so states that are equal also share a hash.
        return Arrays.hashCode(arrayOf<Any>(coverWidth, coverHeight))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Only states of the exact same subclass are equal
        if (other.javaClass != javaClass) return false
        // Smart-casts other so its width and height can be read; the class check above has already
        // matched the type.
        if (other !is BlurCoverState) return false
        return coverWidth == other.coverWidth && coverHeight == other.coverHeight
    }
}
