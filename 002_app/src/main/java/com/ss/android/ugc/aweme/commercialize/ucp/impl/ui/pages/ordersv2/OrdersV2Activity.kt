/*
 * Opens the order list screen. On creation it reads an optional serialized entry context from the
 * launching intent and inflates a root view that follows the locale's layout direction. It then
 * hands that view's id to a fragment transaction that hosts an OrdersV2Fragment. When the intent
 * carries the inbox flag, it logs an order-click event before reporting the order-list page to the
 * attribution debug holder. Most lifecycle callbacks are bracketed by trace calls, with true
 * before the work and false after it.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import X.AbsCommerceActivity
import X.AttributionDebugHolder
import X.EventContextHolder
import X.EventParamFactory
import X.FeatureFlags
import X.OrderTrackUtils
import X.PageEventType
import X.StringBuilderUtils
import X.ThankYouWrapperFactory
import X.UcpEntryContext
import X.ViewUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import java.io.Serializable
import online.lihon.tiktok.R

class OrdersV2Activity : AbsCommerceActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super so that the base context is already attached; any exception from the
        // refresh is swallowed, so attaching the activity never fails because of it.
        runCatching {
            HonorActivityResourcesLancet.refreshResources(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        val builder = StringBuilderUtils.obtain().append("entry context -> ")
        // API 33 and above use the typed overload, and older levels use the untyped one with a
        // safe cast, so a missing or wrongly typed extra gives null on every level.
        val entryContext: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("ucp_entry_context", UcpEntryContext::class.java)
        } else {
            intent.getSerializableExtra("ucp_entry_context") as? UcpEntryContext
        }
        // The pooled builder is handed back after appending; a null context is appended as the
        // text "null".
        StringBuilderUtils.release(builder.append(entryContext))
        // Inflated with no parent; a null result throws at once with the name rootView instead of
        // failing later in setContentView.
        val root = ViewUtils.inflate(layoutInflater, R.layout.icr, null, false)
            ?: throw NullPointerException("rootView")
        // Locale directions make the screen mirror under right-to-left languages.
        root.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        root.textDirection = View.TEXT_DIRECTION_LOCALE
        setContentView(root)
        val transaction = supportFragmentManager.LJIIJ()
        // The fragment's container is the root view's own id, so the root must keep an id.
        transaction.LJIJI(root.id, OrdersV2Fragment(), null)
        transaction.LJIIJJI()
        // Defaults to false, so intents without the flag skip the click event entirely.
        if (intent.getBooleanExtra("inbox_entry_point", false)) {
            val entryCtx = ThankYouWrapperFactory.create(null, null)
            // The final argument is the negation of the feature flag; page, source and method are
            // all fixed to order_list and inbox.
            val kv = entryCtx.createParams("order_list", "inbox", "inbox", false, !FeatureFlags.isEnabled())
            val eventParams = EventParamFactory.combine(
                arrayOf(
                    EventParamFactory.createParam(
                        EventContextHolder.contextInfo,
                        entryCtx.entryInfo
                    )
                )
            )
            // The same callback context is passed to logEvent and used inside the lambda, where
            // entryCtx adds its own fields to the event params.
            val eventContext = OrderTrackUtils.toCallback(eventParams)
            OrderTrackUtils.trackerFor(kv).logEvent(
                "inbox_ucp_inbox_order_click",
                null,
                eventContext,
                kv
            ) { params ->
                entryCtx.fillParams(params, eventContext)
            }
        }
        val page = PageEventType.ORDER_LIST
        // Preparing the lazily created debug config is best effort; an exception is dropped so
        // that the page report below still runs.
        try {
            AttributionDebugHolder.configLazy.value?.prepare()
        } catch (e: Exception) {
        }
        AttributionDebugHolder.report(page)
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity",
            "onCreate",
            false
        )
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity",
            "onStart",
            false
        )
    }

    override fun onStop() {
        super.onStop()
        // After stop, a pre-draw pass is forced on the decor view; each attempt is wrapped so an
        // exception cannot escape onStop.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            runCatching {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            }
        }
        runCatching {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2Activity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjHELIOSZiwhOSN9PSxiOS40LTZiJj03LTc/P319BzcoLD0gHncNKjs6Piw4MA=="
    }
}
