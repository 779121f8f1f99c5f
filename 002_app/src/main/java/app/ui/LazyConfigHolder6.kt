/*
 * Creates lazyKey only when FeatureFlags9.configLevel is negative; otherwise lazyKey stays null.
 */
package app.ui

class LazyConfigHolder6 {
    val flag = FeatureFlags9.configLevel
    val lazyKey: LazyValue<Any>? = if (flag >= 0) null else LazyFactory.create { Any() }
    var owner: ConfigOwner? = null
}
