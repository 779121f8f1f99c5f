/*
 * Holds a lazily created plain Object, built once on first access.
 */
package app.ui

object TemplateValueHolder80 {
    @JvmField
    val lazyValue: Lazy<Any> = lazy { Any() }
}
