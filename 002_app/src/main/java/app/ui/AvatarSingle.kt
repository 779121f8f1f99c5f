/*
 * Wraps one avatar slot as an avatar source that prints as Single.
 */
package app.ui

data class AvatarSingle(val slot: AvatarSlot) : AvatarSource2() {
    override fun toString(): String = "Single(slot=$slot)"
}
