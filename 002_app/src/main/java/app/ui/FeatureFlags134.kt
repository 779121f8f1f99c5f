package app.ui

object FeatureFlags134 {

    @JvmField
    val enabledFlag: Lazy<Boolean> = lazy {
        SettingsManager.getBoolean("mixed_hard_disk_shrink", false)
    }

    // Forces the lazy value to be computed
    @JvmStatic
    fun preload() {
        enabledFlag.value
    }
}
