/*
 * Caches, on first read, whether a settings value is positive.
 */
package app.ui

/**
 * 布尔开关，首次读取时计算并缓存。
 */
object PreloadSwitchHolder {
    private val enabled: Boolean by lazy { ExtensionSettings.getConfig("0101") > 0 }

    fun isEnabled(): Boolean = enabled
}
