/*
 * Exposes one lazily created Any instance through a static JVM field.
 */
package app.ui

object LazyConstants2 {

    @JvmField
    val LAZY_CONSTANT: Lazy<Any> = lazy { Any() }
}
