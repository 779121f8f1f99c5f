package com.ss.android.ugc.aweme.story.note

import app.ui.AppDispatchers
import app.ui.AttrResolver
import app.ui.CoroutineLauncher
import app.ui.ListFactory
import app.ui.NotificationLaunchTask
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet

import kotlin.jvm.internal.AFwS175S0000000_14_I1

import online.lihon.tiktok.R

class StoryThoughtNotificationActivity : BaseActivity() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZisjPSHELIOSp9GzEjOzYHICo5LicnBio4ICk6KyQ4ICA9CSY4IDk6PDw="
    }

    val taskId = RouteArgExtension.optionalArg(
        this, AFwS175S0000000_14_I1.`get$arr$`(108), "task_id", String::class.java)

    public override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            runCatching { window.decorView.viewTreeObserver.dispatchOnPreDraw() }
        }
        runCatching { window.decorView.viewTreeObserver.dispatchOnPreDraw() }
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        runCatching {
            HonorActivityResourcesLancet.refreshResources(this)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Mask 2: start keeps its default
        CoroutineLauncher.launch(lifecycleScope, AppDispatchers.background, null, NotificationLaunchTask(this, null), 2)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity", "onCreate", false)
    }

    override fun setTheme(resid: Int) {
        var resid = resid
        super.setTheme(resid)
        // Overlay attribute-driven styles unless one of them is the requested theme
        if (ThemeFlags.value() != 0 && !ListFactory.listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resid)) {
            val isLightTheme = AttrResolver.resolve(R.attr.g5f, this)
            val isLightStatusBar = AttrResolver.resolve(R.attr.g5g, this)
            val isLightTheme_ = isLightTheme != null && isLightTheme == -1
            val isLightStatusBar_ = isLightStatusBar == null || isLightStatusBar != 0
            if (isLightTheme_) {
                resid = R.style.a_1
                theme.applyStyle(resid, true)
            } else {
                resid = R.style.a_0
                theme.applyStyle(resid, true)
            }
            if (isLightStatusBar_) {
                resid = R.style.a_2
                theme.applyStyle(resid, true)
            } else {
                resid = R.style.a9z
                theme.applyStyle(resid, true)
            }
        }
        val themeVersion = ThemeVersionProvider.current()
        if (themeVersion == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (themeVersion == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(focused: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtNotificationActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(focused)
    }
}
