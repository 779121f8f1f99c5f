/*
 * Wraps a uid in an AwemeIdEvent whose text form reads BlockUser(uid=...).
 */
package app.ui

data class BlockUserEvent3(override val uid: String) : AwemeIdEvent(uid) {
    override fun toString(): String = "BlockUser(uid=$uid)"
}
