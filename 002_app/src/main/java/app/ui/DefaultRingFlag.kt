/*
 * Publishes a lazily built default ring flag holder as a Java-visible static field.
 */
package app.ui

object DefaultRingFlag {
    @JvmField
    val DEFAULT_RING_FLAG = lazy(DefaultRingFlag2())
}
