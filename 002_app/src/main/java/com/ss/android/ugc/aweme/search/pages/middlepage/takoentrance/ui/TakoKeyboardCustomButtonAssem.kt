/*
 * Inflates a floating button with an icon and a single-line text label, and sizes the button from
 * the label's measured width. When FeatureGate13 passes, the layout is attached straight to the
 * stub's parent and the rest of the binding runs in a coroutine. Otherwise bindView builds the
 * text layout itself. bindView stores textWidth, which setupOutline later turns into the full
 * button width, so the outline depends on bindView having run first. getWidth picks one of two
 * width paths, fixed at construction by the sign of featureFlagEarlyInit.
 */
package com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui

import app.ui.CachedRemoteBoolFlag
import app.ui.CachedRemoteFlagC
import app.ui.CachedRemoteIntFlag
import common.CoroutineLauncher
import app.ui.AttrColorResolver
import app.ui.DeferredFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FeatureGate13
import app.ui.FragmentUtils6
import app.ui.LayoutInflater2
import common.LazyFactory
import app.ui.RoundedOutlineProvider3
import app.ui.RtlUtils
import app.ui.TakoAsyncInitCoroutine
import app.ui.LazyLoadShadowCoroutine
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import common.ViewUtils

import android.text.TextDirectionHeuristics
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.AwS14S0001000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class TakoKeyboardCustomButtonAssem : BaseTakoFloatingButtonAssem() {

    @JvmField
    var textView: TextLayoutView? = null
    @JvmField
    var textWidth: Int = 0
    @JvmField
    var observing = false

    /**
     * Read once at construction, so the branch chosen in getWidth and whether maxWidthLazy exists
     * never change for this instance.
     */
    @JvmField
    val featureFlagEarlyInit: Int = FeatureFlags52.value

    // Only created when the early-init flag is negative
    @JvmField
    val maxWidthLazy = if (featureFlagEarlyInit < 0) LazyFactory.create(AwS517S0100000_14_I1(this, 96)) else null

    /**
     * Filled on the first getWidth call when the flag is non-negative, so later calls skip the
     * dimension conversion.
     */
    @JvmField
    var cachedMaxWidth: Int? = null

    @JvmField
    val height: Int = DimenUtils.toPx(DpConverter.toDp(-2))

    @JvmField
    val cacheDeferred = DeferredFactory.create()

    override fun getHeight(): Int = height

    override fun getWidth(): Int {
        return when {
            // The non-null assertion holds because maxWidthLazy is created exactly when this same
            // condition is true.
            featureFlagEarlyInit < 0 -> maxWidthLazy!!.value as Int
            else -> cachedMaxWidth ?: (DimenUtils.toPx(DpConverter.toDp(-2)) - widthInset()).also { cachedMaxWidth = it }
        }
    }

    /**
     * Returns null when the gate passes but the context or the stub's parent is missing, and also
     * when the stub itself is null.
     */
    override fun inflateView(stub: ViewStub?): View? {
        return if (FeatureGate13.check()) {
            val context = context ?: return null
            val container = stub?.parent as? ViewGroup ?: return null
            LayoutInflater2.inflate(context, online.lihon.tiktok.R.layout.f5b, null, false)
                .apply {
                    // The 44 by 44 params aligned to the parent's bottom end match the 44 that
                    // setupOutline subtracts from the full width.
                    ViewUtils.setLayoutParams(this, RelativeLayout.LayoutParams(DimenUtils.toPx(DpConverter.toDp(44)), DimenUtils.toPx(DpConverter.toDp(44))).apply {
                        addRule(
                            RelativeLayout.ALIGN_PARENT_END,
                            RelativeLayout.TRUE
                        )
                        addRule(
                            RelativeLayout.ALIGN_PARENT_BOTTOM,
                            RelativeLayout.TRUE
                        )
                    })
                    container.addView(this)
                }
        } else {
            stub?.run {
                layoutResource = online.lihon.tiktok.R.layout.f5b
                ViewUtils.inflate(this)
            }
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)

        when {
            // On this path textView and textWidth are not set here, so they keep their defaults
            // until the launched coroutine runs.
            FeatureGate13.check() -> CoroutineLauncher.launch(lifecycleScope, dispatchers().dispatcherMain, null, TakoAsyncInitCoroutine(this, view, null), 2)
            else -> {
                this.debugScoreView?.setIconRes(iconRes())
                textView = view.findViewById(online.lihon.tiktok.R.id.yct)
                // Any flag value other than 2 uses the same string as 1, and a null context gives
                // empty text.
                val textResRaw = context?.run{
                    getString(
                        when (CachedRemoteIntFlag.getIntValue()) {
                            1 -> 2131825235
                            2 -> 2131822649
                            else -> 2131825235
                        }
                    )
                }.orEmpty()
                val textLayout = TextLayoutBuilder().apply {
                    setText(textResRaw)
                    layoutParams.textDirection = TextDirectionHeuristics.LOCALE
                    setTextSize(42)
                    setMaxLines(1)
                    setTextColor(AttrColorResolver.resolve(online.lihon.tiktok.R.attr.a2c, context))
                }.build()

                textView?.setTextLayout(textLayout)
                // Kept so that setupOutline can rebuild the same total width without measuring
                // again.
                textWidth = textLayout.width
                FragmentUtils6.post(this.debugMatchByView, AwS14S0001000_14_I1(computeWidth(textWidth), 4))
            }
        }
    }

    override fun bottomOffset(): Int = 0

    override fun collectState() {
        // This guard makes the state-collecting coroutine launch at most once per instance,
        // however often this method is called.
        if (observing) return
        observing = true
        CoroutineLauncher.launch(lifecycleScope, dispatchers().dispatcher, null, LazyLoadShadowCoroutine(this, null), 2)
    }

    override fun setupOutline() {
        val roundedOutlineProvider = RoundedOutlineProvider3().apply {
            // This local shadows the field and holds the full button width, not the label width.
            val textWidth = TakoKeyboardCustomButtonAssem.computeWidth(textWidth)
            // The RTL argument is false when the context is null.
            configure(textWidth - DimenUtils.toPx(DpConverter.toDp(44)), context?.let(RtlUtils::isRtl) == true)
        }
        debugMatchByView?.outlineProvider = roundedOutlineProvider
        debugMatchByView?.clipToOutline = true
        // Elevation is set only when the bool flag is on and the lazily read flag is off.
        if (CachedRemoteBoolFlag.isEnabled() && !(CachedRemoteFlagC.lazyValue.value as Boolean)) {
            debugMatchByView?.elevation = DpConverter.toDp(4)
        }
    }

    companion object {
        @JvmStatic
        fun computeWidth(textWidth: Int): Int {
            // The result adds four fixed dp spacings, each converted separately, to a label width
            // that is already in pixels. For example, a 100 px label gives px(32) + px(24) + px(4)
            // + px(12) + 100.
            val iconSize = DimenUtils.toPx(DpConverter.toDp(32))
            val iconEndMargin = DimenUtils.toPx(DpConverter.toDp(24))
            val iconTextGap = DimenUtils.toPx(DpConverter.toDp(4))
            val textEndPadding = DimenUtils.toPx(DpConverter.toDp(12))

            return iconSize + iconEndMargin + iconTextGap + textWidth + textEndPadding
        }
    }
}
