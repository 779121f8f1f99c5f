/*
 * Hosts the series inner feed as a detail activity, with SeriesInnerFeedSafRootFragment as its
 * root. onCreate resets the shared series enter state, stamps the entry trace, prepares the cache
 * for the collection, preloads paywall Lynx templates, registers paywall report items, and applies
 * the seven-split window treatment. onPause and onResume pause and restart the shared
 * DurationTimer when it belongs to this collection. onDestroy evicts the cache entry, resets the
 * enter state, and clears paywall reporting under flags. Three ability slots are filled by
 * bindAbility, cleared by unbindAbility and read by getAbility.
 */
package com.ss.android.ugc.aweme.series.innerfeed.activity

import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.AttrResolver
import app.ui.BackPressEvent
import app.ui.BizLine
import app.ui.DecorPostRunnable
import app.ui.DetailAbility
import app.ui.DetailCleanupFlag
import app.ui.DetailSessionHolder
import app.ui.DismissRunnable
import app.ui.DurationTimer
import app.ui.EnterSessionListener
import app.ui.FeatureFlags
import app.ui.ListUtils
import app.ui.MiniDramaLynxFlag
import app.ui.PageIdProvider
import app.ui.PanelAbility
import app.ui.PaywallEventReporter
import app.ui.PaywallFooterItem
import app.ui.PaywallHeaderItem
import app.ui.PaywallItem
import app.ui.PaywallJsonBuilder
import app.ui.PaywallPanelItem
import app.ui.SafFragment
import app.ui.ScopeAbility
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SeriesEnterHolder
import app.ui.SeriesEnterTraceHelper
import app.ui.SeriesPaywallFlag
import app.ui.ShareAwemeSession
import app.ui.RootFragmentFactory
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.TimerState
import app.ui.MiniDramaCacheServiceHolder
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.minidrama.common.component.ad.DetailFeedFragmentScope
import com.ss.android.ugc.aweme.model.PaywallInfoModel
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

