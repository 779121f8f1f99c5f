package com.ss.android.ugc.aweme.account.login.twostep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.AssemLoader
import app.ui.AttrResolver
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.TwoStepEnterFrom
import app.ui.TwoStepViewOptions
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R

class TwoStepVerificationManagementActivity : BaseActivity() {
    @JvmField
    var popupConfig: TwoStepViewOptions? = null

    @JvmField
    val lazyConfig: Lazy<*> = lazy(AwS533S0100000_30_I1(this, 193))

    public override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity", "onCreate", true)
        val intent: Intent? = getIntent()
        var safeIntentParams: Bundle? = null
        try {
            if (intent != null) {
                safeIntentParams = intent.getExtras()
            }
        } catch (th: Exception) {
        }
        if (safeIntentParams == null) {
            safeIntentParams = Bundle()
        }
        val enterFrom: String? = safeIntentParams.getString("enter_from", "")
        if (enterFrom == TwoStepEnterFrom.MANDATORY_GPPPA_2SV_FULLSHEET.value || enterFrom == TwoStepEnterFrom.NONMANDATORY_GPPPA_2SV_FULLSHEET.value) {
            safeIntentParams.getString("title_string", "")
            val description = safeIntentParams.getString("description_string", "")
            val icon = safeIntentParams.getInt("icon", 0)
            val buttonMsg = getString(2131859831)
            val isSkippable = safeIntentParams.getBoolean("is_skippable", true)
            val popupFreq = safeIntentParams.getInt("popup_freq", 0)
            val config = TwoStepViewOptions(description, Integer.valueOf(icon), buttonMsg, true, true, isSkippable, true, Integer.valueOf(popupFreq))
            popupConfig = config
        } else if (enterFrom == TwoStepEnterFrom.NONMANDATORY_GPPPA_2SV_PROFILE_POPUP.value) {
            val config = TwoStepViewOptions(true, true, true, 575)
            popupConfig = config
        } else {
            popupConfig = null
        }
        activityConfiguration(AFwS203S0000000_30_I1.`get$arr$`(32))
        super.onCreate(savedInstanceState)
        setTheme(R.style.my)
        setContentView(R.layout.zz)
        AssemLoader.load(this, AwS564S0100000_30_I1(this, 81))
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity", "onCreate", false)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeFlags.getFlags() != 0) {
            val flag = listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resId)
            if (!flag) {
                val isLightStatusBar = AttrResolver.resolveInt(R.attr.g5f, this) == -1
                val isLightNavBar = AttrResolver.resolveInt(R.attr.g5g, this) != 0
                if (isLightStatusBar) {
                    getTheme().applyStyle(R.style.a_1, true)
                } else {
                    getTheme().applyStyle(R.style.a_0, true)
                }
                if (isLightNavBar) {
                    getTheme().applyStyle(R.style.a_2, true)
                } else {
                    getTheme().applyStyle(R.style.a9z, true)
                }
            }
        }
        val themeVer: ThemeVersion? = ThemeVersionProvider.getVersion()
        if (themeVer == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true)
        } else if (themeVer == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true)
        }
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiPTg8HELIOSOzEpOWEHPyofPSojHiA+ICk6KyQ4ICA9BSQiKCg2JSAiPQ4wPCw6IDsq"
    }
}
