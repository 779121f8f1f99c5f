/*
 * Shows a rounded quantity stepper with minus and plus icons, an editable quantity field and a
 * text view, and keeps it in step with the shared SKU view model. bindEvents registers three
 * property subscriptions and two async observers on that view model. initViews looks up the views
 * and attaches the click, animation, touch, text and key listeners, so both steps must run before
 * the widget reacts to anything. updateTintColors greys the buttons based on the quantity and its
 * limits, and reportOperation sends one tracking event per call.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget

import X.AnimationEffectTypeA
import X.AttrResolver
import X.ContextProvider2
import X.CounterStateKey
import X.CounterStateSource
import X.DpConverter
import X.GradientDrawableBuilder
import X.JsonUtils
import X.LazyFactory
import X.LazyValue
import X.LimitEventKey
import X.LimitSource
import X.MinimumBuyStrategy
import X.OperationEventKey
import X.QuantityEditableProperty
import X.QuantityEventKey
import X.QuantityKeyListener
import X.QuantityLimit
import X.QuantityTextWatcher
import X.TintEventKey
import X.ViewBinder6
import X.ViewUtils
import Y.TouchListener
import Y.ViewClickListener
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import online.lihon.tiktok.R

class SkuPanelCounterWidget : SkuPanelBaseWidget() {
    var plusButton: TuxIconView? = null
    var minusButton: TuxIconView? = null
    var quantityInput: EditText? = null
    var quantityText: TuxTextView? = null

    var cachedTimestamp: Long = -1
    var cachedQuantity: Int = -1

    override val layoutId: Int
        get() = R.layout.ayo

    /**
     * getStrategy casts this value to MinimumBuyStrategy, so a value of any other type makes that
     * call throw a ClassCastException.
     */
    val strategyLazy: LazyValue = LazyFactory.create(AwS519S0100000_16_I1(this, 1672))

    val tintLazy: LazyValue = LazyFactory.create(AwS519S0100000_16_I1(this, 1673))

    // ── Content ─────────────────────────────────────────────────────

    override fun bindEvents() {
        getViewModel().subscribe(
            CounterStateKey.INSTANCE,
            CounterStateSource.INSTANCE,
            AwS581S0100000_16_I1(this, 91)
        )
        getViewModel().subscribe(
            QuantityEventKey.INSTANCE,
            QuantityEditableProperty.INSTANCE,
            AwS581S0100000_16_I1(this, 92)
        )
        getViewModel().subscribe(
            LimitEventKey.INSTANCE,
            LimitSource.INSTANCE,
            AwS581S0100000_16_I1(this, 93)
        )
        getViewModel().observeAsync(AwS550S0100000_16_I1(this, 373), TintEventKey.INSTANCE)
        getViewModel().observeAsync(AwS550S0100000_16_I1(this, 374), OperationEventKey.INSTANCE)
    }

    override fun initViews() {
        val rootView = findView(R.id.wks)
        // The fill comes from a theme attribute colour, with cornerRadius on all four corners so
        // the root is evenly rounded.
        val background = GradientDrawableBuilder()
        background.colorAttr = R.attr.a0q
        background.topStartRadius = cornerRadius
        background.topEndRadius = cornerRadius
        background.bottomEndRadius = cornerRadius
        background.bottomStartRadius = cornerRadius
        rootView.background = background.build(rootView.context)

        val minus = findView(R.id.wlq) as TuxIconView
        ViewUtils.setClickListener(minus, ViewClickListener(minus, this, 11))
        ViewBinder6.bind(minus, AnimationEffectTypeA(), AwS550S0100000_16_I1(this, 375))
        minusButton = minus

        val plus = findView(R.id.wlp) as TuxIconView
        ViewUtils.setClickListener(plus, ViewClickListener(plus, this, 12))
        ViewBinder6.bind(plus, AnimationEffectTypeA(), AwS550S0100000_16_I1(this, 376))
        plusButton = plus

        // Assigning keyListener replaces the EditText's existing one, so QuantityKeyListener
        // governs key input, and the text watcher is given the same field it observes.
        val input = findView(R.id.wlo) as EditText
        input.setOnTouchListener(TouchListener(this, input, 0))
        input.addTextChangedListener(QuantityTextWatcher(this, input))
        input.keyListener = QuantityKeyListener()
        quantityInput = input

        // The nullable cast means a missing view leaves quantityText null instead of throwing.
        quantityText = findView(R.id.q4q) as TuxTextView?
    }

    fun getStrategy(): MinimumBuyStrategy = strategyLazy.value as MinimumBuyStrategy

    fun updateTintColors(quantity: Int, limit: QuantityLimit) {
        // If either theme colour cannot be resolved, the method returns and both icons keep their
        // current tint.
        val normalColor = AttrResolver.resolve(R.attr.a2i, ContextProvider2.provide(this)) ?: return
        val disabledColor = AttrResolver.resolve(R.attr.a2a, ContextProvider2.provide(this)) ?: return

        val isInteractive = getViewModel().isEditable() && getViewModel().currentSelection() != null

        // The disabled colour is used only when the panel is not interactive. With isEditable()
        // false, min 1 and quantity 0, the minus icon turns grey. An editable view model with a
        // current selection keeps both icons normal whatever the quantity.
        val minusColor = if (!isInteractive && quantity < limit.min) disabledColor
        else normalColor
        minusButton?.setTintColor(minusColor)

        // Mirrors the minus check against max, so quantity 6 with max 5 on a non-interactive panel
        // greys the plus icon.
        val plusColor = if (!isInteractive && quantity > limit.max) disabledColor
        else normalColor
        plusButton?.setTintColor(plusColor)
    }

    // ── Listener ────────────────────────────────────────────────────

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    // ── Tracking ────────────────────────────────────────────────────

    fun reportOperation() {
        // The product id falls back to an empty string when enterParams or its productId is null,
        // so the event is still built. It is sent only if pluggableSpi returns an IEventCenter;
        // otherwise the call does nothing.
        val productId = getViewModel().enterParams?.productId ?: ""
        val params = SkuPanelStarter.SkuOperationParams(productId, 1)
        pluggableSpi(IEventCenter::class.java)?.sendEvent(
            "ec_sku_panel_operated",
            JsonUtils.toJson(params)
        )
    }

    companion object {
        /**
         * Converted from 5 dp to pixels once, when the companion is initialised, and shared by
         * every corner drawn in initViews.
         */
        @JvmField
        val cornerRadius: Float = DpConverter.dpToPx(5)
    }
}
