/*
 * Creates one SharedConfig on first access and then returns it.
 */
package app.ui

object SharedConfigHolder {
    @JvmField
    val lazyValue: Lazy<SharedConfig> = lazy {
        SharedConfig()
    }
}
