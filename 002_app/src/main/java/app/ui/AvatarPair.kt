/*
 * Holds two avatar slots shown together, with a labelled string form.
 */
package app.ui

data class AvatarPair(val first: AvatarSlot, val second: AvatarSlot) : AvatarSource2() {
    override fun toString(): String = "Double(first=$first, second=$second)"
}
