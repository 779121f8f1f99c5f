/*
 * Wraps an aid in an AwemeIdEvent whose text form reads Delete(aid=...).
 */
package app.ui

data class DeleteAwemeEvent(override val aid: String) : AwemeIdEvent(aid) {
    override fun toString(): String = "Delete(aid=$aid)"
}
