/*
 * Hosts the right-hand action column of a feed video cell, with its avatar, digg, comment, share
 * and more views. onViewCreated hides the column and creates the RightAreaContainerVM. It then
 * tags the child views and, when the favorite count is positive, adjusts the layout separately for
 * pads and phones. Next it binds the view model once per instance, pushes the item params and
 * label state to the view model (possibly on a background thread), and subscribes to
 * VideoViewModel state. onBind adds the TakoAssem when the config allows it on a non-pad device.
 * updateVisibility shows the column through a posted check, or hides it right away with a delayed
 * follow-up.
 */
package com.ss.android.ugc.aweme.feed.assem.container

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AsyncBindSwitch
import app.ui.AwemeLabelHelper
import app.ui.CardBinder
import app.ui.CellPanelHelper
import app.ui.DeviceUtils
import app.ui.DiggVMInitializer
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LayoutSettings
import app.ui.PaddingUtils
import app.ui.RightAreaVMInitializer
import app.ui.ScreenSpec
import app.ui.SettingsService
import app.ui.ThreadUtils
import app.ui.VideoStateSelector
import app.ui.VideoVMInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseContentAssem
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoAssem
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

class RightAreaContainerAssem(val pageContext: CellPanelHelper, val baseParams: BaseFeedPageParams, val pageTabHeaderHeightDp: () -> Long) :
    FeedBaseContentAssem() {

    /**
     * Created lazily; the bare reference in onViewCreated forces creation before bindView uses it.
     */
    val rightAreaVM: RightAreaContainerVM by ViewModelLazyFactory.viewModelProperty(
        this, AssemViewModelFactory.scopeOf(this, RightAreaContainerVM::class), ViewModelScope.DEFAULT,
        AssemLazyConfig.DEFAULT, { RightAreaContainerVM::class.java.name }, null, RightAreaVMInitializer.INSTANCE
    )
    private val diggVM: VideoDiggVM by ViewModelLazyFactory.viewModelProperty(
        this, AssemViewModelFactory.scopeOf(this, VideoDiggVM::class), ViewModelScope.DEFAULT,
        AssemLazyConfig.DEFAULT, { VideoDiggVM::class.java.name }, null, DiggVMInitializer.INSTANCE
    )
    /**
     * Reading .value in onViewCreated creates the VideoViewModel for the event subscription.
     */
    val videoViewModelDelegate: Lazy<VideoViewModel> =
        ViewModelLazyFactory.viewModelLazy(this, VideoViewModel::class, VideoVMInitializer.INSTANCE)

    /**
     * The cast throws if data is not a VideoItemParams. A null context makes the device check
     * false, so the TakoAssem is not shown.
     */
    override fun onBind(data: Any) {
        val videoItemParams = data as VideoItemParams
        if (SettingsService.INSTANCE.getTakoConfig().shouldShow(videoItemParams.aweme, videoItemParams.baseFeedPageParams?.param)
            && context?.let { !DeviceUtils.isPad(it) } == true) {
            CardBinder.showAssem(this, TakoAssem::class, true, null)
        }
    }

    override fun onViewCreated(view: View) {
        // Starts hidden: GONE now, with a check after 100 ms that turns a visible, non-transparent
        // view INVISIBLE.
        updateVisibility(false)
        rightAreaVM

        // Each action view gets a name string under the same tag key.
        view.findViewById<View>(R.id.bnj).setTag(R.id.ew7, "feed_avatar")
        view.findViewById<View>(R.id.g6j).setTag(R.id.ew7, "feed_digg")
        view.findViewById<View>(R.id.ekp).setTag(R.id.ew7, "feed_comment")
        view.findViewById<View>(R.id.w3m).setTag(R.id.ew7, "feed_share")
        // The more view is tagged only on non-pad devices.
        if (!DeviceUtils.isPad(view.context)) {
            val xDigg = view.findViewById<View>(R.id.pb3)
            xDigg.setTag(R.id.ew7, "feed_more")

        }

        // The layout adjustment runs only while the favorite service reports a positive count.
        if (ServiceManager.get().getService(IFavoriteService::class.java).favoriteCount > 0) {
            val layoutParams = view.layoutParams
            // Each term is rounded to pixels separately. For example, with a 48 dp tab and a 10 dp
            // offset, 76 - 48 - 10 leaves about 18 dp of margin. It is computed on pads too but
            // applied only on phones.
            val bottomMargin = contentHeight - DimenUtils.roundToPx(DpConverter.dp2px(ScreenSpec.getTabHeightDp())) -
                    DimenUtils.roundToPx(DpConverter.dp2px(ScreenSpec.getBottomOffsetDp()))
            if (context?.let { DeviceUtils.isPad(it) } == true) {
                // Assumes contentHolder and its params are present; a null here throws.
                val aweme = (contentHolder?.params as VideoItemParams).aweme
                // With the label enabled, the column is pinned bottom-end with a 56 dp end margin
                // and laid out horizontally with a 22.5 dp start padding.
                if (AwemeLabelHelper.getLabel(aweme).isEnabled) {
                    (layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = RightAreaContainerAssem.marginEnd
                    }
                    view.findViewById<LinearLayout>(R.id.uox).apply {
                        orientation = LinearLayout.HORIZONTAL
                        PaddingUtils.setPaddingStart(gap, this)
                    }
                } else {
                    (layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }

                    view.findViewById<LinearLayout>(R.id.uox).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        PaddingUtils.setPaddingStart(gap + DimenUtils.roundToPx(DpConverter.dp2px(12)), this)
                        if (LayoutSettings.isCompact()){
                            PaddingUtils.setPaddingEnd(DimenUtils.roundToPx(DpConverter.dp2px(12)), this)
                        }
                    }
                }
            } else {
                (layoutParams as? RelativeLayout.LayoutParams)?.bottomMargin = bottomMargin
            }

            // The params object was changed in place above, and this applies it once for every
            // branch.
            ViewUtils.updateLayoutParams(view, layoutParams)
        }

        // The lock and the flag keep bindView to a single run per instance, even if onViewCreated
        // runs again.
        synchronized(this) {
            if (!initialized) {
                CardBinder.bindView(this, null) { rightAreaVM }
                initialized = true
            }
        }
        // Pushes the current params and a label flag, which is false when the params or aweme are
        // null.
        val initTask = {
            rightAreaVM.setItemParams(contentHolder?.params as VideoItemParams?)
            rightAreaVM.adaptLabel((contentHolder?.params as VideoItemParams?)?.aweme?.let { AwemeLabelHelper.getLabel(it) }?.isEnabled == true)
        }
        // When the switch is on, the task runs on an executor thread, so these view model updates
        // can land after the subscription below.
        if (AsyncBindSwitch.isEnabled()) {
            ThreadUtils.executor().execute(Runnable { initTask() })
        } else {
            initTask()
        }

        AssemEventBinder.subscribe(this, videoViewModelDelegate.value, VideoStateSelector.INSTANCE, AssemScopes.main(), VideoEventHandlers, 4)
    }

    var initialized = false

    /**
     * The show path posts its work and rechecks inside the post, so several calls made before it
     * runs set VISIBLE only once.
     */
    fun updateVisibility(shouldVisible: Boolean) {
        if (shouldVisible) {
            if (view.visibility != View.VISIBLE) {
                HandlerHook.viewPost(view, Runnable {
                    if (view.visibility != View.VISIBLE) {
                        ViewUtils.setViewVisibility(View.VISIBLE, view)
                    }
                })
            }
            return
        }
        ViewUtils.setViewVisibility(View.GONE, view)
        // If something made the view visible with non-zero alpha within 100 ms of hiding, it is
        // forced to INVISIBLE.
        HandlerHook.viewPostDelay(view, Runnable {
            if (view.visibility == View.VISIBLE && view.alpha != 0F) {
                ViewUtils.setViewVisibility(View.INVISIBLE, view)
            }
        }, 100L)
    }

    /**
     * Pixel sizes computed once from 76 dp, 56 dp and 22.5 dp when the class loads.
     */
    companion object {
        @JvmField
        val contentHeight = DimenUtils.roundToPx(DpConverter.dp2px(76))
        @JvmField
        val marginEnd = DimenUtils.roundToPx(DpConverter.dp2px(56))
        @JvmField
        val gap = DimenUtils.roundToPx(DpConverter.dp2px(22.5))
    }
}
