/*
 * isKdpVariant is true when the lazily read setting equals 2.
 */
package app.ui

object PreviewConfig {
    @JvmField
    val configValue: LazyValue<*> = LazyFactory.create { PreviewVariantSettings.getValue() }

    @JvmStatic
    fun isKdpVariant(): Boolean = (configValue.getValue() as Number).toInt() == 2
}
