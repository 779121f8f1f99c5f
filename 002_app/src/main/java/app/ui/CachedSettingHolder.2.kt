/*
 * Lazily creates one NestedMapCachedSetting, exposed as a cached setting of nested string-to-int
 * maps.
 */
package app.ui

object CachedSettingHolder {
    @JvmField
    val lazyValue: LazyValue<CachedSetting<Map<String, Map<String, Int>>>> = LazyFactory.create {
        NestedMapCachedSetting()
    }
}
