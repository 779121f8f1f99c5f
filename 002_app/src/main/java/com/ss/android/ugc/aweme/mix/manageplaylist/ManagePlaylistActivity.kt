/*
 * Hosts ManagePlaylistFragment inside a FragmentHostActivity and passes the route arguments, read
 * lazily through navArg, to ActivityInitHelper during onCreate. setTheme layers extra styles on
 * top of the requested theme: first a system/media overlay pair when ThemeSwitch mode is non-zero,
 * then one style chosen by ThemeVersion. attachBaseContext refreshes resources and ignores any
 * failure. onStop forces a pre-draw dispatch on the decor view and swallows errors. onCreate,
 * onStart and onResume are each wrapped in begin/end ActivityAgent.onTrace calls around their
 * work.
 */
package com.ss.android.ugc.aweme.mix.manageplaylist

import X.ActivityInitHelper
import X.FragmentHostActivity
import X.ThemeAttrs
import X.ThemeSwitch
import X.ThemeVersion
import X.ThemeVersionProvider
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

class ManagePlaylistActivity : FragmentHostActivity(){
    /**
     * The lambda supplies an all-default ManagePlaylistActivityArg to navArg.
     */
    val navArg = RouteArgExtension.navArg(this) { ManagePlaylistActivityArg() }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglMWE+KSstHELIOSLiojJCQ1JSYgPGsBKCEyLyAcJS4qJCw/PQ4wPCw6IDsq"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace opens before super.onCreate and closes after init, so the traced span covers
        // both.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // navArg.value is read inside the lambda, so the arguments are resolved only when
        // ActivityInitHelper invokes it.
        ActivityInitHelper.init(this) {
            navArg.value
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity", "onCreate", false)
    }


    override fun createFragment(): Fragment {
        return ManagePlaylistFragment()
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // In mode 0 the overlay block is skipped and only the ThemeVersion style below applies.
        if (ThemeSwitch.getMode() != 0) {
            // When resid is already one of the four overlay styles, no further overlay is layered
            // on it.
            if (resid !in listOf(
                    R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z
                )
            ) {
                // A null result counts as false, so a missing attribute selects a_0; only a
                // resolved value of -1 selects a_1.
                val isAwemeSystemTheme =
                    ThemeAttrs.resolveInt(R.attr.g5f, this)?.equals(-1) ?: false
                // This is true unless the attribute resolves to exactly 0, so a null or missing
                // attribute picks a_2.
                val isAwemeMedia2Mode =
                    !(ThemeAttrs.resolveInt(R.attr.g5g, this)?.equals(0) ?: false)

                if (isAwemeSystemTheme) theme.applyStyle(R.style.a_1, true)
                else theme.applyStyle(R.style.a_0, true)

                if (isAwemeMedia2Mode) theme.applyStyle(R.style.a_2, true)
                else theme.applyStyle(R.style.a9z, true)
            }
        }

        // Applied after the overlays and in every mode; any version other than V1 or V2 adds
        // nothing.
        when (ThemeVersionProvider.current()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
            else -> {}
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)

        // runCatching discards any exception, so a failed refresh cannot break attaching the
        // context.
        kotlin.runCatching { HonorActivityResourcesLancet.refreshResources(this) }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity", "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        // Flush pending pre-draw callbacks of the window.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        // Each dispatch is wrapped so that an exception thrown by a pre-draw listener cannot
        // escape onStop.
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }

}
