/*
 * Attaches a subtitle view to a co-host widget's FrameLayout, links it to a SubtitleScheduler, and
 * positions the container according to the current link and layout state. onLoad fills the
 * nullable context, container and subtitleView fields only when the widget's content view is a
 * FrameLayout, so showSubtitle, hideSubtitle and adjustContainerPosition do nothing until then.
 * Subclasses supply the views and the anchor flag. onUnload stops the scheduler and clears these
 * fields, returning the component to its unloaded state.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.multihost.biz.link.subtitle.CoHostSubtitleWidget
import com.bytedance.android.live.liveinteract.multihost.core.model.NewLayoutWindowStateChangeMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.message.IMessageService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import online.lihon.tiktok.R

/**
 * 连麦字幕模块基类
 */
abstract class CoHostSubtitleComponent {

    var context: Context? = null
    var container: FrameLayout? = null
    var subtitleView: SubtitleView? = null
    var messageManager: IMessageManager? = null
    val scheduler = SubtitleScheduler()
    val marginHelper = MarginHelper(isAnchor())
    var dataChannel: DataChannel? = null
    /**
     * Read once at construction, so a later change to the layout setting does not affect the
     * margin table in adjustContainerPosition.
     */
    var compactLayout = ServiceLocator.layoutSettings().isCompactLayout()

    abstract fun setupViews()

    /**
     * 是否是主播
     */
    abstract fun isAnchor(): Boolean

    open fun onLoad(widget: CoHostSubtitleWidget) {
        Logger.d(TAG, "onLoad")
        this.dataChannel = widget.dataChannel
        val context = widget.context
        val container = widget.contentView as? FrameLayout
        if (container != null) {
            // Reuses a subtitle view already present in the container, so loading again does not
            // add a duplicate.
            val subtitleView = container.findViewById<SubtitleView>(R.id.xs1)
                ?: SubtitleView(context).also {
                    container.addView(it, FrameLayout.LayoutParams(SubtitleView.LAYOUT_WIDTH, SubtitleView.LAYOUT_HEIGHT))
                }
            // The old visibility is captured before forcing INVISIBLE so the animator receives
            // both the previous and the new state.
            val visible = subtitleView.visibility
            subtitleView.visibility = View.INVISIBLE
            VisibilityAnimator.onVisibilityChanged(visible, View.INVISIBLE, subtitleView)
            subtitleView.setOnCloseClick { hideSubtitle() }
            subtitleView.scheduler = scheduler
            // The scheduler pushes each subtitle info to the view; onUnload clears this callback
            // so a detached view stops receiving updates.
            scheduler.callback = { info ->
                subtitleView.update(info)
            }
            subtitleView.marginHelper = marginHelper
            // The view is registered as a layout listener here and must be unregistered in
            // onUnload, or the container keeps a reference to it.
            container.addOnLayoutChangeListener(subtitleView)
            this.context = context
            this.container = container
            this.subtitleView = subtitleView
            // refreshPosition sets the top margin and setContainerBottomMargin sets the bottom
            // margin, so both edges are placed on load.
            refreshPosition(this)
            container.setContainerBottomMargin()
        }
        val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java) as Room?
        messageManager = if (room != null) {
            ServiceManager.getService(IMessageService::class.java).get(room.id)
        } else {
            null
        }

        // The callback reruns refreshPosition, so the top margin is recomputed whenever this
        // window-state message arrives.
        dataChannel?.u53(widget, NewLayoutWindowStateChangeMessage::class.java) {
            refreshPosition(this)
        }
    }

    open fun onUnload() {
        // Removing the pending tick before clearing the lists stops a queued run from reading
        // emptied state.
        scheduler.handler.removeCallbacks(scheduler.tickRunnable)
        scheduler.subtitles = EmptySubtitleList.INSTANCE
        scheduler.pendingMessages.clear()
        scheduler.displayedMessages.clear()
        scheduler.callback = null
        // Runs before the fields are nulled, because hideSubtitle works through container and
        // subtitleView.
        hideSubtitle()
        subtitleView?.let { view ->
            container?.removeOnLayoutChangeListener(view)
            container?.let { layout -> ViewHelper.removeView(view, layout) }
        }
        messageManager = null
        context = null
        container = null
        subtitleView = null
    }

    fun showSubtitle() {
        Logger.d(TAG, "show")
        container?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
        subtitleView?.let { view ->
            view.hidden = false
            // Posting the call delays the show animation until the view's queue runs, after the
            // visibility changes above.
            HandlerHook.viewPost(view, Runnable { view.playShowAnimation() })
        }
    }

    fun hideSubtitle() {
        Logger.d(TAG, "hide")
        container?.let { ViewHelper.setVisibility(View.GONE, it) }
        subtitleView?.hide()
    }

    fun adjustContainerPosition(topMargin: Int) {
        // Example: mode 1 with compactLayout gives 70, so the top margin is 70 + 130 = 200 dp,
        // converted to pixels and rounded. Modes 2 and 3 ignore compactLayout.
        val topMarginAdjust = when (topMargin) {
            0 -> if (compactLayout) 0 else 28
            1 -> if (compactLayout) 70 else 50
            2 -> 40
            3 -> 64
            else -> if (compactLayout) 0 else 28
        }
        val subtitleContainer = container ?: return
        val lp = subtitleContainer.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val finalTopMargin = DimenUtils.round(UIUtils.dpToPx(topMarginAdjust + 130))
        // An unchanged margin returns early, which avoids reapplying identical layout params.
        if (lp.topMargin == finalTopMargin) return
        lp.topMargin = finalTopMargin
        ViewHelper.setLayoutParams(subtitleContainer, lp)
        Logger.d(TAG, "adjustContainerPosition: topMargin=$finalTopMargin" + "dp")
    }

    private fun FrameLayout.setContainerBottomMargin() {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Anchors get 52 dp and other viewers get 56 dp. The params are applied only when the
        // value differs.
        val bottomMargin = if (isAnchor()) {
            DimenUtils.round(UIUtils.dpToPx(52))
        } else {
            DimenUtils.round(UIUtils.dpToPx(56))
        }
        if (lp.bottomMargin != bottomMargin) {
            lp.bottomMargin = bottomMargin
            ViewHelper.setLayoutParams(this, lp)
            Logger.d(TAG, "setContainerBottomMargin: isAnchor=${isAnchor()} bottomMargin=$bottomMargin" + " dp")
        }
    }

    companion object {
        private const val TAG = "CoHostSubtitleComponent"

        /**
         * Picks the layout mode (checked in this order: 1, 3, 2, else 0) and moves the container to match.
         */
        @JvmStatic
        fun refreshPosition(component: CoHostSubtitleComponent) {
            // When several states are true at once, the first match wins. For example, a co-host
            // link combined with a co-guest link gives 1.
            val topMargin = when {
                ServiceLocator.coHostService().isCoHostLinked() -> 1
                ServiceLocator.interactService().isLiveRoomLayout() -> 3
                ServiceLocator.interactService().isCoGuestLinked() -> 2
                else -> 0
            }
            component.adjustContainerPosition(topMargin)
        }
    }
}
