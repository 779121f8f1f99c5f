/*
 * Runnable that sends the rd_tiktokec_mall_tab_exist event when the shopping tab is shown
 * somewhere. run wraps sendMallTabExistEvent in trace begin and end markers. It swallows
 * exceptions that ExceptionGuard accepts and rethrows the rest. The event carries fromTypeHolder's
 * value, a label from mallRouteHolder and a label from the home tab ability of the host fragment's
 * scope.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.ecommerce.mall.ui.MallMainActivityAssem
import com.ss.android.ugc.aweme.scope.MainActivityScope

internal class MallTabExistEventTask(
    private val mallAssem: MallMainActivityAssem,
    private val fromTypeHolder: TabValueHolder,
) : Runnable {

    override fun run() {
        MethodTrace.begin("MallMainActivityAssem@49df.sendMallTabExistEvent\$1")
        try {
            sendMallTabExistEvent()
        } catch (e: Throwable) {
            // A rethrown exception leaves before MethodTrace.end, so the end marker is written
            // only on the normal or swallowed path.
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e
            }
        }
        MethodTrace.end("MallMainActivityAssem@49df.sendMallTabExistEvent\$1")
    }

    fun sendMallTabExistEvent() {
        var showFromMall = "unknown"
        // The top-tab check runs first, so it wins when both checks are true; if neither is true
        // the label stays unknown.
        if (mallRouteHolder.isTopTab()) {
            showFromMall = "homepage_top_tab"
        } else if (mallRouteHolder.isBottomTab()) {
            showFromMall = "homepage_bottom_tab"
        }

        var showInHomepage = "unknown"
        // "null" marks a missing fragment, scope or tab ability, while "unknown" means the ability
        // exists but reports the tab in neither place.
        val homeFragment = homeFragmentInternal(mallAssem)
        if (homeFragment != null) {
            val scope: MainActivityScope? = Scope2.getScope(homeFragment)
            if (scope != null) {
                val homeAbility: HomeTabAbility? = HomeAbilities.homeTabAbility(scope)
                if (homeAbility != null) {
                    // hasTab("Shop") is checked first, so a Shop top tab is reported even when the
                    // bottom tab is also shown.
                    if (homeAbility.hasTab("Shop")) {
                        showInHomepage = "homepage_top_tab"
                    } else if (homeAbility.isBottomTabShown()) {
                        showInHomepage = "homepage_bottom_tab"
                    }
                } else {
                    showInHomepage = "null"
                }
            } else {
                showInHomepage = "null"
            }
        } else {
            showInHomepage = "null"
        }

        // 任一处展示了购物 tab 时打点
        if (showFromMall == "homepage_top_tab" || showFromMall == "homepage_bottom_tab"
            || showInHomepage == "homepage_top_tab" || showInHomepage == "homepage_bottom_tab"
        ) {
            // For example, showFromMall unknown with showInHomepage homepage_bottom_tab still
            // sends the event, but unknown with null sends nothing.
            EventTracker.sendEvent(
                "rd_tiktokec_mall_tab_exist",
                hashMapOf(
                    "from_type" to fromTypeHolder.value,
                    "show_from_mall" to showFromMall,
                    "show_in_homepage" to showInHomepage,
                )
            )
        }
    }
}
