package com.ss.android.ugc.aweme.aime

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.ActivityKeyDownHost
import app.ui.ActivityUtils2
import app.ui.AttrResolver
import app.ui.BundleUtils
import app.ui.FeatureFlags9
import app.ui.KeyDownListener
import app.ui.PageCallbacks
import app.ui.PageNameHost
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.ViewUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.aime.model.FragmentInitParam
import com.ss.android.ugc.aweme.analysis.Analysis
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import online.lihon.tiktok.R
import screen.KeepScreenOn

class AIMEDetailActivity : BaseActivity(), ActivityKeyDownHost, PageCallbacks, PageNameHost {

    // A negative value selects the lazily created MobModule
    @JvmField
    val mobModuleFlag: Int = FeatureFlags9.lazyInitMode

    @JvmField
    val lazyMobModule: Lazy<MobModule>? = if (mobModuleFlag < 0) {
        lazy {
            ServiceManager.get().getService(MobModule::class.java)
        }
    } else null

    // Cached instance used when the flag is not negative
    @JvmField
    var mobModule: MobModule? = null

    @JvmField
    val keyDownListeners: MutableList<KeyDownListener> = mutableListOf()

    public override fun finish() {
        super.finish()
        ActivityUtils2.onActivityFinished(this, null)
    }

    override fun getAnalysis(): Analysis {
        return Analysis().apply {
            setLabelName("aime_detail_fragment_tag")
            setExt_value(0L)
            setValue(0L)
        }
    }

    fun init() {
        // Hide the spacer view
        findViewById<View?>(R.id.x5o)?.let { v ->
            ViewUtils.setVisibility(8, v)
        }

        val supportFragmentManager = supportFragmentManager
        val ga = supportFragmentManager.beginTransaction()

        val ids: String = try {
            intent.getStringExtra("ids")
        } catch (ignored: Exception) {
            null
        } ?: ""

        val enterFrom: String = try {
            intent.getStringExtra("enter_from")
        } catch (ignored: Exception) {
            null
        } ?: ""

        if (enterFrom != "aime_hub") {
            if (mobModuleFlag < 0) {
                val module: MobModule = lazyMobModule!!.value
                module.updateEnterMethod("anchor")
            } else {
                val cached: MobModule? = mobModule
                if (cached != null) {
                    cached.updateEnterMethod("anchor")
                } else {
                    val module: MobModule = ServiceManager.get().getService<MobModule>(MobModule::class.java)
                    mobModule = module
                    module.updateEnterMethod("anchor")
                }
            }
        }

        val fragmentTag = "aime_detail_fragment_tag"
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)

        if (fragment == null) {
            val initParam = FragmentInitParam(ids, enterFrom)
            val args = Bundle().apply {
                ViewUtils.putSerializable(this, AIMEDetailFragment.initParamKey, initParam)
            }
            fragment = AIMEDetailFragment().apply {
                arguments = args
            }
        }

        val panelUIComponent: BasePanelUIComponent? = BundleUtils.findPanelComponent(fragment)
        if (panelUIComponent != null) {
            panelUIComponent.setUserVisibleHint(true)
        }

        ga.replace(R.id.f16, fragment, fragmentTag)
        ga.commit()
    }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }

        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (t: Throwable) {
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (t: Throwable) {
            // ignore
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.aime.AIMEDetailActivity", "onCreate", true)

        activityConfiguration(AFwS192S0000000_24_I1.`get$arr$`(30))
        super.onCreate(savedInstanceState)

        // Keep the screen on when enabled
        if (KeepScreenOn.isEnabled()) {
            window.addFlags(128)
        }
        setContentView(R.layout.of)
        init()

        ActivityAgent.onTrace("com.ss.android.ugc.aweme.aime.AIMEDetailActivity", "onCreate", false)
    }

    override fun registerActivityOnKeyDownListener(listener: KeyDownListener) {
        if (!keyDownListeners.contains(listener)) {
            keyDownListeners.add(listener)
        }
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)

        if (ThemeFlags.getMode() != 0) {
            // Only adjust themes that are not one of these styles
            val targetThemes = listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            if (resid !in targetThemes) {
                val isLightStatusBars: Boolean = AttrResolver.resolveInt(R.attr.g5f, this)?.let { it == -1 } ?: false
                val isDarkNavBar: Boolean = !(AttrResolver.resolveInt(R.attr.g5g, this)?.let { it == 0 } ?: false)

                if (isLightStatusBars) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }

                if (isDarkNavBar) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        val version: ThemeVersion = ThemeVersionProvider.current()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    override fun unRegisterActivityOnKeyDownListener(listener: KeyDownListener) {
        keyDownListeners.remove(listener)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isDestroyed) {
            return false
        }

        // Notify listeners and check if consumed
        for (listener in keyDownListeners) {
            if (listener.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getPageName(): String = "aime_detial"

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.aime.AIMEDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.aime.AIMEDetailActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.aime.AIMEDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.aime.AIMEDetailActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.aime.AIMEDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2HELIOSZiQlJCp9CQwBDAs2PCQlJQ4wPCw6IDsq"
    }
}
