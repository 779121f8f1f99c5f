/*
 * Publishes a lazily built global avatar ring toggle as a Java-visible static field.
 */
package app.ui

object DefaultAvatarRingGlobalToggle {
    @JvmField
    val RING_TOGGLE_FLAG = lazy(DefaultAvatarRingGlobalToggle2())
}
