/*
 * Hosts BioVerifyFragment. On first creation it adds the fragment to a container and passes the
 * launching intent's extras as its arguments, which is where the fragment reads its session key.
 * The other callbacks wrap lifecycle steps in trace calls, refresh resources after the base
 * context attaches, and dispatch a pre-draw pass on stop. setTheme layers overlay styles on top of
 * whichever theme is set.
 */
package com.ss.android.ugc.aweme.verify.bio

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.AttrResolver
import app.ui.SystemApiProxy
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

class BioVerifyTransparentActivity : BaseActivity() {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjMpOyY1MWsuHELIOSICB9CiwjHyohISM1HT0yJjY8KD02JjENKjs6Piw4MA=="
    }

    /**
     * Trace calls bracket the whole method. The fragment is only added when savedInstanceState is
     * null, because a recreated activity gets its fragment back from the fragment manager, and
     * adding it again would give a second copy.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity", "onCreate", true)
        activityConfiguration { }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ih0)
        if (savedInstanceState == null) {
            val fragment: Fragment = BioVerifyFragment()
            // Any exception while reading the extras leaves the fragment with null arguments.
            val args = try {
                intent.extras
            } catch (e: Exception) {
                null
            }
            fragment.arguments = args
            val transaction = supportFragmentManager.LJIIJ()
            transaction.LIZIZ(R.id.c7g, fragment)
            transaction.LJIIJ()
        }
        SystemApiProxy.post(BPEAHandler(), Runnable { })
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity", "onCreate", false)
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Resource refresh errors are swallowed, so attaching the context does not fail because of
        // them.
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * After stopping, dispatches pre-draw on the decor view's tree observer and swallows any
     * error.
     */
    public override fun onStop() {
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
     * After resid is applied, and when theme mode is not 0 and resid is not one of the four
     * overlay styles, it adds a_1 if attr g5f resolves to 0xFFFFFFFF, else a_0. It then adds a_2
     * if g5g is non-zero, else a9z. Theme version V1 or V2 finally adds a_4 or a_5.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeConfig.currentMode() != 0) {
            val themeStyles = listOf(
                R.style.a_0,
                R.style.a_1,
                R.style.a_2,
                R.style.a9z
            )
            // Skipping the overlay styles themselves stops them from being layered again when one
            // of them is passed in.
            if (!themeStyles.contains(resid)) {
                val isDarkMode = AttrResolver.resolve(R.attr.g5f, this) == 0xFFFFFFFF.toInt()
                val isThemeMode = AttrResolver.resolve(R.attr.g5g, this) != 0
                if (isDarkMode) {
                    getTheme().applyStyle(R.style.a_1, true)
                } else {
                    getTheme().applyStyle(R.style.a_0, true)
                }
                if (isThemeMode) {
                    getTheme().applyStyle(R.style.a_2, true)
                } else {
                    getTheme().applyStyle(R.style.a9z, true)
                }
            }
        }
        val themeVersion = ThemeManager.currentVersion()
        if (themeVersion == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true)
        } else if (themeVersion == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true)
        }
    }

    /**
     * Trace calls bracket the super call.
     */
    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.verify.bio.BioVerifyTransparentActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
