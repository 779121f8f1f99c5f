/*
 * Hosts the PIN flow and chooses its first step from the "step" intent extra: "create" and
 * "force_create" show a PIN fragment, "manage" hands off to ResultRouter with a PinCallback, and a
 * missing, unreadable or unknown step shows an error toast and finishes. Every return from
 * onCreate closes the ActivityAgent trace opened at its start. setTheme layers extra styles over
 * the requested theme, based on dark-mode attributes and the theme version.
 */
package com.ss.android.ugc.aweme.account.pin

import android.content.Context
import android.os.Bundle
import app.ui.AttrResolver
import app.ui.FeedbackPanelViewModel
import app.ui.LoginStatusReporter
import app.ui.PinCallback
import app.ui.ResultRouter
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.ToastBuilder
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

class CreateOrManagePINActivity : BaseActivity() {
    /**
     * Null until onCreate runs; only the "manage" step reads it, passing it to
     * LoginStatusReporter.from.
     */
    var lifecycleObserver: FeedbackPanelViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        lifecycleObserver = FeedbackPanelViewModel(this)
        activityConfiguration { }
        TuxImmersionBar(this, ImmersionBar.LJIIZILJ(this)).apply {
            setStatusBarColorAttr(R.attr.bx)
            setNavigationBarColorAttr(R.attr.bx)
            setAutoDarkFont(true)
            init()
        }
        setContentView(R.layout.x9)

        // A missing extra and an exception while reading it end the same way: an error toast,
        // finish, the closing trace and an early return before any step runs.
        val step = try {
            intent.getStringExtra("step") ?: run {
                showErrorAndFinish()
                ActivityAgent.onTrace(
                    "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity",
                    "onCreate",
                    false
                )
                return
            }
        } catch (e: Exception) {
            showErrorAndFinish()
            ActivityAgent.onTrace(
                "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity",
                "onCreate",
                false
            )
            return
        }

        // showPinFragment does not add to the back stack, so the first screen sits at the bottom
        // and BasePINFragment.popOrFinish finishes the activity from it; later screens come from
        // addFragment.
        when (step) {
            "create" -> {
                showPinFragment(CreateOrResetPINFragment())
            }

            "force_create" -> {
                showPinFragment(PINForceCreateIntroFragment())
            }

            "manage" -> {
                lifecycleObserver?.let {
                    LoginStatusReporter.from(it)
                }

                ResultRouter.getInstance().request("normal", PinCallback(this))
            }

            else -> {
                showErrorAndFinish()
            }
        }

        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity",
            "onCreate",
            false
        )
    }

    /**
     * Shared exit for every missing, unreadable or unknown step.
     */
    fun showErrorAndFinish() {
        ToastBuilder(this).apply {
            setMessage(getString(2131822215))
            setAutoDismiss(true)
            show()
        }
        finish()
    }

    fun showPinFragment(fragment: BasePINFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.j03, fragment, null)
        transaction.commit()
    }

    /**
     * Styles are applied after super with force set to true, so each one overrides earlier values.
     * The dark-mode pass is skipped when the strategy flag is 0 or when resid is already one of
     * the four styles it would add. The theme-version style comes last in every case, so it wins
     * over both.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)

        // ---- Theme definition
        if (ThemeFlags.getTachikomaDarkModeStrategy() != 0) {
            val tuxThemeStyleIds = listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            if (!tuxThemeStyleIds.contains(resid)) {
                val tachikomaPhoneProgress = AttrResolver.resolveAttr(R.attr.g5f, this)
                // Example: g5f resolving to -1 applies a_1, and any other value applies a_0; then
                // g5g resolving to 0 applies a9z, and any non-zero value applies a_2.
                val isSystemNight = tachikomaPhoneProgress == -1
                val tachikomaMinimalStyle = AttrResolver.resolveAttr(R.attr.g5g, this)
                val isBoldStyle = tachikomaMinimalStyle != 0

                // 动态覆盖主题
                if (isSystemNight) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }

                if (isBoldStyle) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        // ---- Theme version
        when (ThemeVersionProvider.current()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
            else -> Unit
        }
    }

    /**
     * A Throwable from the resource refresh is caught and dropped, so attaching the context does
     * not fail on it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * Dispatches pre-draw on the decor view after stopping, twice when
     * EnterTransitionCrashOptimizer has a context and once otherwise; errors from either call are
     * dropped.
     */
    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    /**
     * Trace markers bracket the super call, the same pattern onStart follows.
     */
    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity", "onResume", true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity", "onResume", false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity", "onStart", true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity", "onStart", false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity", "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjHELIOSFiOSY9ZgY+LC4nLQo+BC49KSIpGQYdCSY4IDk6PDw="
    }
}
