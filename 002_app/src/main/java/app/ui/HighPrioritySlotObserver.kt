/*
 * Reacts to visibility events for a high-priority slot widget, each a Pair of a show flag and a
 * reason string. A show event builds the slot view through the scored item's frame slot, attaches
 * and shows it, and reports exposure and visibility. A hide event removes the view, animated when
 * the frame slot supplies an animation. The outcome is published on the widget's data channel,
 * except when a hide animation is used, and the widget's stored reason gates later events.
 */
package app.ui

import android.util.Pair
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.lambda.SlotClickListener
import com.bytedance.android.live.slot.HighPrioritySlotWidget
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdk.dataChannel.HighPrioritySlotVisibilityChannel
import com.bytedance.android.livesdk.livesetting.slot.LivePinCardCheckCurrentBusinessSetting

class HighPrioritySlotObserver<T>(widget: HighPrioritySlotWidget, scoredItem: ScoredItem<*, *, *>) : Observer<Any?> {
    val scoredItem: ScoredItem<*, *, *> = scoredItem
    val widget: HighPrioritySlotWidget = widget

    override fun onChanged(value: Any?) {
        val pair = value as Pair<*, String?>?
        val currentReason = this.widget.LLJJIJI
        // With the setting on and a reason already stored on the widget, an event is dropped
        // unless its reason equals that one or is the conflict or dispose reason; e.g. stored "a"
        // and incoming "b" is dropped, while incoming "a" passes.
        var b = LivePinCardCheckCurrentBusinessSetting.isEnabled()
        if (b && currentReason != null && (pair == null || (!StringUtils5.isEqual(pair.second, currentReason) && !StringUtils5.isEqual(pair.second, "visibility_reason_conflict") && !StringUtils5.isEqual(pair.second, "visibility_reason_dispose")))) {
            b = true
        } else {
            b = false
        }
        if (this.widget.getView() == null || pair == null || b) {
            return
        }
        val frameSlot = this.scoredItem.getFrameSlot() as IFrameSlot
        // Only a Boolean true takes the show path; false, null or any other first value falls
        // through to hiding.
        val booleanValue = true == pair.first
        if (booleanValue) {
            this.widget.LLJJIJI = pair.second
            if (this.widget.getView() is ViewGroup) {
                // A widget that is already showing and whose container has children is left as is,
                // so repeated show events don't rebuild the view.
                if (this.widget.isShowing()) {
                    val view = this.widget.getView()
                    if ((view as ViewGroup).getChildCount() > 0) {
                        return
                    }
                }
                val view2 = this.widget.getView()
                if (view2 is ViewGroup) {
                    ViewUtils.clearChildren(view2)
                }
                // The reason was stored above, so a null slot view leaves the new reason recorded
                // while nothing is attached or shown.
                this.widget.LLJJ = frameSlot.LJIJI(this.widget.getContext())
                if (this.widget.LLJJ != null) {
                    val view3 = this.widget.getView()
                    if (view3 is ViewGroup) {
                        view3.addView(this.widget.LLJJ)
                    }
                    this.scoredItem.onExposure("during_live")
                    this.widget.show()
                    val map = HashMap<String, Any>()
                    // Exposure parameters are reported only on the first show; the flag is set
                    // afterwards, so later shows pass an empty map to reportVisibility.
                    if (!this.widget.LLJJI) {
                        val controller = this.widget.LL
                        if (controller != null) {
                            val slotParams = controller.LLJJIJIL
                            if (slotParams != null) {
                                SlotParamsFiller.fill(this.widget.LLJJIII, map, slotParams)
                            }
                        }
                        SlotEventReporter.reportExposureParams(this.scoredItem, map)
                    }
                    this.widget.LLJJI = true
                    SlotEventReporter.reportVisibility(this.scoredItem, map)
                    val dataChannel = this.widget.dataChannel
                    if (dataChannel != null) {
                        dataChannel.k00(HighPrioritySlotVisibilityChannel::class.java, booleanValue)
                    }
                    val showAnimation = frameSlot.LJIILLIIL()
                    if (showAnimation != null) {
                        this.widget.LLJJ?.startAnimation(showAnimation)
                        SlotEventReporter.reportVisibility(this.scoredItem, null)
                    }
                    val slotView = this.widget.LLJJ
                    // A click listener is bound only when the view has none, so one set elsewhere
                    // is not replaced.
                    if (slotView != null && !slotView.hasOnClickListeners()) {
                        val clickTarget = this.widget.LLJJ
                        if (clickTarget != null) {
                            ViewUtils.bindClickListener(SlotClickListener(this.widget, frameSlot, 11), clickTarget)
                        }
                    }
                    return
                } else {
                    return
                }
            }
            return
        }
        // Hiding needs an attached view and a showing widget; otherwise the event does nothing,
        // not even the channel update.
        val shownView = this.widget.LLJJ
        if (shownView != null && this.widget.isShowing()) {
            val hideAnimation = frameSlot.LJIJ()
            // Conflict and dispose reasons skip the animation and hide at once; with an animation,
            // the listener receives the pair and this method returns without clearing, hiding or
            // updating the channel.
            if (hideAnimation != null && (!"visibility_reason_conflict".equals(pair.second)) && (!"visibility_reason_dispose".equals(pair.second))) {
                hideAnimation.setAnimationListener(SlotAnimationListener(this.widget, frameSlot, pair, this.scoredItem))
                this.widget.LLJJ?.startAnimation(hideAnimation)
                SlotEventReporter.reportVisibility(this.scoredItem, null)
                return
            }
            // Only this branch hides the widget and passes the reason to the frame slot's LJIJJ.
            if (this.widget.getView() is ViewGroup) {
                val view4 = this.widget.getView()
                if (view4 is ViewGroup) {
                    ViewUtils.clearChildren(view4)
                }
                this.widget.hide()
                frameSlot.LJIJJ(pair.second)
                SlotEventReporter.reportVisibility(this.scoredItem, null)
            }
            // The false value is published whether or not the root view was a ViewGroup.
            val dataChannel2 = this.widget.dataChannel
            if (dataChannel2 != null) {
                dataChannel2.k00(HighPrioritySlotVisibilityChannel::class.java, false)
            }
        }
    }
}
