/*
 * Hosts the AI theater profile screen. onCreate sets up the immersion bars, inflates the content
 * layout and installs an AITheaterProfileScene through SceneInstaller, passing the launch extras
 * as its arguments. The same scene instance is kept in profileScene, so back presses reach the
 * scene first and go to the default handling only when it does not report them handled. setTheme
 * stacks extra style overlays on top of the requested theme. The lifecycle callbacks wrap their
 * work in ActivityAgent trace calls.
 */
package com.ss.android.ugc.aweme.theater.profile

import android.content.Context
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import app.ui.ActivityConfigHolder
import app.ui.ActivityConfiguration
import app.ui.ActivityCreateHook
import app.ui.AttrResolver
import app.ui.LayoutInflaterUtil
import app.ui.ListUtils
import app.ui.SceneInstaller
import app.ui.SceneViewFactory
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion

/**
 * AI剧场个人主页
 *
 */
class AITheaterProfileActivity :
    BaseActivity() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEkLC4nLTdiHELIOSOT08LiwgLGESAREkLC4nLTccOyA1ISkpCCwnITMlPTY="
    }
    @JvmField
    var profileScene:AITheaterProfileScene? = null
    override fun onStop() {
        super.onStop()
        // If EnterTransitionCrashOptimizer holds a context, one extra pre-draw pass is dispatched.
        // Throwables from any of the dispatches are swallowed, so onStop cannot fail at this
        // point.
        if(EnterTransitionCrashOptimizer.getContext() != null) {
            try{ window.decorView.viewTreeObserver.dispatchOnPreDraw() } catch (_: Throwable) { }
        }
        try{ window.decorView.viewTreeObserver.dispatchOnPreDraw() } catch (_: Throwable) { }
    }
    /**
     * The paired onTrace calls bracket the whole method, so the traced span covers the create
     * hook, base creation, inflation and the scene install.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity", "onCreate", true);
        ActivityCreateHook.beforeCreate()
        activityConfiguration(ActivityConfiguration())
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.LJIIZILJ(this)
        TuxImmersionBar(this, immersionBar).apply {
            LJIIJJI()
            LIZJ(false, false)
            LIZLLL()
        }
        LayoutInflaterUtil.inflateContent(this) { layoutInflater.inflate(2063925248, null) }
        ActivityConfigHolder.of(this).enabled = true
        val safeIntent = intent
        // Reading the extras can throw while the bundle is unpacked. Any Exception gives null, and
        // null becomes an empty Bundle below, so the scene always receives non-null arguments.
        val safeArguments = try {
            safeIntent.extras
        } catch (e: Exception) {
            // defence code
            null
        }
        val activityArguments = if (safeArguments == null) {
            Bundle()
        } else {
            safeArguments
        }
        // The scene is stored in the field before it is handed to SceneViewFactory, so
        // onBackPressed later asks this same instance.
        profileScene = AITheaterProfileScene()
        val sceneInstaller = SceneInstaller(
            this,
            AITheaterProfileScene::class.java
        )
        sceneInstaller.localLayoutId = 2063859802
        sceneInstaller.savedInstanceState = activityArguments
        sceneInstaller.sceneViewFactory = SceneViewFactory(profileScene!!, activityArguments)
        sceneInstaller.keepStateAfterDestroy = false
        sceneInstaller.install()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity", "onCreate", false);
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Resources are refreshed only after the base context is attached. Any throwable is
        // dropped, so attaching still completes.
        try{ HonorActivityResourcesLancet.refreshResources(this) }
        catch (t: Throwable) { }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity", "onResume", false);
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity", "onStart", false);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.theater.profile.AITheaterProfileActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * When fallback is enabled and id is not one of the four overlay styles, two overlays are
     * applied. The first depends on whether attr 2131108980 resolves to -1, and the second on
     * whether attr 2131108981 is non-zero. For example, values -1 and 0 apply 2131887398 and then
     * 2131887396. The version overlay is applied either way, and versions other than V1 and V2 add
     * nothing.
     */
    override fun setTheme(id: Int) {
        super.setTheme(id)
        if (ThemeConfig.getEnableFallBack() != 0) {
            if (!ListUtils.listOf(2131887397, 2131887398, 2131887399, 2131887396).contains(id)) {
                val isWindowFullscreen = AttrResolver.resolveInt(2131108980, this) == -1
                val hasAippLight = AttrResolver.resolveInt(2131108981, this) != 0
                if (isWindowFullscreen) {
                    theme.applyStyle(
                        2131887398,
                        true
                    )
                } else {
                    theme.applyStyle(2131887397, true)
                }
                if (hasAippLight) {
                    theme.applyStyle(
                        2131887399,
                        true
                    )
                } else {
                    theme.applyStyle(
                        2131887396,
                        true
                    )
                }
            }
        }
        val version = ThemeManager.currentVersion()
        if (version === ThemeVersion.V1) {
            theme.applyStyle(2131887401, true)
        } else if (version === ThemeVersion.V2) {
            theme.applyStyle(2131887402, true)
        }
    }

    /**
     * A null scene or a false result falls through to super.onBackPressed.
     */
    override fun onBackPressed() {
        val backPressHandled = profileScene?.onBackPressed()
        if (backPressHandled == true) {
            return
        }
        super.onBackPressed()
    }
}
