package com.ss.android.ugc.aweme.social.creation.mediapicker

import common.ActivitySceneFactory
import common.CreationConfigManager
import common.LazyArg
import common.OnTouchListenerCallerWRehook
import common.PendingEventQueue
import common.SceneNavigator
import common.ThemeAttrResolver
import common.ThemeModeConfig
import common.ThemeVersion
import common.ThemeVersionConfig
import common.TransitionAnimHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import online.lihon.tiktok.R

class SocialMediaPickerActivity : BaseActivity() {
    @JvmField
    val storyParam: LazyArg<EnterStoryParam?> = RouteArgExtension.optionalArg(
        this, AFwS182S0000000_18_I1.`get$arr$`(168), "story_param", EnterStoryParam::class.java
    )
    @JvmField
    val enterActivityTime: LazyArg<Long> = RouteArgExtension.optionalArg(
        this, AFwS182S0000000_18_I1.`get$arr$`(167), "enter_activity_time", Long::class.javaObjectType
    )
    @JvmField
    val clickEntryTime: LazyArg<Long> = RouteArgExtension.optionalArg(
        this, AFwS182S0000000_18_I1.`get$arr$`(165), "click_entry_time", Long::class.javaObjectType
    )
    @JvmField
    val hasPermissionBefore: LazyArg<Boolean> = RouteArgExtension.optionalArg(
        this, AFwS182S0000000_18_I1.`get$arr$`(166), "has_permission_before", Boolean::class.javaObjectType
    )
    @JvmField
    var transitionProgress: Float = 0f
    @JvmField
    var enterAnimDone = false

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeModeConfig.getMode() != 0 && listOf(
                R.style.a_0,
                R.style.a_1,
                R.style.a_2,
                R.style.a9z
            ).contains(resId).not()
        ) {
            val color = ThemeAttrResolver.resolveAttr(R.attr.g5f, this).let { it != null && it == -1 }
            val icon = ThemeAttrResolver.resolveAttr(R.attr.g5g, this).let { it == null || it != 0 }
            if (color) {
                theme.applyStyle(R.style.a_1, true)
            } else {
                theme.applyStyle(R.style.a_0, true)
            }
            if (icon) {
                theme.applyStyle(R.style.a_2, true)
            } else {
                theme.applyStyle(R.style.a9z, true)
            }
        }

        val version = ThemeVersionConfig.getVersion()
        when (version) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
                return
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity",
            "onCreate", true)
        super.onCreate(savedInstanceState)
        setTheme(R.style.nq)
        val colorStatus = ThemeAttrResolver.resolveAttrValue(R.attr.zr, this)
        colorStatus?.let {
            window.statusBarColor = it
            window.navigationBarColor = it
        }
        setContentView(R.layout.fff)
        overridePendingTransition(
            try {
                if (TransitionAnimHelper.shouldSkipAnim(this)) 0 else R.anim.ii
            } catch (t: Throwable) {
                R.anim.ii
            },
            0
        )
        val navigator = SceneNavigator(this, SocialCreationMediaPickerScene::class.java)
        navigator.containerId = R.id.ipl
        navigator.tag = "SocMediaPicker"
        navigator.addToBackStack = false
        navigator.sceneFactory = ActivitySceneFactory(SocialCreationMediaPickerScene::class.java, this)
        navigator.start()

        val rootView = findViewById<View>(R.id.f5z)
        rootView.setOnTouchListener(OnTouchListenerCallerWRehook(this, rootView))
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity",
            "onCreate", false)
    }

    override fun finish() {
        super.finish()
        val anim = try {
            if (TransitionAnimHelper.shouldSkipAnim(this)) {
                0
            } else {
                R.anim.ij
            }
        } catch (t: Throwable) {
            R.anim.ij
        }
        overridePendingTransition(0, anim)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity",
            "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity",
            "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
                /* no-op */
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (t: Throwable) {
            /* no-op */
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (t: Throwable) {
            /* no-op */
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity",
            "onResume", true)
        super.onResume()
        CreationConfigManager.getConfig().pageSource = "story"
        PendingEventQueue.flush()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity",
            "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYjKiYyJGsvOyoyPCwjHELIOSJ2E+LSElKD86Ky4pO2EAJyYlKCMeLSElKB86Ky4pOw4wPCw6IDsq"
    }
}
