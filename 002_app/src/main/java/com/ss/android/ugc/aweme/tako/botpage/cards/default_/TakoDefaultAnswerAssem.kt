/*
 * Renders the default answer card by giving TakoAnswerBaseAssem its layout and its avatar header,
 * footer and bubble views. All binding is left to the base class.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.default_

import android.view.View
import app.ui.AnswerState
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AvatarView3
import app.ui.BubbleView
import app.ui.CheckableView2
import app.ui.EmptyList4
import app.ui.RtlUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import online.lihon.tiktok.R

class TakoDefaultAnswerAssem : TakoAnswerBaseAssem() {
    override fun getLayoutId(): Int = R.layout.ftw

    override fun getHeaderView(): AvatarView3? = view.findViewById(R.id.blf)

    override fun getFooterView(): CheckableView2? = view.findViewById(R.id.vqp)

    /**
     * Runs on every call. Aggregated cards keep the bubble as is, and signal-connected cards get
     * relative padding on the inner content view. Every other card gets bubble padding from the
     * four bubbleInsets() entries in index order.
     */
    override fun getBubbleView(): AssemStateHolder? = view.findViewById<BubbleView>(R.id.f4a)?.also {
        if (isAggregatedCard()) {
            // Aggregated cards keep the bubble unchanged.
        } else if (isSignalCardConnected()) {
            it.findViewById<View>(R.id.f3u)?.let { content ->
                RtlUtils.updatePaddingRelative(content, EmptyList4.get(), null, EmptyList4.get(), null, false, 26)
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

        AssemUtils.observe(this, null) { }
    }

    /**
     * Adds nothing to the base binding; all card content comes from super.onBind.
     */
    override fun onBind(item: AnswerState) {
        super.onBind(item)
    }
}
