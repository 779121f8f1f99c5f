/*
 * Shows a nearby-loading screen with no enter or exit animation and exchanges signals through
 * DataChannelGlobal. onCreate hands LoadNearbyLoadingChannel to x53, and every finish posts false
 * to NearbyLoadingCancelChannel through A53. A back press reports a go-back click with button name
 * "slide" before the default back handling. Most lifecycle callbacks are wrapped in
 * ActivityAgent.onTrace start and end markers. setTheme layers extra styles over the requested
 * theme based on ThemeConfig mode, two resolved attributes and ThemeManager's version.
 */
package com.ss.android.ugc.aweme.live.skylight.nearby

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.ActivityHelper2
import app.ui.AnimatedImageView
import app.ui.AttrResolver
import app.ui.EnterFromHolder
import app.ui.EventFactory
import app.ui.ListUtils
import app.ui.LiveBaseActivity
import app.ui.LoadingView3
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import com.bytedance.android.feed.api.LoadNearbyLoadingChannel
import com.bytedance.android.feed.api.NearbyLoadingCancelChannel
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

class NearbyLoadingActivity : LiveBaseActivity() {
    @JvmField
    var loadingView: LoadingView3? = null
    @JvmField
    var presenter: AnimatedImageView? = null
    @JvmField
    var contentView: View? = null

    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9Oy41JSHELIOSY0IDFiJyoyOic1ZwE2KTcuMAM8KSElJygSKzElPyYnMQ=="
    }

    /**
     * enter_from_merge is "homepage_bottom_live" only when EnterFromHolder.enterFrom equals that
     * exact string; any other value, null included, gives "live_merge".
     */
    fun reportGoBackClick(buttonName: String) {
        val event = EventFactory.create("livesdk_nonearby_goback_click")
        event.appendParam("nonearby_page", "page_name")
        event.appendParam(if (EnterFromHolder.enterFrom != "homepage_bottom_live") "live_merge" else "homepage_bottom_live", "enter_from_merge")
        event.appendParam(buttonName, "button_name")
        event.report()
    }

    override fun attachBaseContext(newBase: Context?) {
        // refreshResources runs after the base context is attached; any Throwable from it is
        // swallowed, so attaching never fails because of it.
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)

        } catch (e: Throwable) {
        }
    }

    /**
     * The cancel signal is posted after super.finish on every finish, so a default back press,
     * which finishes the activity, also sends it.
     */
    override fun finish() {
        super.finish()
        try {
            ActivityHelper2.prepareTransition(this)

        } catch (e: Throwable) {
        }
        // Zero enter and exit animations suppress the close transition.
        overridePendingTransition(0, 0)
        DataChannelGlobal.LLJJIJI.A53(NearbyLoadingCancelChannel::class.java, false)
    }

    override fun onBackPressed() {
        reportGoBackClick("slide")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The start marker comes before super.onCreate and the end marker after all setup, so the
        // traced span covers layout inflation and the channel call.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg9)
        try {
            ActivityHelper2.prepareTransition(this)

        } catch (e: Throwable) {
        }
        // Called right after the content is set, so the screen opens without an animation.
        overridePendingTransition(0, 0)
        // The activity is passed as both of the first two arguments, and the lambda is empty.
        DataChannelGlobal.LLJJIJI.x53(this, this, LoadNearbyLoadingChannel::class.java, {
        })
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity", "onStart", false)
    }


    override fun onStop() {
        super.onStop()
        // Forces a pre-draw pass on the decor view when stopping; each dispatch sits in a
        // catch-all block, so failures stay inside onStop.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.window.decorView.viewTreeObserver.dispatchOnPreDraw()

            } catch (e: Throwable) {
            }
        }
        try {
            this.window.decorView.viewTreeObserver.dispatchOnPreDraw()

        } catch (e: Throwable) {
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // Overlays apply only when ThemeConfig mode is non-zero and the requested resid is not one
        // of the four overlay styles themselves.
        if (ThemeConfig.getMode() != 0 && !ListUtils.toList(arrayOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)).contains(resid)) {
            val backgroundColorResId = AttrResolver.resolve(R.attr.g5f, this)
            // True only when attribute g5f resolves to exactly -1; an unresolved (null) attribute
            // counts as false.
            val isNightMode = backgroundColorResId != null && backgroundColorResId == -1
            val statusBarAttr = AttrResolver.resolve(R.attr.g5g, this)
            // An unresolved g5g, or any non-zero value, picks a_2; only 0 picks a9z. Example: mode
            // 1, g5f = -1, g5g = 0 applies a_1, then a9z.
            val statusTextDark = statusBarAttr == null || statusBarAttr != 0
            if (isNightMode) {
                this.theme.applyStyle(R.style.a_1, true)
            } else {
                this.theme.applyStyle(R.style.a_0, true)
            }
            if (statusTextDark) {
                this.theme.applyStyle(R.style.a_2, true)
            } else {
                this.theme.applyStyle(R.style.a9z, true)
            }
        }
        // The version overlay applies regardless of mode and comes last, so with force=true its
        // attributes override both earlier overlays; versions other than V1 and V2 add nothing.
        val themeVersion = ThemeManager.getVersion()
        if (themeVersion == ThemeVersion.V1) {
            this.theme.applyStyle(R.style.a_4, true)
        } else if (themeVersion == ThemeVersion.V2) {
            this.theme.applyStyle(R.style.a_5, true)
        }

    }

}
