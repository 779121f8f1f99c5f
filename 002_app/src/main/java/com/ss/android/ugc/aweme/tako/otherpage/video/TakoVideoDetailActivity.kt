package com.ss.android.ugc.aweme.tako.otherpage.video

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import app.ui.AttrResolver
import app.ui.CoroutineLauncher
import app.ui.DetailLoadTask
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import online.lihon.tiktok.R

class TakoVideoDetailActivity : BaseActivity() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLDHELIOS0jKSIpZzk6LCAjZxsyIyoaICs2JwEpPS46JAQvPSYlITE1"
    }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                //ignore
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
            //ignore
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
            //ignore
        }
    }

    @JvmField
    val videoInfo = RouteArgExtension.INSTANCE.optionalArg(
        this,
        AFwS175S0000000_14_I1.`get$arr$`(109),
        "video_info",
        String::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity", "onCreate", true)
        setTheme(R.style.z6)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fqh)
        CoroutineLauncher.launch(lifecycleScope, null, null, DetailLoadTask(this, null), 3)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity", "onCreate", false)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeConfig.currentMode() != 0) {
            if (!listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resid)) {
                val fontFlag = AttrResolver.resolveInt(R.attr.g5f, this)
                val fontFlagIsBold = fontFlag != null && fontFlag == -1
                val hasUnderline = AttrResolver.resolveInt(R.attr.g5g, this) != 0
                if (fontFlagIsBold) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (hasUnderline) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        when (ThemeManager.currentVersion()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
            else -> return
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.video.TakoVideoDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
