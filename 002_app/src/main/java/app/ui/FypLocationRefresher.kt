/*
 * Tracks items shown on the For You tab and asks for a periodic GPS location after every 20 of
 * them. The home tab is found first, and only For You exposures with an aid are counted in the
 * component's aidList. When the count hits 20, the list is cleared and a TokenCert is picked from
 * the configured cache minutes. The fetch runs only if the cache check on the component context
 * returns true, and its result goes to fetchCallback.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.tiktok.location.component.LocationFypGpsFetchComponent

class FypLocationRefresher(
    val fypComponent: LocationFypGpsFetchComponent
) : AwemeBindListener {

    override fun onAwemeExposed(aweme: Aweme?) {
        var homeTab: HomeTabAbility? = null
        // A tabIndex below zero uses the lazy ability. Otherwise the cached homeTab field is used,
        // and on a miss it is looked up from the top activity.
        fypComponent.tabIndex.let { idx ->
            if (idx < 0) {
                homeTab = fypComponent.homeTabLazy.value
            } else {
                var cached = fypComponent.homeTab
                if (cached == null) {
                    var topAct = TopActivityProvider.topActivity()
                    // A scope is resolved only when the top activity is both a BackPressHandler
                    // and a HostActivity. A null lookup is stored too, so it is tried again on the
                    // next exposure.
                    if (topAct is BackPressHandler && topAct is HostActivity) {
                        var scope: MainActivityScope? = ScopeResolver.resolveScope(topAct as HostActivity)
                        cached = if (scope != null) AbilityLookup.lookup(scope) else null
                    } else {
                        cached = null
                    }
                    fypComponent.homeTab = cached
                }
                homeTab = cached
            }
        }

        val tabName = homeTab?.getCurrentTabName()
        // A null tab or any other tab name returns early, so the count holds only For You items.
        if (tabName != "For You") return

        // A null aweme or aid adds nothing, so the count does not advance.
        aweme?.let { av -> av.getAid()?.let { fypComponent.aidList.add(it) } }

        // Fetch the location once every 20 exposed items on the For You tab
        if (fypComponent.aidList.size == 20) {
            // The list is cleared before the cache-minutes check, so a batch is dropped even when
            // no fetch follows.
            fypComponent.aidList.clear()

            val aId: TokenCert
            val cacheMin = LocationFetchConfig.FETCH_CACHE_MINUTES

            // Only 5, 10 and 15 minutes map to a token. Any other value returns with no fetch.
            when (cacheMin) {
                5 -> {
                    aId = TokenCert.with("bpea-location_fyp_gps_fetch_5_min_cache")
                    aId.auth("aakc")
                }
                10 -> {
                    aId = TokenCert.with("bpea-location_fyp_gps_fetch_10_min_cache")
                    aId.auth("livy")
                }
                15 -> {
                    aId = TokenCert.with("bpea-location_fyp_gps_fetch_15_min_cache")
                    aId.auth("wpvk")
                }
                else -> return
            }

            // A null component context gives null here, which fails the true check, so no fetch is
            // made.
            val valid = fypComponent.getComponentContext()?.let {
                ClaimService.instance.isCacheValid(0, it)
            }
            if (valid == true) {
                StringBuilderUtils.log(
                    StringBuilderUtils.obtain().append("fetchLocationNew cacheTime")
                        .append(cacheMin)
                )
                ClaimService.instance.fetchLocation(
                    "fyp", "periodically", aId, null,
                    fypComponent.fetchCallback, -1L
                )
            }
        }
    }
}
