package com.ss.android.ugc.profile.business.ur.ui

import X._0ZIY
import X._0zol
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import common.AndroidCalls
import common.DarkModeUtils
import common.FragmentHostActivity
import common.InsetsCompat
import common.LifecycleHook
import common.LogScene
import common.ScenarioLogger
import common.StringBuilderPool
import common.SystemBarsController
import common.ThemeAttrs
import common.ThemeExperiment
import common.UiVersion
import common.UiVersionProvider
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

class ProfileEditActivity : FragmentHostActivity() {
    val argumentsLazy = lazy(AwS533S0100000_30_I1(this, 809))
    val enabledImpersonationModeration = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(284), "enabled_impersonation_moderation", Int::class.javaObjectType)
    val enterFrom = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(286), "enter_from", String::class.java)
    val enterMethod = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(283), "enter_method", String::class.java)
    val highlightBio = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(285), "highlight_bio", Boolean::class.javaObjectType)
    val layoutId = R.layout.ad0

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISHELIOSspOjx9PTdiPCZ9GDcjLyY/LQAoIDsSKzElPyYnMQ=="
    }

    fun init() {
        val transaction = supportFragmentManager.beginTransaction()
        if (!editFragment().h) {
            editFragment().arguments = argumentsLazy.value as Bundle
            transaction.putFragment(R.id.j03, editFragment(), "user_profile_edit_fragment")
            transaction.commit()
        }
        ComplianceServiceProvider.getService().registerPage("profile_page", _0zol(this))
    }

    @LifecycleHook
    override fun onBackPressed() {
        editFragment().handleBackPressed()
    }

    public override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (unused: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (unused2: Throwable) {
        }
    }

    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (unused: Throwable) {
        }
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val editFragment: Fragment = editFragment()
        var view: View? = null
        if (motionEvent.action == 0) {
            val activity: Activity? = editFragment.activity
            if (activity != null) {
                view = activity.currentFocus
            }
            if (view == null || view !is EditText) {
                return super.dispatchTouchEvent(motionEvent)
            }
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = view.height + top
            val right = view.width + left
            if (!(motionEvent.x > left.toFloat() && motionEvent.x < right.toFloat() && motionEvent.y > top.toFloat() && motionEvent.y < bottom.toFloat())) {
                val requireActivity: Activity = editFragment.requireActivity()
                if ((AndroidCalls.getSystemService(requireActivity, "input_method") as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 2)) {
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    public override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity", "onCreate", true)
        ScenarioLogger.log("ProfileEditActivity", StringBuilderPool.release(StringBuilderPool.obtain().append("onCreate page=ProfileEditActivity, enterFrom=").append(enterFrom.value as String?).append(", enterMethod=").append(enterMethod.value as String?)), LogScene.PAGE, "EnterPage")
        super.onCreate(bundle)
        setContentView(layoutId)
        ThemeAttrs.resolveColor(R.attr.a0_, this)
        val lightBars = !DarkModeUtils.isDarkMode(this)
        window.statusBarColor = 0
        val navigationBarColor = ThemeAttrs.resolveColor(R.attr.a0_, this)
        if (navigationBarColor != null) {
            window.navigationBarColor = navigationBarColor
        }
        SystemBarsController(window, window.decorView).setLightStatusBars(lightBars)
        SystemBarsController(window, window.decorView).setLightNavigationBars(lightBars)
        val backgroundColor = ThemeAttrs.resolveColor(R.attr.a0_, this)
        if (backgroundColor != null) {
            val intValue: Int = backgroundColor
            val viewGroup = findViewById<ViewGroup>(android.R.id.content)
            var contentView: View = viewGroup
            val childAt = viewGroup.getChildAt(0)
            if (childAt != null) {
                contentView = childAt
            }
            contentView.setBackgroundColor(intValue)
            InsetsCompat.setOnApplyWindowInsetsListener(contentView, _0ZIY.LL)
        }
        init()
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity", "onCreate", false)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeExperiment.getValue() != 0) {
            val styles = listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            if (!styles.contains(resId)) {
                val primaryFlag = ThemeAttrs.resolveInt(R.attr.g5f, this)
                var applySecondary = 0
                val applyPrimary = primaryFlag != null && primaryFlag == -1
                val secondaryFlag = ThemeAttrs.resolveInt(R.attr.g5g, this)
                if (secondaryFlag == null || secondaryFlag != 0) {
                    applySecondary = 1
                }
                if (applyPrimary) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (applySecondary != 0) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        val uiVersion = UiVersionProvider.current()
        if (uiVersion == UiVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (uiVersion == UiVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    @LifecycleHook
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        editFragment().onActivityResult(requestCode, resultCode, intent)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity", "onResume", false)
    }

    public override fun onStart() {
        val methodTracked = MethodIDManager.enter(202441)
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity", "onStart", false)
        if (methodTracked) {
            MethodIDManager.exit()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.profile.business.ur.ui.ProfileEditActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
