package com.ss.android.ugc.aweme.account.passwordless

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.AssemLoader
import app.AttrResolver
import app.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ListFactory
import app.ThemeFlags
import app.ThemeVersion
import app.ThemeVersionProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

class GoPasswordlessActivity : BaseActivity() {

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignored
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
            // ignored
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
            // ignored
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity",
            "onCreate",
            true
        )
        activityConfiguration(AFwS175S0000000_14_I1.`get$arr$`(20))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yf)

        // setResult(0) is routed through the hook dispatcher, which may replace the target and arguments
        val encodedText = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibEFf9huRJl0Kdrg4wlX4C9sImXak/mSRH4e/UHcN5kisomwTYyEI9o+ZM6pGVm+h2rTiLRbg7btaAAR2hlEhS7VedRBg==", null)
        val hookCall = HookCallBuilder()
        val hookArgs = arrayOf<Any?>(0)
        val hookConfig = HookConfig(false, "(I)V", encodedText)
        val hookResult = hookCall.callHook(11071, "com/ss/android/ugc/aweme/account/passwordless/GoPasswordlessActivity", "setResult", this, hookArgs, "void", hookConfig)
        if (hookResult.skip) {
            hookCall.runHook(11071, "com/ss/android/ugc/aweme/account/passwordless/GoPasswordlessActivity", "setResult", null, hookArgs, this, hookConfig, false)
        } else {
            val replacedArgs = hookResult.args
            val activity: Activity
            val resultCode: Int
            if (replacedArgs != null) {
                val target = replacedArgs[0]
                activity = if (target != null) target as Activity else this
                val code = replacedArgs[1]
                resultCode = if (code != null) code as Int else 0
            } else {
                activity = this
                resultCode = 0
            }
            activity.setResult(resultCode)
            hookCall.runHook(11071, "com/ss/android/ugc/aweme/account/passwordless/GoPasswordlessActivity", "setResult", null, hookArgs, activity, hookConfig, true)
        }
        AssemLoader.load(
            this,
            AwS548S0100000_14_I1(this, 35)
        )
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity",
            "onCreate",
            false
        )
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeFlags.current() != 0) {
            val nonFillThemes = ListFactory.listOf(
                online.lihon.tiktok.R.style.a_0,
                online.lihon.tiktok.R.style.a_1,
                online.lihon.tiktok.R.style.a_2,
                online.lihon.tiktok.R.style.a9z
            )
            if (!nonFillThemes.contains(resId)) {
                val isDarkMode = AttrResolver.resolve(
                    R.attr.g5f,
                    this
                )?.let { it == -1 }?: false
                val isDarkNavigationBarStyle = AttrResolver.resolve(
                    R.attr.g5g, this
                )?.let { it != 0 }?: true
                if (isDarkMode) {
                    theme.applyStyle(online.lihon.tiktok.R.style.a_1, true)
                } else {
                    theme.applyStyle(online.lihon.tiktok.R.style.a_0, true)
                }
                if (isDarkNavigationBarStyle) {
                    theme.applyStyle(online.lihon.tiktok.R.style.a_2, true)
                } else {
                    theme.applyStyle(online.lihon.tiktok.R.style.a9z, true)
                }
            }
        }
        when (ThemeVersionProvider.get()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
            else -> {}
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.passwordless.GoPasswordlessActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
const val _pnsPageId: String = 
"KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiOSHELIOS4gOzIjOys/LTY/Zwg8GCQ/Ojg8OiEgLDwgCSY4IDk6PDw="
    }

}
