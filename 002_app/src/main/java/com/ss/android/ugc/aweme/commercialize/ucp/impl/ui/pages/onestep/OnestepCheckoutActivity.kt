/*
 * Hosts the one-step checkout as a sheet floating over an empty full-screen container. On creation
 * it reads the intent extras, lets UcpSheetRegistry pull a session key from them and opens a
 * session under a page id. Then, only on a fresh start, it nests the extras into a
 * OnestepCheckoutFragment shown inside a TuxSheet. The session opened in onCreate is released in
 * onDestroy, so the two must stay paired. Lifecycle callbacks are wrapped in ActivityAgent trace
 * calls.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AbsCommerceActivity
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PdpSheetState
import app.ui.PlaybackSession
import app.ui.ScreenUtils3
import app.ui.SheetBuilder
import app.ui.StringBuilderUtils
import app.ui.UcpEntryContext
import app.ui.UcpSheetRegistry
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import online.lihon.tiktok.R

class OnestepCheckoutActivity : AbsCommerceActivity() {
    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjZiwhHELIOSOSN9PSxiOS40LTZiJiE2OzEpOWEcJiA/PSojCy0pKiQ8PTENKjs6Piw4MA=="
    }

    /**
     * Filled on first use in onCreate when the flag is not negative, so a second onCreate on the
     * same instance reuses the same id.
     */
    var pdpPageInstanceId: String? = null
    /**
     * Set in onCreate and cleared in onDestroy after being handed back to the registry.
     */
    var ucpSession: PlaybackSession? = null
    /**
     * Read once per instance; its sign picks which of the two page-id sources onCreate uses.
     */
    val pageIdFlag: Int = FeatureFlags52.PAGE_ID_FLAG

    // A negative flag makes the page id come from this lazy value instead of pdpPageInstanceId
    val pdpPageInstanceIdLazy: LazyValue? = if (pageIdFlag < 0) {
        // The id joins the class name with this activity's identity hash, e.g.
        // OnestepCheckoutActivity@12345678, tying it to this instance.
        LazyFactory.create { "OnestepCheckoutActivity@${System.identityHashCode(this)}" }
    } else null

    override fun getThemeStyleRes(): Int = R.style.zl

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            // Any failure while refreshing resources is swallowed, so attaching the base context
            // never throws from here.
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true and false arguments in these trace calls mark entry to and exit from the traced
        // callback.
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        // The builder only assembles a string for the entry context and is returned to
        // StringBuilderUtils once the context is appended.
        val builder = StringBuilderUtils.obtain().append("entry context -> ")
        // From Android 13 (TIRAMISU) the typed getSerializableExtra overload is used; older
        // versions use a safe cast that yields null for a missing or mismatched extra.
        val ctxFromIntent: UcpEntryContext? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ucp_entry_context", UcpEntryContext::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ucp_entry_context") as? UcpEntryContext
        }
        StringBuilderUtils.release(builder.append(ctxFromIntent))

        // Reading extras can throw; an exception or absent extras both yield an empty Bundle, so
        // later steps always get a non-null Bundle.
        val extras = try {
            intent?.extras
        } catch (_: Exception) {
            null
        } ?: Bundle()
        val pdpKey = UcpSheetRegistry.extractSessionKey(extras)
        // Puts the extras back into the intent after the session key has been read from them.
        intent?.putExtras(extras)

        val pageId = if (pageIdFlag < 0) {
            // The non-null assertion holds because the lazy value is created exactly when the flag
            // is negative.
            pdpPageInstanceIdLazy!!.value as String
        } else pdpPageInstanceId ?: "OnestepCheckoutActivity@${
            System.identityHashCode(this)
        }".also { pdpPageInstanceId = it }
        // Opened on every onCreate, recreation included; onDestroy releases it.
        ucpSession = UcpSheetRegistry.createSession(pdpKey, pageId, PdpSheetState.ONE_STEP_ACTIVITY, this)

        val rootView = FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        setContentView(rootView)

        // With saved state the fragment manager restores the existing sheet, so building another
        // here would add a second one.
        if (savedInstanceState == null) {
            // Copies the extras so the fragment receives its own Bundle, nested under
            // arg_entry_args.
            val args = Bundle(extras)
            val fragment = OnestepCheckoutFragment().apply {
                arguments = Bundle().apply {
                    putBundle("arg_entry_args", args)
                }
            }
            // Sheet width is 80% of the screen width, e.g. a 1080 px screen gives 864.
            val width = (ScreenUtils3.getScreenWidth(this) * 0.8f).toInt()
            val sheetBuilder = SheetBuilder(false)
            sheetBuilder.style(1)
            val sheet: TuxSheet = sheetBuilder.sheet
            sheet.sheetWidth = width
            sheet.sheetContent = fragment
            // The same fragment is both the sheet content and the receiver of height changes.
            sheet.onHeightChange = fragment
            sheet.closeOnTouchOutside = true
            sheet.transparent = false
            sheet.hasTitle = true
            sheet.sheetHolder = OnestepCheckoutSheetBehavior()
            sheet.dismissListener = null
            sheet.cancelListener = null
            sheet.show(
                supportFragmentManager,
                "UcpOnestepCheckoutFragment"
            )
        }
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity",
            "onCreate",
            false
        )
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while this activity is still a live argument for the
        // registry.
        UcpSheetRegistry.releaseSession(ucpSession, this)
        ucpSession = null
        super.onDestroy()
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity",
            "onStart",
            false
        )
    }

    override fun onStop() {
        super.onStop()
        // Flush pending pre-draw listeners of the decor view
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
