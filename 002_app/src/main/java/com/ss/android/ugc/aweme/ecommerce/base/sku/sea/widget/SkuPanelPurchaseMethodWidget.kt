/*
 * Creates up to two PurchaseMethodCard views, one-time and subscribe, inside the editExitApi
 * container on first request. Each card is cached in its field and reused afterwards. The widget
 * subscribes to the view model's method selection event, and the companion turns a method id into
 * its label text.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget

import X.ContextProvider2
import X.MethodSelectedEvent
import X.MethodSelectedSource
import X.PurchaseMethod
import X.PurchaseMethodCard
import X.PurchaseMethodModel
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS581S0100000_16_I1
import online.lihon.tiktok.R

class SkuPanelPurchaseMethodWidget : SkuPanelBaseWidget() {

    override val layoutId: Int
        get() = R.layout.ayq

    var oneTimeView: PurchaseMethodCard? = null
    var subscribeView: PurchaseMethodCard? = null
    val methodModel = PurchaseMethodModel()
    /**
     * Starts null, which getMethodLabel treats like any id other than subscribe.
     */
    var selectedMethod: Int? = null

    // ── Lazy init helpers ──────────────────────────────────────────────

    fun ensureOneTimeView(): PurchaseMethodCard? {
        oneTimeView?.let { return it }
        // If editExitApi is not a LinearLayout, nothing is created or cached and null is returned,
        // so a later call tries again.
        val layout = editExitApi as? LinearLayout ?: return null
        return PurchaseMethodCard(ContextProvider2.provide(this)).also {
            oneTimeView = it
            layout.addView(it, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    fun ensureSubscribeView(): PurchaseMethodCard? {
        subscribeView?.let { return it }
        // Creating the one-time card first keeps it above the subscribe card, because addView
        // without an index appends to the end of the layout.
        ensureOneTimeView() // ensure one-time is created first
        val layout = editExitApi as? LinearLayout ?: return null
        return PurchaseMethodCard(ContextProvider2.provide(this)).also {
            subscribeView = it
            layout.addView(it, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    // ── Content ─────────────────────────────────────────────────────

    override fun bindEvents() {
        getViewModel().subscribe(
            MethodSelectedEvent.INSTANCE,
            MethodSelectedSource.INSTANCE,
            AwS581S0100000_16_I1(this, 95)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only forwards to the base widget.
        super.onStateChanged(source, event)
    }

    companion object {
        const val DEFAULT_METHOD_ID = 0

        /**
         * Only a value equal to PurchaseMethod.SUBSCRIBE.value gives "subscribe". Null or any
         * other id gives "one-time purchase".
         */
        @JvmStatic
        fun getMethodLabel(integer: Int?): String = if (integer == PurchaseMethod.SUBSCRIBE.value) "subscribe" else "one-time purchase"
    }
}
