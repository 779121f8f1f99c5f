/*
 * A DisplayTextBase value wrapping raw, equal to another only when raw.equals agrees, so a String
 * raw matches only another String.
 */
package app.ui

public class RawKeyframe(public val raw: CharSequence) : DisplayTextBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawKeyframe) return false
        if (raw != other.raw) return false
        return true
    }

    override fun hashCode(): Int {
        return raw.hashCode()
    }

    override fun toString(): String {
        return "Keyframe(raw=$raw)"
    }
}
