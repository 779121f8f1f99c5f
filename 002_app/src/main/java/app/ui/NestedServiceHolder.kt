/*
 * Holds one lazy value whose type is inferred from getArr(352).
 */
package app.ui

object NestedServiceHolder {
    val nestedServiceLazy = LazyFactory.createLazy {
        NestedServiceHolder::class.getArr(352)
    }
}
