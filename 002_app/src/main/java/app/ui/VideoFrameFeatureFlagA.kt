/*
 * Reads FrameFeatureFlag once, lazily, and caches it for isFrameFeatureEnabled.
 */
package app.ui

/**
 * 帧解码特性开关，首次读取时加载。
 */
private val frameFeatureFlag by lazy { FeatureFlag(FrameFeatureFlag).value }

fun isFrameFeatureEnabled(): Boolean = frameFeatureFlag
