/*
 * Maps each feed entry trigger to how many items to request, using the
 * "nearby_double_column_request_count" setting. getRequestCount switches on EnterType and reads
 * the matching field from getConfig, which returns config.value. Every count defaults to 12 except
 * innerPreload, which defaults to null.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory
import app.ui.EnterType

object NearbyDoubleColumnRequestCountExperiment {

    private val defaultConfig = NearbyFeedRequestCountConfig()
    private val config: _02pL<NearbyFeedRequestCountConfig> = _02pJ.LIZIZ { ACLLazyFactory.create("nearby_double_column_request_count", NearbyFeedRequestCountConfig::class.java, defaultConfig) }
    /**
     * Returns null in two cases: EnterType values not listed here fall through to else, and
     * INNER_PRELOAD returns null unless innerPreload was set. For example, FIRST_ENTER with the
     * default config gives 12.
     */
    fun getRequestCount(enterType: EnterType): Int? {
        return when (enterType) {
            EnterType.FIRST_ENTER ->
                getConfig().firstEnterRequestCount
            EnterType.SECOND_REFRESH ->
                getConfig().secondRefreshRequestCount
            EnterType.SWITCH_CITY ->
                getConfig().switchCityRequestCount
            EnterType.CLICK_HOME ->
                getConfig().clickHomeRequestCount
            EnterType.PULL_DOWN ->
                getConfig().pullDownRequestCount
            EnterType.LOAD_MORE ->
                getConfig().loadMoreRequestCount
            EnterType.TURN_ON_GPS ->
                getConfig().turnOnGpsRequestCount
            EnterType.FAILED_RETRY ->
                getConfig().failedRetryRequestCount
            EnterType.INNER_LOAD_MORE ->
                getConfig().innerLoadMore
            EnterType.INNER_PRELOAD ->
                getConfig().innerPreload
            else -> null
        }
    }

    /**
     * Returns config.value on each call, with no copy kept in this object.
     */
    fun getConfig(): NearbyFeedRequestCountConfig {
        return config.value
    }


    /**
     * Each field is bound to the key in its annotation, and listed keys absent from the defaults
     * keep 12.
     */
    class NearbyFeedRequestCountConfig(
            @_02u2("first_enter")
            val firstEnterRequestCount: Int = 12,
            @_02u2("second_refresh")
            val secondRefreshRequestCount: Int = 12,
            @_02u2("switch_city")
            val switchCityRequestCount: Int = 12,
            @_02u2("click_home")
            val clickHomeRequestCount: Int = 12,
            @_02u2("pull_down")
            val pullDownRequestCount: Int = 12,
            @_02u2("load_more")
            val loadMoreRequestCount: Int = 12,
            @_02u2("turn_on_gps")
            val turnOnGpsRequestCount: Int = 12,
            @_02u2("failed_retry")
            val failedRetryRequestCount: Int = 12,
            @_02u2("inner_load_more")
            val innerLoadMore: Int = 12,
            @_02u2("inner_preload")
            val innerPreload: Int? = null
    )

}
