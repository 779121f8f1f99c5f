/*
 * Drives the live-goal preview widget from its dataChannel subscriptions and view lifecycle.
 * onInit subscribes to highlight and overlay events. onLoad then finds the goal views, hides the
 * overlay and bottom views by alpha, and may post a deferred runnable. showGoalViews later makes
 * them visible. onShow posts another runnable to the root view, so that work waits for the view's
 * message queue.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.livegoal

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ResourceUtils
import app.ui.ViewUtils
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.effect.api.LiveGoalHighLightEvent
import com.bytedance.android.live.effect.api.LiveGoalOverlayEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS568S0100000_34_I1
import Y.ARunnableS113S0100000_17_I1
import Y.ARunnableS130S0100000_34_I1
import online.lihon.tiktok.R

class PreviewLiveGoalEffectWidget : PreviewWidget() {

    /**
     * Set in onLoad from live_goal_highlight; null before onLoad or when the inflated layout lacks
     * that id.
     */
    @JvmField
    var highlightView: View? = null
    @JvmField
    var overlayView: View? = null
    @JvmField
    var bottomView: View? = null
    @JvmField
    var counterView: View? = null
    @JvmField
    var overlayCounterView: View? = null
    /**
     * Starts false; showGoalViews sets it to true.
     */
    @JvmField
    var overlaysShown = false

    @JvmField
    var autoPlay = true

    override fun getLayoutId(): Int {
        return R.layout.preview_live_data_room_id
    }

    override fun onInit() {
        super.onInit()
        with(dataChannel) {
            // Both subscriptions pass this widget as owner, with handlers built from the same
            // class using indexes 29 and 30, one per event type.
            obUi(this@PreviewLiveGoalEffectWidget, LiveGoalHighLightEvent::class.java, AwS568S0100000_34_I1(this@PreviewLiveGoalEffectWidget, 29))
            obUi(this@PreviewLiveGoalEffectWidget, LiveGoalOverlayEvent::class.java, AwS568S0100000_34_I1(this@PreviewLiveGoalEffectWidget, 30))
        }
    }

    override fun onLoad() {
        super.onLoad()
        highlightView = view?.findViewById(R.id.live_goal_highlight)
        overlayView = view?.findViewById(R.id.live_goal_overlay)
        bottomView = view?.findViewById(R.id.live_goal_bottom)
        // Alpha 0 hides overlay and bottom without changing their layout, so overlayView's height
        // below still reflects its measured size; showGoalViews restores alpha 1.
        overlayView?.let { ViewUtils.setAlpha(it, 0f) }
        bottomView?.let { ViewUtils.setAlpha(it, 0f) }
        counterView = view?.findViewById(R.id.live_goal_counter)
        overlayCounterView = view?.findViewById(R.id.live_goal_overlay_counter)
        // Overlay not taller than 130dp yet: continue after the next layout pass.
        if ((overlayView?.height ?: 0) <= ResourceUtils.dp(130f).toInt()) {
            // Posting defers the runnable until after the current pass. For example, before the
            // first layout the height is 0, and 0 ≤ dp(130), so it is posted; a null root view
            // skips it.
            view?.let { HandlerHook.viewPost(it, ARunnableS130S0100000_34_I1(this, 10)) }
        }
    }

    /**
     * Sets both alpha and visibility (0 is View.VISIBLE) because onLoad changed only alpha. Before
     * onLoad the null views are skipped, but overlaysShown still becomes true.
     */
    fun showGoalViews() {
        overlayView?.let { ViewUtils.setAlpha(it, 1.0f) }
        bottomView?.let { ViewUtils.setAlpha(it, 1.0f) }
        overlayView?.let { ViewUtils.setVisibility(0, it) }
        bottomView?.let { ViewUtils.setVisibility(0, it) }
        overlaysShown = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onShow() {
        view?.let { HandlerHook.viewPost(it, ARunnableS113S0100000_17_I1(this, 101)) }
    }
}
