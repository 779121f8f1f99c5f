/*
 * A Runnable that sets up the shop top tab once per protocol. It finds the host activity and marks
 * the protocol initialized. It then registers a preload callback for the HOME scene. Unless the
 * preload trigger is disabled, and only when the config enables top-tab scrolling, it adds a
 * page-change listener if the tab second from the end is a shop tab. run wraps this in trace
 * markers and drops exceptions that the filter says to ignore.
 */
package app.ui

import android.content.Context
import com.bytedance.hox.Hox
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.ecommerce.mall.ShopTopTabProtocol
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMallTabPreloadTriggerConfig
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallTouchDownPreconnectConfig
import com.ss.android.ugc.aweme.scope.MainActivityScope

class ShopTopTabInitTask(val context: Context, val protocol: ShopTopTabProtocol) : Runnable {
    private fun initTopTab() {
        val activity = context.findHostActivity() ?: return
        // The flag is set before any further work, so a later early return or exception still
        // stops every repeat run here.
        if (protocol.initialized) return
        protocol.initialized = true
        Hox.Companion.of(activity).observeScene("HOME", ShopTabPreloadCallback(protocol, context, activity))
        // The scene callback is already registered, so a disabled trigger only skips the scroll
        // listener.
        if (EcMallTabPreloadTriggerConfig.isTriggerDisabled()) return
        val host = protocol.abilityHost()
        val enabled = (EcMixMallTouchDownPreconnectConfig.configLazy.value as EcMixMallTouchDownPreconnectConfig.EcMixMallTouchDownPreconnectConfigModel).enableTopTabScroll
        if (enabled) {
            val topTabAbility = host?.findHost(MainActivityScope::class.java)?.getAbility(HomeTabAbility::class.java) as? HomeTabAbility
            val viewPagerAbility = host?.findHost(MainActivityScope::class.java)?.getAbility(HomeViewPagerAbility::class.java) as? HomeViewPagerAbility
            val topTabs = topTabAbility?.getTopTabs()
            // The shop tab is expected to sit second from the end of the top tabs.
            val targetIndex = topTabs?.size?.minus(2)
            // With 5 tabs, targetIndex is 3; with 1 tab it is -1, getOrNull gives null, and no
            // listener is added.
            val topTabFlag = topTabs?.let { list ->
                if (targetIndex == null) null else list.getOrNull(targetIndex)?.let { it is ShopTopTabProtocol }
            }
            // The listener gets the same index that was checked, so it tracks the shop tab's
            // position.
            if (topTabFlag == true && viewPagerAbility != null) {
                viewPagerAbility.addPageChangeListener(ShopTabScrollListener(targetIndex))
            }
        }
    }

    override fun run() {
        TraceLogger.begin("ShopTopTabProtocol@aaa7.init$1")
        try {
            initTopTab()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) throw e
        }
        // Reached only when initTopTab returns normally or its exception was ignored.
        TraceLogger.end("ShopTopTabProtocol@aaa7.init$1")
    }
}
