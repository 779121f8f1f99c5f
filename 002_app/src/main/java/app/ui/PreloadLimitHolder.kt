/*
 * Holds the maximum preload request count, read from settings once.
 */
package app.ui

/**
 * 预加载最大请求次数配置。
 */
object PreloadLimitHolder {
    val currentLimit: Int by lazy { ExtensionSettings.getConfig("0102004") }
}
