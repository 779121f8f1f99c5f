/*
 * Renders the welcome answer card. It hands TakoAnswerBaseAssem its layout and its avatar header,
 * footer and bubble views, and shows the welcome text in a TuxTextView. onViewCreated decides once
 * whether the layout is compact: a compact card hides the text view, and any other card shows and
 * styles it. onBind then writes the model text into the view that onViewCreated cached, so
 * onViewCreated must run first.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.carry.welcome

import android.view.View
import app.ui.AnswerState
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AvatarView3
import app.ui.BubbleView
import app.ui.CheckableView2
import app.ui.DpConverter
import app.ui.EmptyList4
import app.ui.ExperimentUtils4
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.RtlUtils
import app.ui.ViewUtils
import app.ui.WelcomeCardModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoWelcomeCardAssem : TakoAnswerBaseAssem() {
    /**
     * Holds the compact-layout result when lazyMode is zero or positive; null means it has not
     * been computed yet.
     */
    var cachedIsCompactLayout: Boolean? = null
    var cachedTextView: TuxTextView? = null
    val lazyMode: Int = FeatureFlags52.lazyMode

    // A negative mode resolves the flag through a lazy holder instead of the field cache.
    val lazyIsCompactLayout = if (lazyMode < 0) LazyFactory.create {
        ExperimentUtils4.isEnabled() && contextAbility()?.isExpressive() != true
    } else null

    /**
     * True only when the experiment is enabled and the context ability is not expressive. A
     * missing ability counts as not expressive, so with the experiment on and no ability the
     * result is true and the text view is hidden.
     */
    val isCompactLayout: Boolean
        get() =
            if (lazyMode < 0) lazyIsCompactLayout!!.value as Boolean
            else cachedIsCompactLayout ?: ((ExperimentUtils4.isEnabled() && contextAbility()?.isExpressive() != true).also {
                cachedIsCompactLayout = it
            })

    override fun getLayoutId(): Int = R.layout.fuy

    override fun getHeaderView(): AvatarView3? = view.findViewById(R.id.blf)

    override fun getFooterView(): CheckableView2? = view.findViewById(R.id.vqp)

    /**
     * Runs on every call. Signal-connected cards get relative padding on the inner text view. All
     * other non-aggregated cards get bubble padding from bubbleInsets() entries 0 to 3.
     */
    override fun getBubbleView(): AssemStateHolder? = view.findViewById<BubbleView>(R.id.f4a)?.also {
        if (isAggregatedCard()) {
            // Aggregated cards keep the bubble unchanged.
        } else if (isSignalCardConnected()) {
            it.findViewById<View>(R.id.f72)?.let { text ->
                RtlUtils.updatePaddingRelative(text, EmptyList4.get(), null, EmptyList4.get(), null, false, 26)
            }
        } else {
            RtlUtils.updatePadding(
                it,
                ListProtector.get(bubbleInsets(), 0),
                ListProtector.get(bubbleInsets(), 1),
                ListProtector.get(bubbleInsets(), 2),
                ListProtector.get(bubbleInsets(), 3),
                16
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        cachedTextView = view.findViewById(R.id.f72)
        cachedTextView?.apply {
            if (isCompactLayout) {
                ViewUtils.setVisibility(this, View.GONE)
            } else {
                ViewUtils.setVisibility(this, View.VISIBLE)
                val isExpressive = contextAbility()?.isExpressive() == true
                setTuxFont(if (isExpressive) 102 else 101)
                setTextColorRes(R.attr.a2a)
                setLineSpacing(DpConverter.dp(3), 1f)
            }
        }

        AssemUtils.observe(this, null) { }
    }

    override fun onBind(item: AnswerState) {
        // The cast throws if the bound state is not a WelcomeCardModel. The text is set even when
        // the compact layout has hidden the view.
        val m = item as WelcomeCardModel
        super.onBind(m)
        cachedTextView?.setText(m.text)
    }
}
