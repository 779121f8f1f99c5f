/*
 * Lazy value that always yields the same empty string list.
 */
package app.ui

object EmptyListSettingHolder {
    @JvmField
    val defaultValue: List<String> = emptyList()

    @JvmField
    val lazyValue: LazyValue<List<String>> = LazyFactory.create { defaultValue }
}
