/*
 * Holds the three header texts that the checkout adapter shows when a header is ready, with value
 * equality over all three fields.
 */
package app.ui

class ReadyState2(val sectionTitle: String, val emphasisTitle: String?, val detailText: String?) : CheckoutFlag {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ReadyState2) {
            return false
        }
        val ready = obj as ReadyState2
        // sectionTitle is non-null and compared directly; the two optional texts match when both
        // are null or both are equal.
        if (this.sectionTitle != ready.sectionTitle) {
            return false
        }
        if (this.emphasisTitle != ready.emphasisTitle) {
            return false
        }
        return this.detailText == ready.detailText
    }

    override fun hashCode(): Int {
        val hashCode = this.sectionTitle.hashCode() * 31 + (if (this.emphasisTitle == null) 0 else this.emphasisTitle.hashCode())
        // Null optional texts add 0, so Ready("a", null, null) hashes to "a".hashCode() * 961.
        return hashCode * 31 + (if (this.detailText != null) this.detailText.hashCode() else 0)
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        // The printed name is Ready rather than the class name.
        sb.append("Ready(sectionTitle=").append(this.sectionTitle)
        sb.append(", emphasisTitle=").append(this.emphasisTitle)
        sb.append(", detailText=").append(this.detailText)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
