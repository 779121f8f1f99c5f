/*
 * Reacts to state and slide changes of the sheet held by widget by changing the widget's views,
 * flags and view model. State 3 applies full slide offset and posts a runnable to the fid view.
 * State 4 may post creator setup once, guarded by hasScheduled, may re-expand the sheet, and
 * clears shouldExpand. Every state then sets fid clickability and creator visibility. States 3, 4
 * and 5 also update the view model's flag holder and send a notification on its channel; any other
 * state returns before that step.
 */
package app.ui

import X._0H4I
import Y.ARunnableS130S0100000_34_I1
import Y.ARunnableS38S0110000_38_I1
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget
import kotlin.jvm.internal.AwS15S0010000_16_I1
import online.lihon.tiktok.R

class CreatorSheetStateCallback(val widget: SeaPdpCreatorSheetWidget) : _0H4I() {

    override fun LIZLLL(state: Int, sheet: View) {
        if (state == 3) {
            widget.applySlideOffset(1f)

            widget.sheetLayout?.findViewById<android.view.View>(R.id.fid)?.let {
                HandlerHook.viewPost(it, ARunnableS38S0110000_38_I1(widget, false, 14))
            }
            widget.expandingView?.let { ValueUpdater.assign(it, true) }
        } else if (state == 4) {
            widget.sheetBehavior.setHideable(false)

            // hasScheduled is set whenever a matching case is seen, even if creatorModule already
            // exists, so the post runs at most the first time.
            if (!widget.hasScheduled) {
                val isCreatorLayout = widget.viewModel.isCreatorLayout()
                val shouldShowCreator = isCreatorLayout && !widget.shouldExpand
                // The two cases exclude each other: a creator layout with no pending expand, or a
                // non-creator layout with a pending expand.
                val shouldShowRecommendation = !isCreatorLayout && widget.shouldExpand

                if (shouldShowCreator || shouldShowRecommendation) {
                    if (widget.creatorModule == null) {
                        val dummyView = widget.sheetLayout?.findViewById<android.view.View>(R.id.fid)
                        if (dummyView != null) {
                            HandlerHook.viewPost(dummyView, ARunnableS130S0100000_34_I1(widget, 218))
                        }
                    }
                    widget.hasScheduled = true
                }
            }

            val shouldExpandAndCreatorShown = !widget.fullScreen && widget.shouldExpand && widget.viewModel.isCreatorLayout()
            if (shouldExpandAndCreatorShown) {
                widget.showExpandedView()
                widget.sheetBehavior.setState(3)
            }

            widget.shouldExpand = false

            widget.sheetLayout?.findViewById<android.view.View>(R.id.fid)?.let {
                HandlerHook.viewPost(it, ARunnableS38S0110000_38_I1(widget, true, 14))
            }
            widget.expandingView?.let { ValueUpdater.update(it, false) }
        }

        // fid is disabled only while in state 3 and enabled in every other state.
        widget.sheetLayout?.findViewById<android.view.View>(R.id.fid)?.isClickable = state != 3
        widget.sheetLayout?.findViewById<android.view.View>(R.id.fid)?.isEnabled = state != 3
        widget.setCreatorVisibility(state == 4)

        if (state == 4) {
            widget.viewModel.updateState(widget.targetHeight)
        } else if (state == 5) {
            widget.viewModel.updateState(0)
        }

        val nextFlagState = when (state) {
            3 -> true
            4, 5 -> false
            else -> return
        }

        val flagHolder = widget.viewModel.uiState.flag
        flagHolder.active = nextFlagState
        // For example, with allowed true and locked false, state 4 or 5 sends true and state 3
        // sends false.
        val notifyState = flagHolder.allowed && !nextFlagState && !flagHolder.locked
        flagHolder.channel.send(AwS15S0010000_16_I1(notifyState, 23))
    }

    override fun LIZJ(sheet: View, slideOffset: Float) {
        widget.applySlideOffset(slideOffset)
    }
}
