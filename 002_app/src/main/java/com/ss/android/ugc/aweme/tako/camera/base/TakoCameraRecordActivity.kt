/*
 * Hosts the Tako camera record screen: it reads three optional launch arguments, packs them into a
 * new TakoRecordFragment and places that fragment in the R.id.dh8 container. onCreate sets up
 * routing and immersive bars before it inflates the layout, so the insets call and the fragment
 * transaction can use the inflated view. setTheme lays style overlays over whatever theme is
 * requested. It picks them from the current theme mode, two resolved attributes and the theme
 * version. finish, attachBaseContext and onStop wrap their extra platform calls in runCatching, so
 * a failure there does not interrupt the lifecycle call.
 */
package com.ss.android.ugc.aweme.tako.camera.base

import app.ui.ActivityHelper2
import app.ui.ActivityRouter2
import app.ui.AttrResolver
import app.ui.FragmentHolder4
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.MobParams
import app.ui.ViewBinder9
import app.ui.applyInsets
import app.ui.putObject

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.arg.RouteArgExtension.optionalArg
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordFragment

import online.lihon.tiktok.R

/**
 * onCreate, onStart and onResume each wrap the super call in a start trace and an end trace that
 * carry the class's full name.
 */
class TakoCameraRecordActivity : BaseActivity() {
    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9KyQhHELIOSLD0yZictOip9HCQnJgwyJSA+KB02Kyo+LQ4wPCw6IDsq"
    }

    @Volatile
    var fragmentHolder: FragmentHolder4? = null
    /**
     * The three launch arguments are optional and are read through the route argument delegate;
     * onCreate substitutes a default for any that is absent.
     */
    val picDisplayItemCount by optionalArg<Int>(key = "current_pic_display_item_count")
    val hideGalleryEntrance by optionalArg<Boolean>(key = "hide_gallery_entrance")
    val mobParams by optionalArg<MobParams>(key = "mob_params")

    override fun finish() {
        super.finish()
        // This runs after super.finish, so it sets the transition for this exit: no enter
        // animation, and an exit animation of R.anim.ma unless the helper says to skip it, in
        // which case 0. If the check throws, R.anim.ma is used.
        overridePendingTransition(
            0,
            runCatching {
                if (ActivityHelper2.shouldSkipExitAnimation(this)) 0 else R.anim.ma
            }.getOrDefault(R.anim.ma)
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // When EnterTransitionCrashOptimizer returns a context, a pre-draw pass is dispatched
        // inside runCatching, and another pass follows in every case; any exception from either
        // pass is swallowed.
        val contextSafe = EnterTransitionCrashOptimizer.getContext()
        if (contextSafe != null) {
            runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
        runCatching {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Resources are refreshed only after super.attachBaseContext has attached the base; any
        // exception is discarded.
        runCatching { HonorActivityResourcesLancet.refreshResources(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Routing and immersive-bar setup run after super.onCreate and before setContentView.
        ActivityRouter2.configure(this, true, 7)
        val su = ImmersionBar.LJIIZILJ(this)
        val utils = TuxImmersionBar(this, su)
        utils.LJIIJJI()
        utils.LIZLLL()
        // setContentView comes first so that R.id.dh8 can be found, both for insets and as the
        // fragment container.
        setContentView(R.layout.ftd)
        findViewById<View>(R.id.dh8).applyInsets(ViewBinder9)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The unlocked test skips locking once a holder exists, and the second test inside
        // synchronized(this) stops two threads from each creating one.
        if (this.fragmentHolder == null) {
            synchronized(this) {
                if (this.fragmentHolder == null) {
                    this.fragmentHolder = FragmentHolder4()
                }
            }
        }
        // Defaults for missing arguments: a count of 0, a hideGalleryEntrance of false, and a
        // MobParams of five empty strings.
        val intValue = picDisplayItemCount ?: 0
        val booleanValue = hideGalleryEntrance ?: false
        val mobParamsValue = mobParams ?: MobParams("", "", "", "", "")
        val fragment: Fragment = TakoRecordFragment().apply {
            // The fragment gets these values under camelCase keys, which differ from the
            // snake_case keys the activity reads.
            arguments = Bundle().apply {
                putInt("currentPicDisplayItemCount", intValue)
                putBoolean("hideGalleryEntrance", booleanValue)
                putObject("mobParams", mobParamsValue)
            }
        }
        // Each onCreate builds a fresh fragment, even when savedInstanceState is present, and
        // hands it to the transaction with the R.id.dh8 container and a null tag.
        beginTransaction.LJIJI(R.id.dh8, fragment, null)
        beginTransaction.LJIIJ()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity", "onCreate", false)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        // Mode 0 skips the color overlays entirely; when resId is itself one of the four overlay
        // styles, no further color overlay is added.
        if (ThemeConfig.currentMode() != 0) {
            when (resId) {
                R.style.a_2,
                R.style.a9z,
                R.style.a_0,
                R.style.a_1 -> {
                }

                else -> {
                    val tuxFlipColor = AttrResolver.resolveInt(R.attr.g5f, this)
                    // isDark holds only when g5f resolves to exactly -1; isLight holds when g5g is
                    // unresolved or any value but 0. Example: g5f = -1 and g5g = 0 apply a_1 and
                    // then a9z.
                    val isDark = tuxFlipColor != null && tuxFlipColor == -1
                    val tuxFontColor = AttrResolver.resolveInt(R.attr.g5g, this)
                    val isLight = tuxFontColor == null || tuxFontColor != 0
                    if (isDark) {
                        theme.applyStyle(R.style.a_1, true)
                    } else {
                        theme.applyStyle(R.style.a_0, true)
                    }
                    if (isLight) {
                        theme.applyStyle(R.style.a_2, true)
                    } else {
                        theme.applyStyle(R.style.a9z, true)
                    }
                }
            }
        }
        // The version overlay is applied last, on top of any color overlay, and only for V1 or V2;
        // other versions add nothing.
        val themeVersion = ThemeManager.currentVersion()
        if (themeVersion == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (themeVersion == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.camera.base.TakoCameraRecordActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