class SeriesInnerFeedActivity : DetailActivity(), PageIdProvider,
    AbilityHost2, ScopeProvider {
    /**
     * This slot holds the ScopeAbility. bindAbility sets it, unbindAbility nulls it, and
     * getAbility returns it.
     */
    @JvmField
    var feedAbility: ScopeAbility? = null
    @JvmField
    var detailAbility: DetailAbility? = null
    @JvmField
    var panelAbility: PanelAbility? = null

    /**
     * The string extra is tried first; if it is null or throws, the long extra is read with a
     * default of 0. A long extra 42 gives "42", and a missing id gives "0", never null. Callers
     * convert the result with toLongOrNull.
     */
    val collectionId: String
        get() {
            val value = try {
                intent.getStringExtra("collection_id")
            } catch (e: Exception) {
                null
            }
            return value ?: intent.getLongExtra("collection_id", 0L).toString()
        }

    override fun finish() {
        // Releases the session entry keyed by this instance's hashCode before the activity
        // finishes.
        DetailSessionHolder.getInstance().release(hashCode().toLong())
        super.finish()
    }

    override fun getRootFragmentClz(): Class<out SafFragment> {
        return SeriesInnerFeedSafRootFragment::class.java
    }

    override fun getRootFragmentFactory(): Function0<SafFragment>? {
        return RootFragmentFactory.FACTORY
    }

    override fun onBackPressed() {
        // The shared enter state is reset before the BackPressEvent is posted on its session.
        SeriesEnterHolder.getInstance().reset()
        val enterSession = SeriesEnterHolder.getInstance().session
        try {
            intent.getStringExtra("series_enter_entrance")
        } catch (e: Exception) {
        }
        enterSession.post(BackPressEvent())
        super.onBackPressed()
    }

    @JvmField
    val dismissRunnable: DismissRunnable = DismissRunnable(this)

    /**
     * A non-numeric collection id reaches evict as null. When no cache service is available,
     * nothing happens.
     */
    private fun clearXrayCache() {
        MiniDramaCacheServiceHolder.getCacheService()
            ?.evict(collectionId.toLongOrNull())
    }

    override fun onDestroy() {
        super.onDestroy()

        HandlerHook.viewRemoveCallbacks(window.decorView, dismissRunnable)

        clearXrayCache()
        SeriesEnterHolder.getInstance().reset()
        // Paywall reporting is cleared only when the cleanup flag or the Lynx service flag is on.
        if (DetailCleanupFlag.isEnabled() || MiniDramaLynxFlag.isLynxServiceEnabled()) {
            PaywallEventReporter.INSTANCE.clearAll()
        }
    }


    override fun onPause() {
        super.onPause()
        // Returns early when the collection id is not numeric.
        val currentCollectionId = collectionId.toLongOrNull() ?: return
        // Time is accumulated only if the timer tracks this collection, has started, and is in
        // START. For example, startMillis 1000 and a pause at 4000 add 3000 to totalMillis and set
        // PAUSE.
        if (DurationTimer.timerCollectionId == currentCollectionId &&
            DurationTimer.startMillis > 0L &&
            DurationTimer.timerState == TimerState.START
        ) {
            DurationTimer.timerState = TimerState.PAUSE
            DurationTimer.totalMillis += java.lang.System.currentTimeMillis() - DurationTimer.startMillis
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity", "onResume", true)
        // Records this instance as the most recently resumed one before super.onResume runs.
        resumedActivityHash = hashCode()
        super.onResume()
        val currentCollectionId = collectionId.toLongOrNull()
        // Restarts a paused timer for this collection from the current time without touching
        // totalMillis. Continuing the example, resuming at 10000 and pausing at 12000 adds 2000,
        // for a total of 5000.
        if (currentCollectionId != null &&
            DurationTimer.timerCollectionId == currentCollectionId &&
            DurationTimer.timerState == TimerState.PAUSE
        ) {
            DurationTimer.startMillis = java.lang.System.currentTimeMillis()
            DurationTimer.timerState = TimerState.START
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity", "onResume", false)
    }

    override fun onStop() {
        super.onStop()
        // Run pending pre-draw listeners of the decor view
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                val decorView: View = window.decorView
                decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // ignore
            }
        }
        // This dispatch runs whether or not the optimizer check above passed.
        try {
            val decorView: View = window.decorView
            decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
            // ignore
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            // Refreshes resources once the base context is attached, ignoring any failure.
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
            // ignore
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        // The shared enter state is reset before its session is read and this activity's listener
        // is added below.
        SeriesEnterHolder.getInstance().reset()

        // Translucency applies only on API 30 and above when launched with is_from_seven_split
        // equal to 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && intent.getIntExtra("is_from_seven_split", 0) == 1) {
            setTranslucent(true)
        }

        val collectionId = this.collectionId
        val trace = SeriesEnterTraceHelper.getTrace(collectionId)
        // The create time is stamped only for a real trace that has no create time yet, so the
        // first stamp is kept.
        if (trace != SeriesEnterTraceHelper.EMPTY_TRACE && trace.activityCreateTime == 0L) {
            trace.activityCreateTime = SystemClock.elapsedRealtime()
            ShareAwemeSession.mark(trace, "activityCreateStart")
        }

        // Prepares the cache for this collection; a non-numeric id is passed as null.
        MiniDramaCacheServiceHolder.getCacheService()?.prepare(collectionId.toLongOrNull())

        val enterSession = SeriesEnterHolder.getInstance().session
        try {
            intent.getStringExtra("series_enter_entrance")
        } catch (e: Exception) {
        }
        enterSession.addListener(EnterSessionListener(this))

        if (FeatureFlags.isEnabled()) {
            val scene = BizLine.SHORT_DRAMA
            // A missing or blank paywall_url extra leaves the model null. Otherwise the extra is
            // wrapped as the last PaywallInfoModel field, and the URL is built from the scene, the
            // collection id and that model.
            val enterPurchaseJsonParam = try { intent.getStringExtra("paywall_url") } catch (e: Exception) { null }
            val paywallInfoModel = if (!enterPurchaseJsonParam.isNullOrBlank()) PaywallInfoModel(
                0, null, null, null, null, null, null, null, null, null, null, enterPurchaseJsonParam
            ) else null
            val dynamicPaywallUrl = PaywallJsonBuilder.buildPaywallUrl(scene, collectionId, paywallInfoModel)
            val defaultPaywallUrl = dynamicPaywallUrl
            PaywallJsonBuilder.preloadLynxTemplate(defaultPaywallUrl)
        } else {
            val defaultPaywallUrl = "aweme://roma_redirect/?spark_page=short_drama_iap_paywall"
            PaywallJsonBuilder.preloadLynxTemplate(defaultPaywallUrl)
        }
        // The purchase panel template is preloaded whichever paywall branch ran.
        PaywallJsonBuilder.preloadLynxTemplate("aweme://roma_redirect/?spark_page=short_drama_iap_purchase_panel")


        if (SeriesPaywallFlag.instance().isEnabled) {
            PaywallEventReporter.INSTANCE.register(Collections.singletonList<PaywallItem>(PaywallPanelItem()))
        }
        if (MiniDramaLynxFlag.isLynxServiceEnabled()) {
            PaywallEventReporter.INSTANCE.register(
                ListUtils.listOf<PaywallItem>(
                    PaywallHeaderItem(),
                    PaywallFooterItem()
                )
            )
        }
        // Flush runs after both conditional registrations, including when neither registered
        // anything.
        PaywallEventReporter.INSTANCE.flush()
        // The seven-split launch dims the content behind at 0.36. On API 30 and above it also
        // posts a DecorPostRunnable to the decor view.
        if (intent.getIntExtra("is_from_seven_split", 0) == 1) {
            val window = this.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.36f)
            if (Build.VERSION.SDK_INT >= 30) {
                val decorView = window.decorView
                HandlerHook.viewPost(decorView, DecorPostRunnable(decorView, this))
            }
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity", "onCreate", false)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)

        // Overlays are applied only when the theme mode is non-zero and resid is not one of the
        // four overlay styles themselves.
        if (ThemeConfig.getMode() != 0) {

            val themes: List<Int> = ListUtils.listOf<Int>(
                R.style.a_0,
                R.style.a_1,
                R.style.a_2,
                R.style.a9z
            )

            if (!themes.contains(resid)) {
                // map colors to night and light theme
                val isNight =
                    AttrResolver.resolve(R.attr.g5f, this)?.let { it == -1 } ?: false
                val isLight =
                    AttrResolver.resolve(R.attr.g5g, this)?.let { it != 0 } ?: true

                if (isNight) {
                    theme.applyStyle(
                        R.style.a_1,
                        true
                    )
                } else {
                    theme.applyStyle(
                        R.style.a_0,
                        true
                    )
                }

                if (isLight) {
                    theme.applyStyle(
                        R.style.a_2,
                        true
                    )
                } else {
                    theme.applyStyle(
                        R.style.a9z,
                        true
                    )
                }
            }
        }
        // The theme version overlay is applied after any night and light overlays; other versions
        // add nothing.
        when (ThemeManager.current()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(R.style.a_4, true)
            }
            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
            }
            else -> {}
        }
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // A seven-split launch always uses its own animation pair and ignores the arguments.
        if (intent.getIntExtra("is_from_seven_split", 0) == 1) {
            super.overridePendingTransition(R.anim.ly, R.anim.lz)
        } else {
            super.overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /**
     * Only the three known ability classes are stored in a slot, but every ability is passed to
     * AbilityBinder.
     */
    override fun bindAbility(ability: Any, clazz: Class<*>) {
        if (clazz == DetailAbility::class.java) {
            detailAbility = ability as DetailAbility?
        } else if (clazz == ScopeAbility::class.java) {
            feedAbility = ability as ScopeAbility?
        } else if (clazz == PanelAbility::class.java) {
            panelAbility = ability as PanelAbility?
        }
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, *arrayOf<Class<*>>(DetailFeedFragmentScope::class.java))
    }

    /**
     * Returns null for an unknown class or for a slot that is unbound.
     */
    override fun getAbility(clazz: Class<*>): Any? {
        if (clazz == DetailAbility::class.java) {
            return detailAbility
        }
        if (clazz == ScopeAbility::class.java) {
            return feedAbility
        }
        if (clazz == PanelAbility::class.java) {
            return panelAbility
        }
        return null
    }

    /**
     * Each call returns a new one-element list containing DetailFeedFragmentScope, the same scope
     * that checkParentScope checks.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list: MutableList<Class<*>> = ArrayList()
        list.add(DetailFeedFragmentScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list: MutableList<Class<*>> = ArrayList()
        list.add(DetailFeedFragmentScope::class.java)
        return list
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.series.innerfeed.activity.SeriesInnerFeedActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Load listeners are accepted but not stored.
     */
    override fun registerAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {
    }

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        if (clazz == DetailAbility::class.java) {
            detailAbility = null
        } else if (clazz == ScopeAbility::class.java) {
            feedAbility = null
        } else if (clazz == PanelAbility::class.java) {
            panelAbility = null
        }
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {
    }

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2slJyE2OiHELIOSMpLCt9KSY4IDk6PDxiGiohISA/ACE9LTcKLCo3CSY4IDk6PDw="

        /**
         * Shared across all instances: it is -1 until some instance resumes, then holds the
         * hashCode of the last resumed instance.
         */
        @JvmField
        var resumedActivityHash: Int = -1
    }
}
