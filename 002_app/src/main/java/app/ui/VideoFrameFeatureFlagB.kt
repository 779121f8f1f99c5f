/*
 * Reads PugcPreloadFeatureFlag on first use; later calls return the cached value.
 */
package app.ui

/**
 * 帧尺寸计算特性开关，首次读取时加载。
 */
private val pugcPreloadFlag by lazy { FeatureFlag(PugcPreloadFeatureFlag).value }

fun isPugcPreloadEnabled(): Boolean = pugcPreloadFlag
