/*
 * Opens a detail screen from a story push and decides, in onCreate, whether the launch can take
 * the direct detail landing path. When the intent qualifies, the activity registers itself with
 * the direct-detail host registry and passes the link to the deeplink SDK. Whenever the activity
 * is being restored, or the SDK is missing or does not take the link, it instead relaunches a copy
 * of the intent toward a fallback target and finishes. The flags set there choose the root
 * fragment class and factory. setTheme layers extra style overlays, and several lifecycle
 * callbacks are wrapped in trace start and end calls.
 */
package com.ss.android.ugc.aweme.detail.ui

import X._02r0
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.deeplink.IDeeplinkSdkService
import com.ss.android.ugc.aweme.detail.DirectDetailDeeplinkHostRegistry
import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment
import com.ss.android.ugc.aweme.detail.ui.saf.DirectDetailDeeplinkFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import common.ActivityStartToken
import common.ActivityStarter
import common.AttrResolver
import common.DeepLinkOpenParams
import common.DirectDetailFragmentFactory
import common.DirectDetailListener
import common.IntentInterceptor
import app.ui.SafFragment
import common.StringBuilderPool
import common.ThemeFlags
import common.ThemeVersion
import common.ThemeVersionProvider
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.text.v
import online.lihon.tiktok.R
import tasks.DeeplinkResultRunnable

class StoryPushDetailActivity : DetailActivity() {

    /**
     * Set in onCreate only when the push intent passes every landing check; together with
     * deeplinkResolved it selects the root fragment.
     */
    @JvmField
    var isDirectDetailLanding = false

    /**
     * Volatile and not set in this class; once true, both root getters return the regular detail
     * root, and onCreate does not request the fallback.
     */
    @Volatile
    @JvmField
    var deeplinkResolved = false

    @Volatile
    @JvmField
    var isCreated = false

    /**
     * Read only after super.onCreate; when true and no fallback is pending, the activity finishes
     * at once.
     */
    @Volatile
    @JvmField
    var shouldFinish = false

    /**
     * Set when the activity is restored from saved state, or when the deeplink SDK does not take
     * the link and it is still unresolved; onCreate then relaunches the intent and finishes.
     */
    @JvmField
    var needsFallback = false

    @JvmField
    val directDetailListener = DirectDetailListener(this)

    /**
     * Failures while refreshing resources are swallowed, so attaching the base context cannot
     * throw from that call.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {
        }
    }

    /**
     * Example: a qualifying push with deeplinkResolved still false gets
     * DirectDetailDeeplinkFragment; once it turns true, the regular DetailSafRootFragment is used.
     */
    override fun getRootFragmentClz(): Class<out SafFragment> =
        if (isDirectDetailLanding && !deeplinkResolved) {
            DirectDetailDeeplinkFragment::class.javaObjectType
        } else {
            DetailSafRootFragment::class.javaObjectType
        }

