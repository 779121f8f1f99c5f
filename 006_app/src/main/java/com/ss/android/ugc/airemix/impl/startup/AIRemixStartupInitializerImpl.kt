/*
 * Turns the remix service's startup call into a one-time setup of the cold-start bubble, and only
 * runs it when the service's animation host is enabled and the remix switch value is positive. It
 * loads the bubble config and state, then compares the stored launch id with the current one to
 * decide whether this launch is a cold start. It then subscribes to home-tab resume and
 * background-switch events and schedules the pending bubble, showing it at once if the home page
 * is already current. ColdStartBubbleManager holds all the shared state, and its initialized flag
 * is cleared on any failure so a later init can retry.
 */
package com.ss.android.ugc.airemix.impl.startup

import app.ui.ActivityProvider
import app.ui.ColdStartBubbleManager
import app.ui.ColdStartInfo
import app.ui.ColdStartState
import app.ui.FeatureFlags
import app.ui.HomeTabBackgroundSwitchConsumer
import app.ui.HomeTabResumeConsumer
import app.ui.RemixSwitchConfig

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.airemix.api.service.IAIRemixStartupInitializer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AIRemixStartupInitializerImpl : IAIRemixStartupInitializer {
    /**
     * Read once at construction: a negative value means the service comes from lazyService, any
     * other value means init looks it up and caches it in service.
     */
    private val initMode: Int = FeatureFlags.earlyInitAIRemixService

    /**
     * Non-null only in the negative mode; the service lookup runs on the first read of value, and
     * that result, null included, is reused afterwards.
     */
    private val lazyService: Lazy<IAIRemixService?>? = if (initMode < 0) {
        lazy { pluggableSpi(IAIRemixService::class.java) }
    } else {
        null
    }

    private var service: IAIRemixService? = null

    override fun init() {
        ALog.d("AIRemixStartupInitializerImpl", "AIRemixStartupInitializer init")
        // When neither path produces a service, init returns without touching the bubble manager.
        val remixService = if (initMode < 0) {
            lazyService?.value
        } else {
            service ?: pluggableSpi(IAIRemixService::class.java).also {
                this.service = it
            }
        } ?: return
        val animationHost = remixService.animationHost()
        // A null animation host counts as disabled, so both a host reporting enabled and a switch
        // value above zero are needed to go on.
        if (animationHost?.isEnabled() != true || RemixSwitchConfig.switchValue.value <= 0) {
            return
        }
        // 冷启动气泡只初始化一次
        if (ColdStartBubbleManager.initialized) {
            return
        }
        // The flag is set before the setup work, so a second call returns early even while this
        // one is running; the catch block clears it again.
        ColdStartBubbleManager.initialized = true
        try {
            ColdStartBubbleManager.loadConfig()
            ColdStartBubbleManager.loadState()
            var info = ColdStartBubbleManager.readColdStartInfo()
            if (info != null) {
                val launchId = info.launchId
                // Example: a stored launchId of 42 with a current id of 43 gives COLD_START, while
                // a stored 0 or an id equal to the current one gives NONE.
                val state = if (launchId != 0L && launchId != ColdStartBubbleManager.currentLaunchId) {
                    ColdStartState.COLD_START
                } else {
                    ColdStartState.NONE
                }
                ColdStartBubbleManager.coldStartState = state
                if (state == ColdStartState.COLD_START) {
                    // The stored trigger time is reset to zero only on a cold start, so the
                    // bubble's trigger is cleared for this launch.
                    ColdStartBubbleManager.storage().storeLong("trigger_at_ms", 0L)
                    ColdStartBubbleManager.pendingInfo = ColdStartInfo.clearTrigger(info)
                    ColdStartBubbleManager.log("initIfNeeded: cold start detected, set triggerAtMs=0")
                }
            } else {
                ColdStartBubbleManager.coldStartState = ColdStartState.NONE
                info = null
            }
            ColdStartBubbleManager.pendingInfo = info
            // The handles are kept on the manager so the catch block can dispose of both
            // subscriptions if a later step throws.
            ColdStartBubbleManager.homeResumeHandle =
                ActivityProvider.homeTabHost().resumeEvents().subscribe(HomeTabResumeConsumer)
            ColdStartBubbleManager.backgroundSwitchHandle =
                ActivityProvider.homeTabHost().backgroundSwitchEvents().subscribe(HomeTabBackgroundSwitchConsumer)
            if (ColdStartBubbleManager.pendingInfo != null) {
                ColdStartBubbleManager.schedulePendingBubble()
                // Immediate display is tried only on a cold start with a ready activity provider
                // and a current home page; in every other case the scheduled bubble and the
                // subscriptions take over.
                if (ColdStartBubbleManager.coldStartState == ColdStartState.COLD_START && ActivityProvider.isReady()) {
                    val activityRef = ActivityProvider.currentActivityRef()
                    if (activityRef != null && activityRef.homePage() != null) {
                        ColdStartBubbleManager.log("initIfNeeded: current page already home, try show pending bubble immediately")
                        ColdStartBubbleManager.tryShowPendingBubble()
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            // 初始化失败时释放订阅与任务，允许下次重试
            ColdStartBubbleManager.homeResumeHandle?.dispose()
            ColdStartBubbleManager.homeResumeHandle = null
            ColdStartBubbleManager.backgroundSwitchHandle?.dispose()
            ColdStartBubbleManager.backgroundSwitchHandle = null
            ColdStartBubbleManager.showJob?.cancel(null)
            ColdStartBubbleManager.showJob = null
            ColdStartBubbleManager.delayJob?.cancel(null)
            ColdStartBubbleManager.delayJob = null
            // With the flag back to false, the next init call runs the whole setup sequence again
            // from the start.
            ColdStartBubbleManager.initialized = false
        }
    }
}
