/*
 * Hosts the image edit screen by reading two optional intent extras, a bottom-up flag and default
 * input text, and passing them as arguments to a TakoImageEditFragment placed in container
 * R.id.y9n. The bottom-up flag also picks the enter and exit transition types and the fragment's
 * card animations. setTheme layers extra styles on top of the requested theme, chosen from a
 * ThemeFlags mode, two resolved theme attributes and a global theme version. The other overrides
 * wrap the base lifecycle calls with trace markers, forward activity results to AbilityFragment,
 * refresh resources on attach and dispatch a pre-draw on stop.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import common.AbilityFragment
import common.ActivityTransitionHelper
import common.AttrResolver
import app.ui.CardNavigator
import common.LayoutDirectionUtils
import common.ThemeFlags
import common.ThemeVersion
import common.ThemeVersionProvider
import common.ViewUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

class TakoImageEditActivity : BaseActivity() {
    /**
     * Uses the boxed Boolean class, so an absent extra gives null rather than false; callers below
     * handle null differently, so read each use before changing a default.
     */
    val bottomUpArg = RouteArgExtension.optionalArg(
        this,
        { it.intent },
        "tako_bottom_up",
        Boolean::class.javaObjectType
    )
    /**
     * Optional default text for the input box; it may be null and is handed to the fragment
     * unchanged.
     */
    val defaultInputArg = RouteArgExtension.optionalArg(
        this,
        { it.intent },
        "tako_image_edit_default_input",
        String::class.java
    )

    override fun finish() {
        super.finish()
        // The exit override runs after super.finish() and only for an explicit true; null or false
        // leaves the transition untouched.
        if (bottomUpArg.value == true) {
            ActivityTransitionHelper.overrideTransition(this, false, 10)
        }
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        // The attribute-based overlays are skipped when mode is 0 or when the requested resId is
        // itself one of the four overlay styles.
        if (ThemeFlags.getMode() != 0) {
            if (resId !in listOf(
                    R.style.a_0,
                    R.style.a_1,
                    R.style.a_2,
                    R.style.a9z
                )
            ) {
                val nightAttr = AttrResolver.resolveAttribute(R.attr.g5f, this)
                // The defaults are opposite: a missing g5f counts as not night and only exactly -1
                // means night, while a missing g5g counts as immerse and only an explicit 0 turns
                // it off. For example, with neither attribute present, a_0 and then a_2 are
                // applied.
                val isNight = nightAttr != null && nightAttr == -1
                val immerseAttr = AttrResolver.resolveAttribute(R.attr.g5g, this)
                val isImmerse = immerseAttr == null || immerseAttr != 0
                if (isNight) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (isImmerse) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        // Version styles are applied whatever the ThemeFlags mode is; a version other than V1 or
        // V2 adds no style.
        val version = ThemeVersionProvider.getVersion()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AbilityFragment.onActivityResult(requestCode, resultCode, this, data)
    }

    override fun onStop() {
        super.onStop()
        // The pre-draw dispatch can run twice, once when EnterTransitionCrashOptimizer holds a
        // context and again unconditionally; throwables from either call are discarded.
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

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // A failure while refreshing resources is ignored, so attaching the base context still
        // completes.
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Trace markers bracket the whole method, with true at entry and false after the fragment
        // setup at the end.
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity",
            "onCreate",
            true
        )
        super.onCreate(bundle)
        setContentView(R.layout.fqb)
        // The enter override uses type 7 only for an explicit true. If the extra is absent,
        // transitionType is 0, but bottomUp on the next lines defaults to true, so the fragment
        // and its card animations still behave as bottom-up.
        val transitionType = if (bottomUpArg.value == true) 7 else 0
        ActivityTransitionHelper.overrideTransition(this, true, transitionType)

        val bottomUp = bottomUpArg.value ?: true
        val input = defaultInputArg.value

        val fragment = TakoImageEditFragment()
        val arguments = Bundle()
        arguments.putBoolean("tako_bottom_up", bottomUp)
        ViewUtils.putString("tako_image_edit_default_input", input, arguments)
        fragment.arguments = arguments

        val fragmentManager = supportFragmentManager
        // Both animation ids come from the same pair computed from bottomUp and the layout
        // direction; first is used for enter and second for exit.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                CardNavigator.getTransitionAnimations(bottomUp, LayoutDirectionUtils.isRtl(this)).first.toInt(),
                CardNavigator.getTransitionAnimations(bottomUp, LayoutDirectionUtils.isRtl(this)).second.toInt()
            )
            .LIZIZ(R.id.y9n, fragment)
            .LJIIIIZZ(null)
            .LJIIJJI()

        // Pending launch data and state are cleared only after the fragment and its arguments have
        // been built.
        CardNavigator.pendingLaunchData = null
        CardNavigator.pendingLaunchState = null

        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity",
            "onCreate",
            false
        )
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.tako.otherpage.image.edit.TakoImageEditActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jHELIOSKSIpZyY+KSIpZyo3ITFiHS44JwwhKCg2DSElPQ4wPCw6IDsq"
    }
}