    @Suppress("UNCHECKED_CAST")
    override fun getRootFragmentFactory(): () -> SafFragment =
        if (isDirectDetailLanding && !deeplinkResolved) {
            DirectDetailFragmentFactory.INSTANCE as () -> SafFragment
        } else {
            super.getRootFragmentFactory()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.detail.ui.StoryPushDetailActivity", "onCreate", true)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val launchIntent = intent
        run prepare@{
            // All four conditions are required: the intent is not yet marked prepared, landing
            // mode equals 2, and is_from_push equals 1. A fallback relaunch sets mode 0, so it
            // never re-enters this block.
            if (launchIntent != null && !launchIntent.getBooleanExtra("story_push_direct_detail_prepared", false)
                && launchIntent.getIntExtra("story_push_landing_mode", 0) == 2
                && launchIntent.getIntExtra("is_from_push", 0) == 1
            ) {
                val data = launchIntent.data ?: return@prepare
                val builder = StringBuilderPool.acquire()
                val host = data.host
                val builder1 = builder.append(host ?: "")
                val path = data.path
                // Host and path are joined with empty strings standing in for nulls and tested
                // against "story/detail"; if the test returns false, the launch stays a normal
                // detail page.
                if (!v.LJJIIZI(StringBuilderPool.release(builder1.append(path ?: "")), "story/detail", false)) {
                    return@prepare
                }
                isDirectDetailLanding = true
                DirectDetailDeeplinkHostRegistry.register(this, directDetailListener)
                // A restored activity does not replay the deeplink; it goes straight to the
                // fallback.
                if (savedInstanceState != null) {
                    needsFallback = true
                } else {
                    val callback = DeeplinkResultRunnable(this, 33)
                    val sdkService = pluggableSpi(IDeeplinkSdkService::class.java)
                    if (sdkService != null) {
                        // Any exception from the services or from handleDeeplink turns into false,
                        // so a crash in the SDK leads to the fallback rather than a failed
                        // onCreate.
                        val handled = runCatching {
                            val linkService = pluggableSpi(IDeepLinkService::class.java)
                            val isAppLink = linkService != null && linkService.isAppLink(intent?.data)
                            sdkService.markScene("saf_story_direct_detail")
                            intent?.putExtra("start_from_applink_cold", true)
                            sdkService.handleDeeplink(
                                this, intent, isAppLink,
                                DeepLinkOpenParams(
                                    hasCheckedRisk = true,
                                    intent = intent,
                                    linkSource = "saf_story_direct_detail",
                                    deepLinkCallback = AwS530S0100000_27_I1(callback, 911),
                                )
                            )
                            true
                        }.getOrDefault(false)
                        if (handled) {
                            // The link was handed off, so needsFallback stays false even if the
                            // callback has not fired yet.
                            return@prepare
                        }
                    }
                    if (!deeplinkResolved) {
                        needsFallback = true
                    }
                }
            }
        }
        // Every flag above is set before super.onCreate, so a call to the root getters made during
        // it sees the final values.
        isCreated = true
        super.onCreate(savedInstanceState)
        if (needsFallback) {
            // Reopen the push through the regular landing page
            val service = pluggableSpi(IDeepLinkService::class.java)
            if (service != null) {
                // A null target skips the relaunch, but the activity still finishes below.
                val target = service.hasDeepLinkExtra("DirectStoryPushDeeplinkHelper#fallback")
                if (target != null) {
                    runCatching {
                        service.clearPendingLinks()
                        val fallbackIntent = Intent(intent)
                        // Resetting the mode to 0 and dropping the prepared marker means the
                        // relaunched intent fails the direct-landing checks in onCreate.
                        fallbackIntent.putExtra("story_push_landing_mode", 0)
                        fallbackIntent.removeExtra("story_push_direct_detail_prepared")
                        fallbackIntent.setClass(this, target)
                        RouterPageMonitor.dispatcher
                            .dispatchActivityOpReached(this, fallbackIntent, "Context_startActivity_1")
                        IntentInterceptor.beforeStart(fallbackIntent, this)
                        ActivityStarter.startActivity(
                            this, fallbackIntent,
                            ActivityStartToken(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO6td57H0HxzkXZoXTly+GGa0FVTrtZeX0LrTf1BFEwsHkHffZTBBfVC37gZxEug8ZYeMRgXdyEhTUa9/mCROsY7HVqtWC6jo0DJhT+1AD3OIx02wqQu6Ld9q1QaBw2FxU7SGlRXd5d1WRam4aEqiduABdpEGoEGeHPmiJWjeppz8ZLDGrKKCefXOMO86oz5IESY5oZjDHLqgddnWI436uOO0hvAJ7lGvmh2w5scwSg2MvAlnjipGT+qgX9fhpb77fFtUvXDUbCwCVrU85l/g1IppTZtpnOJ/wyYJL57nCPIgBfIyl+2foZA2Vq5ipZLjO2+FosWd7s=",
                                null
                            )
                        )
                        true
                    }
                }
            }
            // Finishes whether or not the relaunch succeeded, because runCatching hides any
            // failure.
            finish()
        } else if (shouldFinish) {
            finish()
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.detail.ui.StoryPushDetailActivity", "onCreate", false)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, which pairs with the register call made in onCreate.
        DirectDetailDeeplinkHostRegistry.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.detail.ui.StoryPushDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.detail.ui.StoryPushDetailActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.detail.ui.StoryPushDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.detail.ui.StoryPushDetailActivity", "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        // Each forced pre-draw dispatch is wrapped so that an exception from the view tree cannot
        // escape onStop.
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
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.detail.ui.StoryPushDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // Overlays are applied with force set to true, so they override attributes from resid.
        // Applying one of the four overlay styles directly adds no further layer.
        if (ThemeFlags.value() != 0) {
            val ignoreStoryTheme = _02r0.LJIIJJI(
                arrayOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            ).contains(resid)

            if (!ignoreStoryTheme) {
                val isPolishVersion =
                    AttrResolver.resolveInt(R.attr.g5f, this)?.toInt() == -1
                // A missing g5g attribute counts as enabled. Example: g5f resolving to -1 and g5g
                // resolving to 0 apply a_1 and then a9z.
                val isHideAdEnable = AttrResolver.resolveInt(R.attr.g5g, this)?.let { it != 0 } ?: true

                if (isPolishVersion) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (isHideAdEnable) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        // This version overlay is applied after the flag overlays and regardless of ThemeFlags;
        // versions other than V1 and V2 add nothing.
        when (ThemeVersionProvider.current()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
            else -> {}
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiEpPS46HELIOSJGs5IGEAPCo+MB8mOy0ILDsyISkNKjs6Piw4MA=="
    }
}
