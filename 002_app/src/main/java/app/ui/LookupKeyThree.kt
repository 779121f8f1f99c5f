/*
 * Exposes Arr.key as a lazily created value through a Java static field.
 */
package app.ui

object LookupKeyThree {
    @JvmField
    val key: LazyValue<Int?> = LazyFactory.create { Arr.key }
}
