/*
 * Sends the top live top-tab page-show event once per tab state, then fills unset link info from
 * the event center. It runs only when the page is shown, not paused, the content view is visible
 * and the current tab is not hangout. The event's entry fields come from the session's enter-room
 * config, with fallbacks chosen by the phase-one and architecture-optimization settings. For the
 * hangout tab it also records whether top module data came from MultiTopLiveDataCache and whether
 * that cache was expired.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveIterationPhase1Setting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting

internal class TopLiveTabPageShowAction(val state: TopLiveTabState) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // Hold the cache fields as 0 or 1, which are logged as strings.
        var TopModuleUseCacheValue = 0
        var TopModuleDataExpiredValue = 0
        // pageShowLogged stops a second send; it is set before the config check, so a session
        // without an enter-room config still counts as logged and no event follows later.
        if (!state.pageShowLogged && show && !state.isPaused) {
            val isContentViewVisible = state.contentView?.visibility == 0

            if (isContentViewVisible && state.tabManager.getTabName(state.currentTabIndex) != "hangout") {
                state.pageShowLogged = true

                val currentTabName = state.tabManager.getTabName(state.currentTabIndex)
                val fromTabName = state.tabManager.getTabName(state.fromTabIndex)

                val enterRoomConfig = EventCenter4.instance.currentSession()?.mEnterRoomConfig

                if (enterRoomConfig != null) {
                    val logData = HashMap<String, String>()

                    // Architecture optimization counts only when both the setting and
                    // TopLiveEnterState.archOptEnabled are true.
                    val useArchOpt = TiktokLiveTopLiveArchitectureOptSetting.isArchOpt() && TopLiveEnterState.archOptEnabled

                    // Example: phase one on, optimization off, topLiveSource null and
                    // topliveHomepageType set gives topliveHomepageType; with both null it is
                    // homepage_hot.
                    val topliveHomepageType = if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
                        if (useArchOpt) {
                            enterRoomConfig.mLogData.topliveHomepageType ?: "homepage_hot"
                        } else {
                            enterRoomConfig.mLogData.topLiveSource ?: enterRoomConfig.mLogData.topliveHomepageType ?: "homepage_hot"
                        }
                    } else {
                        enterRoomConfig.mLogData.topliveHomepageType ?: "homepage_hot"
                    }

                    // Only phase one with optimization reads enterMethod from the rooms data;
                    // every other case uses liveTabSource, and both paths default to toplive_icon.
                    val enterMethod = if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
                        if (useArchOpt) {
                            enterRoomConfig.mRoomsData.enterMethod ?: "toplive_icon"
                        } else {
                            enterRoomConfig.mLogData.liveTabSource ?: "toplive_icon"
                        }
                    } else {
                        enterRoomConfig.mLogData.liveTabSource ?: "toplive_icon"
                    }

                    if ("hangout" == currentTabName) {
                        val cachedData = MultiTopLiveDataCache.getCache("MultiTopLivePlayTabVM#logTopLiveTopTabPageShow")
                        var topModuleUseCache = false
                        var topModuleDataExpired = false
                        // Example: a cached entry marked expired logs top_module_use_cache 1 and
                        // top_module_data_expired 1; no entry logs 0 and 0.
                        if (cachedData != null) {
                            topModuleUseCache = true
                            topModuleDataExpired = cachedData.isExpired
                        }
                        if (topModuleUseCache) {
                            TopModuleUseCacheValue = 1
                        } else {
                            TopModuleUseCacheValue = 0
                        }
                        if (topModuleDataExpired) {
                            TopModuleDataExpiredValue = 1
                        } else {
                            TopModuleDataExpiredValue = 0
                        }
                        logData["top_module_use_cache"] = "$TopModuleUseCacheValue"
                        logData["top_module_data_expired"] = "$TopModuleDataExpiredValue"
                        logData["is_first_show"] = "0"
                    }

                    // The enter-state fields below come from TopLiveEnterState, not from the
                    // enter-room config.
                    logData["enter_from_merge"] = topliveHomepageType
                    logData["enter_method"] = enterMethod
                    logData["_param_live_platform"] = "live"
                    "hangout" == currentTabName
                    logData["top_tab"] = currentTabName
                    logData["from_tab"] = fromTabName
                    logData["enter_tab_action"] = TopLiveEnterState.enterTabAction
                    logData["enter_toplive_source"] = TopLiveEnterState.enterTopliveSource
                    logData["source"] = ""

                    EventTracker2.sendEvent("livesdk_toplive_top_tab_page_show", logData)
                }

                // Fill in the link info only where it is still unset
                val eventCenter = EventCenter4.instance
                // This runs even when no enter-room config was found and no event was sent; only
                // null tags and session are taken from the event center.
                state.linkInfo.let {
                    it.sourceTag = it.sourceTag ?: eventCenter.sourceTag
                    it.sceneTag = it.sceneTag ?: eventCenter.sceneTag
                    it.requestTag = it.requestTag ?: eventCenter.requestTag
                    it.enterSession = it.enterSession ?: eventCenter.currentSession()
                }
            }
        }
    }
}
