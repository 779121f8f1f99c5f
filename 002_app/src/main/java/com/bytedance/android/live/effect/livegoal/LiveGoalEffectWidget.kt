/*
 * Drives a live-goal widget. Its info and overlay views start fully transparent in onCreate and
 * are turned opaque and visible by showContent. showContent is posted to the view's queue both at
 * creation and each time the widget is shown. Three data channel listeners handle highlight,
 * overlay and dialog-show events: the first two are observed with the widget as lifecycle owner,
 * while the dialog event uses subscribe. contentShown becomes true only after showContent has run.
 */
package com.bytedance.android.live.effect.livegoal

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ViewUtils
import com.bytedance.android.live.effect.api.LiveGoalDialogShow
import com.bytedance.android.live.effect.api.LiveGoalHighLightEvent
import com.bytedance.android.live.effect.api.LiveGoalOverlayEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.LiveWidget
import kotlin.jvm.internal.AwS573S0100000_39_I1
import online.lihon.tiktok.R

class LiveGoalEffectWidget : LiveWidget() {
    @JvmField
    var progressView: View? = null

    @JvmField
    var infoView: View? = null

    @JvmField
    var overlayView: View? = null

    @JvmField
    var dialogView: View? = null

    @JvmField
    var closeView: View? = null

    @JvmField
    var autoHighlight = true

    /**
     * Set to true by showContent and never cleared in this class.
     */
    @JvmField
    var contentShown = false

    override fun getLayoutId() = R.layout.he8

    /**
     * Restores alpha before visibility for each view; 0 is View.VISIBLE. Each step is null-safe,
     * so a view whose id was not found is simply skipped.
     */
    fun showContent() {
        this.infoView?.let {
            ViewUtils.setAlpha(it, 1f)
        }
        this.overlayView?.let {
            ViewUtils.setAlpha(it, 1f)
        }
        this.infoView?.let {
            ViewUtils.setVisibility(0, it)
        }
        this.overlayView?.let {
            ViewUtils.setVisibility(0, it)
        }
        contentShown = true
    }

    override fun onCreate() {
        super.onCreate()
        this.progressView = view?.findViewById(R.id.jat)
        this.infoView = view?.findViewById(R.id.zjx)
        this.overlayView = view?.findViewById(R.id.clo)
        // Hidden through alpha rather than visibility, so both views keep their layout space until
        // showContent brings alpha back to 1.
        this.infoView?.let { ViewUtils.setAlpha(it, 0f) }
        this.overlayView?.let { ViewUtils.setAlpha(it, 0f) }
        this.dialogView = view?.findViewById(R.id.zia)
        this.closeView = view?.findViewById(R.id.cjz)
        view?.let {
            // Posting delays showContent until the view's queue runs it, after the current
            // creation work has finished.
            HandlerHook.viewPost(it, {
                showContent()
            })
        }
        // With no data channel, none of the three event handlers are registered.
        this.dataChannel?.let { dataChannel ->
            dataChannel.observe(this, LiveGoalHighLightEvent::class.java, AwS573S0100000_39_I1(this, 16))
            dataChannel.observe(this, LiveGoalOverlayEvent::class.java, AwS573S0100000_39_I1(this, 17))
            dataChannel.subscribe(LiveGoalDialogShow::class.java, this, AwS573S0100000_39_I1(this, 18))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun show() {
        super.show()
        view?.let {
            // Posted again on every show, so the content is made visible each time the widget
            // reappears.
            HandlerHook.viewPost(it, {
                showContent()
            })
        }
    }
}
