/*
 * Holds the range, its text, the description before the change and the voice scope captured for
 * voice input, with hand-written value equality.
 */
package app.ui

class VoiceInputSnapshot(
    val range: EditRange,
    val rangeText: CharSequence,
    val descBefore: CharSequence,
    val scope: VoiceScope
) {
    /**
     * Always empty, so it never tells two snapshots apart in equals or hashCode.
     */
    val descAfter: CharSequence = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceInputSnapshot) return false

        if (range != other.range) return false
        // CharSequence equality depends on the implementing class, so a String and a StringBuilder
        // holding the same characters compare unequal.
        if (rangeText != other.rangeText) return false
        if (descBefore != other.descBefore) return false
        if (descAfter != other.descAfter) return false
        if (scope != other.scope) return false

        return true
    }

    override fun hashCode(): Int {
        var result = range.hashCode()
        result = 31 * result + rangeText.hashCode()
        result = 31 * result + descBefore.hashCode()
        result = 31 * result + descAfter.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }

    override fun toString(): String {
        return "VoiceInputSnapshot(rangeBefore=$range, rangeTextBefore=$rangeText, descBefore=$descBefore, descAfter=$descAfter, scope=$scope)"
    }
}
