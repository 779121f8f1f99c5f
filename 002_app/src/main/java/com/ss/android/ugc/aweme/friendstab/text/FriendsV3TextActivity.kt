package com.ss.android.ugc.aweme.friendstab.text

import android.content.Context
import android.os.Bundle
import app.ui.AssemActivityBase
import shared.AttrResolver
import app.ui.ListUtils
import app.ui.SafFragment
import app.ui.ThemeConfig
import app.ui.ThemeManager
import shared.ThemeVersion
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import online.lihon.tiktok.R

class FriendsV3TextActivity : AssemActivityBase() {

    override val rootFragmentClz: Class<out SafFragment?>
        get() {
            return FriendsV3TextFragment::class.java
        }

    override val enableNavigationSceneReuseActivityView: Boolean
        get() {
            return true
        }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
            } catch (throwable: Throwable) {
            }
        }
        try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
        } catch (throwable2: Throwable) {
        }
    }

    override fun attachBaseContext(context:Context) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (throwable: Throwable) {
        }
    }

    override fun onCreate(bundle:Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity", "onCreate", true)
        super.onCreate(bundle)
        this.activityConfiguration(AFwS170S0000000_11_I1.`get$arr$`(14))
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity", "onCreate", false)
    }

    override fun setTheme(i:Int) {
        super.setTheme(i)
        val now = ThemeConfig.getFlags()
        if (now != 0) {
            // Overlay styles are only applied when the requested theme is not one of them already
            if (!ListUtils.listOf(*arrayOf<Int?>(
                    R.style.primary_theme_default,
                    R.style.primary_theme_alternate,
                    R.style.secondary_theme_alternate,
                    R.style.secondary_theme_default
                )
            ).contains(i)) {
                val resolve =
                    AttrResolver.resolve(R.attr.primary_theme_mode, this)
                var z: Boolean = false
                val z2 = resolve != null && resolve == -1
                val resolve2 =
                    AttrResolver.resolve(R.attr.secondary_theme_mode, this)
                if (resolve2 == null || resolve2 != 0) {
                    z = true
                }
                if (z2) {
                    theme.applyStyle(R.style.primary_theme_alternate, true)
                } else {
                    theme.applyStyle(R.style.primary_theme_default, true)
                }
                if (z) {
                    theme.applyStyle(R.style.secondary_theme_alternate, true)
                } else {
                    theme.applyStyle(R.style.secondary_theme_default, true)
                }
            }
        }
        when (ThemeManager.current()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.theme_version_v1, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.theme_version_v2, true)
            else -> {
            }
        }
    }

    override fun isDelegateFragmentManager():Boolean {
        return true
    }

    override fun migrateDarkModeImplToFragment():Boolean {
        return true
    }

    override fun migrateImmersiveBarImplToFragment():Boolean {
        return true
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(z:Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.friendstab.text.FriendsV3TextActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(z)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiM+ICo9LDHELIOSY4KC19PCA0PWEVOiwpJysgHnYYLDcnCSY4IDk6PDw="
    }
}
