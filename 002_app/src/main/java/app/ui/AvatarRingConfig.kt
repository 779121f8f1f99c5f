/*
 * Publishes a lazily built avatar-ring config holder as a Java-visible static field.
 */
package app.ui

object AvatarRingConfig {
    @JvmField
    val CONFIG = lazy(AvatarRingConfig2())
}
