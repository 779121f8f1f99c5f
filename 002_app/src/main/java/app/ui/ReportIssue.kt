/*
 * An order action holding one url, whose equality and hash depend on that url alone, so two
 * instances with the same url are interchangeable as map keys.
 */
package app.ui

class ReportIssue(
    val url: String
) : OrderAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReportIssue) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        // Produces text like ReportIssue(url=…).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("ReportIssue(url=").append(url).append(')'))
    }
}
