/*
 * Lazily creates one SettingsHolder behind a LazyValue.
 */
package app.ui

object SettingsHolderSingleton {
    @JvmField
    val lazyValue: LazyValue<SettingsHolder> = LazyFactory.create { SettingsHolder() }
}
