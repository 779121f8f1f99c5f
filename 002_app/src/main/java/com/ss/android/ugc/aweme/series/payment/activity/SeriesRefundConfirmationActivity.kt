package com.ss.android.ugc.aweme.series.payment.activity

import app.ui.ActionButton2
import ui.AttrResolver
import ui.LazyFactory
import app.ui.ListUtils
import app.ui.NavTitle
import app.ui.ThemeConfig
import app.ui.ThemeManager
import ui.ThemeVersion
import ui.ViewUtils
import listeners.ClickActions
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class SeriesRefundConfirmationActivity : BaseActivity() {

    @JvmField
    val titleText = LazyFactory.create(AwS518S0100000_15_I1(this, 914))

    @JvmField
    val subtitleText = LazyFactory.create(AwS518S0100000_15_I1(this, 913))

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (th: Throwable) {
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity", "onCreate", true)
        activityConfiguration(AFwS177S0000000_15_I1.`get$arr$`(419))
        super.onCreate(bundle)
        setContentView(R.layout.bj2)
        val navBar = findViewById<View>(R.id.qq5) as TuxNavBar
        val navTitle = NavTitle()
        navTitle.text = resources.getString(2131849062)
        navBar.setNavTitle(navTitle)
        (findViewById<View>(R.id.u41) as TextView).text = titleText.value as String
        (findViewById<View>(R.id.u42) as TextView).text = subtitleText.value as String
        ViewUtils.setOnClick(findViewById<View>(R.id.qq4) as ActionButton2, ClickActions(this, 112))
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity", "onCreate", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity", "onStart", false)
    }

    public override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (th: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (th2: Throwable) {
        }
    }

    override fun onWindowFocusChanged(z: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.payment.activity.SeriesRefundConfirmationActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(z)
    }

    override fun setTheme(i: Int) {
        super.setTheme(i)
        val useAltBase: Boolean
        if (ThemeConfig.mode() != 0) {
            val isKnownStyle = ListUtils.listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(i)
            // Only styles other than the four palette styles get a palette applied on top
            if (!isKnownStyle) {
                val baseAttr = AttrResolver.resolve(R.attr.g5f, this)
                if (baseAttr != null && baseAttr == -1) {
                    useAltBase = true
                } else {
                    useAltBase = false
                }
                val accentAttr = AttrResolver.resolve(R.attr.g5g, this)
                val useAltAccent = accentAttr == null || accentAttr != 0
                if (useAltBase) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (useAltAccent) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        val version = ThemeManager.version()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    companion object {

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2s8KDY+LSs4ZyHELIOS4wPCw6IDsqZhYpOyY2OxcpLzo9LAYjJyk6OigtPSY8JgQvPSYlITE1"
    }
}
