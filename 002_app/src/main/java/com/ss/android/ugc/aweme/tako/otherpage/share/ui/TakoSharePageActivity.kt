/*
 * Hosts a transparent screen that reads share-related routing arguments from the launching intent
 * and shows a TakoSharePageFragment inside layout R.layout.fq9. The arguments are String delegates
 * over the intent extras. onCreate turns bot id and chat source into numbers, wraps everything in
 * a TakoShareEnterParam and gives it to the fragment through a Bundle. Lifecycle overrides bracket
 * their super calls with ActivityAgent trace markers. setTheme layers extra styles over the
 * requested theme based on ThemeFlags, two theme attributes and the current ThemeVersion.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.ui

import app.ui.AttrResolver
import app.ui.ThemeFlags
import app.ui.ThemeVersionProvider
import app.ui.ThemeVersion
import app.ui.TakoShareEnterParam
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet

import online.lihon.tiktok.R

class TakoSharePageActivity : BaseActivity() {

    /**
     * Each delegate looks up its key in a lambda over intent?.extras, so a missing intent makes
     * the lambda yield null rather than throw.
     */
    val enterFrom by RouteArgExtension.optionalArg(this, { intent?.extras }, "enter_from", String::class.java)
    val shareId by RouteArgExtension.optionalArg(this, { intent?.extras }, "share_id", String::class.java)
    val userName by RouteArgExtension.optionalArg(this, { intent?.extras }, "user_name", String::class.java)
    val processId by RouteArgExtension.optionalArg(this, { intent?.extras }, "process_id", String::class.java)
    val takoSessionId by RouteArgExtension.optionalArg(this, { intent?.extras }, "tako_session_id", String::class.java)
    val takoChatId by RouteArgExtension.optionalArg(this, { intent?.extras }, "tako_chat_id", String::class.java)
    val enterMethod by RouteArgExtension.optionalArg(this, { intent?.extras }, "enter_method", String::class.java)
    val botId by RouteArgExtension.optionalArg(this, { intent?.extras }, "bot_id", String::class.java)
    val chatBotSource by RouteArgExtension.optionalArg(this, { intent?.extras }, "chat_bot_source", String::class.java)

    /**
     * The refresh runs after super so the base context is attached first, and any Throwable it
     * raises is dropped so attaching never fails on it.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true and false markers record entry and exit around the whole method body.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // The transparent configuration is applied before setContentView inflates the layout.
        activityConfiguration {
            transparent()
        }
        setContentView(R.layout.fq9)
        supportFragmentManager.LJIIJ().apply {
            // botId and chatBotSource arrive as strings: "42" becomes 42L and 42, while a
            // non-numeric value such as "abc" or an absent one becomes null.
            val enterParam = TakoShareEnterParam(
                enterFrom = enterFrom,
                enterMethod = enterMethod,
                processId = processId,
                takoSessionId = takoSessionId,
                takoChatId = takoChatId,
                shareId = shareId,
                userName = userName,
                botId = botId?.toLongOrNull(),
                chatSource = chatBotSource?.toIntOrNull()
            )
            val fragment: Fragment = TakoSharePageFragment()
            val bundle = Bundle()
            ViewUtils.putValue(bundle, "tako_share_enter_param", enterParam)
            // The arguments are set before the fragment is passed to LJIJI, so the fragment can
            // read the enter parameter from its arguments under "tako_share_enter_param".
            fragment.arguments = bundle
            LJIJI(R.id.j03, fragment, null)
            LJIIJJI()
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity", "onResume", false)
    }


    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity", "onStart", false)
    }



    override fun onStop() {
        super.onStop()
        // Both pre-draw dispatches sit in runCatching, so any exception is swallowed; when
        // getContext() is non-null the dispatch runs twice.
        EnterTransitionCrashOptimizer.getContext()?.let {
            runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
        runCatching {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the entry marker is emitted here.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * applyStyle with force set to true overrides attributes already in the theme, so every style
     * applied here takes precedence over resid.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeFlags.isEnabled()) {
            // When resid is itself one of these four styles, the layout-block styles are not
            // layered again.
            if (
                resid !in listOf(
                    R.style.a_0,
                    R.style.a_1,
                    R.style.a_2,
                    R.style.a9z
                )
            ) {
                // If attribute g5f resolves to -1, style a_1 is applied, otherwise a_0; if g5g
                // resolves to 3, which is non-zero, a_2 is applied, and if it resolves to 0, a9z
                // is applied.
                val isLayoutBlockEnabled =
                    AttrResolver.resolveInt(R.attr.g5f, this) == -1
                val isPortraitScreenLayoutBlockEnabled =
                    AttrResolver.resolveInt(R.attr.g5g, this) != 0
                if (isLayoutBlockEnabled) {
                    theme.applyStyle(
                        R.style.a_1,
                        true
                    )
                } else {
                    theme.applyStyle(
                        R.style.a_0,
                        true
                    )
                }
                if (isPortraitScreenLayoutBlockEnabled) {
                    theme.applyStyle(
                        R.style.a_2,
                        true
                    )
                } else {
                    theme.applyStyle(
                        R.style.a9z,
                        true
                    )
                }
            }
        }

        // This runs whether or not ThemeFlags is enabled: V1 adds a_4, V2 adds a_5, and any other
        // version adds nothing.
        val themeVersion = ThemeVersionProvider.currentVersion()
        if (
            themeVersion == ThemeVersion.V1
        ) {
            theme.applyStyle(
                R.style.a_4,
                true
            )
        } else if (
            themeVersion == ThemeVersion.V2
        ) {
            theme.applyStyle(
                R.style.a_5,
                true
            )
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jHELIOSKSIpZzw7KTcpZzo6ZhEtIiAAICQ+LB8yLyANKjs6Piw4MA=="
    }
}
