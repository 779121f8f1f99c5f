/*
 * Wraps an aid in an AwemeIdEvent whose text form reads Report(aid=...).
 */
package app.ui

data class ReportAwemeEvent(override val aid: String) : AwemeIdEvent(aid) {
    override fun toString(): String = "Report(aid=$aid)"
}
