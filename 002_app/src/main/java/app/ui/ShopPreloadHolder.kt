/*
 * Reads the shop profile content preload flag once, defaulting to true.
 */
package app.ui

object ShopPreloadHolder {
    val value = lazy {
        SettingServiceUtils.getBooleanSetting(
            "ec_shop_profile_content_preload_enable", true
        )
    }
}
