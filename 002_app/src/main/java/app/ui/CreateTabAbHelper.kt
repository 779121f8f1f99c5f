/*
 * Reads the create-tab experiment flag once, on first use, and returns that cached value
 * afterwards.
 */
package app.ui

/**
 * 决定创作 tab 配置是否读取预加载结果的开关。
 */
object CreateTabAbHelper {
    @JvmField
    val createTabEnabledLazy: Lazy<Boolean> = lazy { AbV1Setting.isCreateTabEnabled() }

    @JvmStatic
    fun isCreateTabEnabled(): Boolean =
        createTabEnabledLazy.value
}
