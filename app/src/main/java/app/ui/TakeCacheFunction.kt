package app.ui

import com.bytedance.i18n.location.api.LocationData

/** The time cache's candidate, if still young and accurate enough for the request. */
class TakeCacheFunction(val strategy: TimeCacheStrategy, val request: LocationRequest?) : (LocationData?) -> LocationData? {
    override fun invoke(data: LocationData?): LocationData? = strategy.checkCacheByTime(data, request)
}
