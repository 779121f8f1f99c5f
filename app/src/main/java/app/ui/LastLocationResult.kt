package app.ui

import com.bytedance.i18n.location.api.LocationData

/**
 * 最后一次缓存位置的结果
 * @param location 位置
 * @param allowed 允许的位置类型
 */
data class LastLocationResult(val location: LocationData, val allowed: Int)
