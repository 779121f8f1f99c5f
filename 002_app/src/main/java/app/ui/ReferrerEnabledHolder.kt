/*
 * Referrer flag, fixed to true here, that lets reportInstall write to the provider.
 */
package app.ui

object ReferrerEnabledHolder {
    @JvmField
    val enabledLazy = LazyFactory.create { true }
}
