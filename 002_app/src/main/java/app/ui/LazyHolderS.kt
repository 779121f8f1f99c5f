/*
 * Caches FlagSetting.isEnabled() lazily without locking, so concurrent first reads may evaluate it
 * more than once.
 */
package app.ui

object LazyHolderS {
    private val setting by lazy(LazyThreadSafetyMode.NONE) { FlagSetting.isEnabled() }
}
