/*
 * Reads the ENABLE_LINK_TEXT_OPT setting the first time value is accessed, then keeps that result.
 */
package app.config3

object LazyConfigHolder {
    val value: Lazy<Any?> = lazy { SettingsReader.read<Any?>(FeedModule.ENABLE_LINK_TEXT_OPT) }
}
