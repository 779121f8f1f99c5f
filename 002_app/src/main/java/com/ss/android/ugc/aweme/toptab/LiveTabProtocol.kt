/*
 * Describes the live top tab: its tag, fragment class, title, login check and the arguments handed
 * to its fragment. The live service session id, read once at construction, decides whether the tab
 * is enabled and whether it uses the single or the dual feed fragment.
 */
package com.ss.android.ugc.aweme.toptab

import app.ui.BundleUtils
import app.ui.LiveTitleHelper
import app.ui.TabArgsUtils
import app.ui.TabType

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.android.livesdk.internal.Live
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.toptab.ui.LiveDualFeedFragment
import com.ss.android.ugc.aweme.toptab.ui.LiveSingleFeedFragment

class LiveTabProtocol : TopTabProtocol() {

    /**
     * Empty when the lite live service is absent, which leaves the tab disabled and selects the
     * dual fragment class.
     */
    val liveTabType: String = Live.getLiteService()?.sessionId ?: ""

    override fun getTag(): String {
        return "Live"
    }

    override val fragmentClass: Class<out Fragment> = if (liveTabType == "live_tab_single") {
        LiveSingleFeedFragment::class.java
    } else {
        LiveDualFeedFragment::class.java
    }

    override fun enable(): Boolean = liveTabType == "live_tab_single" || liveTabType == "live_tab_double"

    override fun buildArguments(context: Context): Bundle {
        // The bundle carries the feed type, the mob event type and the tab tag; the 2 passed to
        // Bundle is only a capacity hint.
        val bundle = Bundle(2)
        bundle.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", feedType)
        BundleUtils.putString(
            "com.ss.android.ugc.aweme.intent.extra.EVENT_TYPE",
            mob, bundle
        )
        TabArgsUtils.putTag(bundle, getTag())
        return bundle
    }

    /**
     * The title is chosen by LiveTitleHelper.isSingleTab rather than by liveTabType.
     */
    override fun getTitle(context: Context): String = context.getString(
        if (LiveTitleHelper.isSingleTab()) 2131852374 else
            2131844330
    )

    init {
        TabType.X_TAB
    }

    override val feedType: Int = 37

    override fun isLoginRequired() =
        ServiceManager.get().getService(IAccountService::class.java).userService().isLogin

    override val mob: String = "homepage_live"

}
