/*
 * Holds a lazily created, shared array of 500 null string slots.
 */
package app.ui

object SkuArrayConstants {
    @JvmField
    val values: Lazy<Array<String?>> = lazy { arrayOfNulls<String>(500) }
}
