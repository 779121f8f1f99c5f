/*
 * Sets the aspect ratio and side margins of a single-layout search media card's
 * FixedRatioFrameLayout when a card is bound. onBind reads layoutType from IndexTagState and does
 * nothing unless it is CardType3.SINGLE and LJJIZ() is a FixedRatioFrameLayout. An AUTO ratio is
 * handled as WIDE. WIDE and SQUARE get zero side margins, other ratios get the horizontal margin
 * from DpConverter, and every case keeps its top and bottom margins.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui

import android.view.View
import app.ui.AnchorCardInfo2
import app.ui.AssemBindable
import app.ui.CardType3
import app.ui.CoverRatio
import app.ui.DpConverter
import app.ui.IndexTagState
import app.ui.LazyValue3
import app.ui.ViewHolder2
import app.ui.ViewModelFactory2
import app.ui.resizeMargin
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout

/**
 * [SearchMediaResizeAssem]
 *
 * 负责处理图片拉伸逻辑
 *
 */
class SearchMediaResizeAssem : ReusedUIContentAssem<SearchMediaResizeAssem>(),
    AssemBindable {

    /**
     * IndexTagState is resolved through ViewModelFactory2 on first access of value, after
     * checkSupervisorPrepared has run during construction.
     */
    private val ratioState = LazyValue3(
        checkSupervisorPrepared(),
        ViewModelFactory2(
            this,
            IndexTagState::class.java,
            null
        )
    )

    override fun Qh() {

    }

    override fun dh(T: ViewHolder2, list: List<Any?>) {
        onBind(T)
    }

    override fun Yc(T: Any?) {

    }

    override fun onBind(data: Any?) {
        data as AnchorCardInfo2
        if (ratioState.value.layoutType == CardType3.SINGLE) {
            (LJJIZ() as? FixedRatioFrameLayout)?.apply {
                // AUTO has no fixed shape of its own, so WIDE's width and height are used instead.
                val currRatio = if (data.ratio == CoverRatio.AUTO) {
                    CoverRatio.WIDE
                } else {
                    data.ratio
                }
                // The width is converted to Float before dividing, so the ratio keeps its
                // fraction. For example, a width of 3 and a height of 4 give 0.75, not 0.
                val whRatio = currRatio.value.width.toFloat() / currRatio.value.height
                when (currRatio) {
                    CoverRatio.WIDE, CoverRatio.SQUARE -> {
                        // Only the left and right margins are zeroed; top and bottom are copied
                        // from the current params.
                        resizeMargin { current, _, _, _ ->
                            current.setMargins(
                                0,
                                current.topMargin,
                                0,
                                current.bottomMargin
                            )
                        }
                        // The ratio and mode are set after the margins, in the same order as in
                        // the other branch.
                        setWhRatio(whRatio)
                        setMode(1)
                    }

                    else -> {
                        // With no context the margin falls back to 0, so these ratios are then
                        // laid out like WIDE and SQUARE, at full width.
                        val margin = with(this@SearchMediaResizeAssem.getContext()) {
                            if (this != null) {
                                DpConverter.horizontalMarginPx(this)
                            } else {
                                0
                            }
                        }
                        // The same horizontal margin is applied on both sides, which keeps the
                        // frame centred.
                        resizeMargin { current, _, _, _ ->
                            current.setMargins(
                                margin,
                                current.topMargin,
                                margin,
                                current.bottomMargin
                            )
                        }
                        setWhRatio(whRatio)
                        setMode(1)
                    }
                }
            }
        }
    }

    override fun bb(data: Any?): Boolean = true
    override fun unBind() {

    }

    override fun onViewCreated(view: View) {

    }
}
