/*
 * Connects a story cell's digg control to VideoDiggVM. Taps on the player container, the digg icon
 * container and the digg count go to the VM. Double-click events from VideoViewModel are forwarded
 * to the VM as diggs, and the VM's own digg events are passed back into it. The VM gets the host
 * context in bindItemParams and is given null in onUnbind. Subscriptions are made once in
 * onCreate, while listeners are attached in onViewCreated, once the content view exists.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.digg

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.AssemTrace
import app.ui.AssemVMFactory
import app.ui.DiggEventAccessor
import app.ui.DoubleClickEventAccessor
import app.ui.DslBuilderHolder
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

/**
 * Digg button assembly for story immersive feed.
 * Uses Assem to handle interactions around the digg view.
 */
class ImmersiveStoryDiggAssem : BaseCellSlotComponent<VideoItemParams>() {
    /**
     * The VM comes from a view-model delegate whose owner is resolved by AssemVMFactory.ownerOf
     * and whose key lambda returns the VM class's Java name.
     */
    val diggVM: VideoDiggVM by VideoDiggVM::class.let { vmClass ->
        ViewModelLazyFactory.viewModelDelegate(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            ViewModelScope,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            null,
            { it }
        )
    }

    /**
     * Depended-on view model from outside this component, used here only as the source of
     * double-click events.
     */
    val videoViewModel: VideoViewModel by ViewModelLazyFactory.dependViewModel(this, VideoViewModel::class) { it }

    // Shared by the digg icon container and the digg count
    val diggClickListener = View.OnClickListener { diggVM.onDiggClick(it) }

    // Inflation runs inside a named trace section
    override fun onInflateView() {
        AssemTrace.traceSection(this, "story_video_digg", true) {
            super.onInflateView()
        }
    }

    /**
     * Passing null drops the context handed to the VM in bindItemParams.
     */
    override fun onUnbind() {
        diggVM.bind(null)
    }

    /**
     * onBind is empty, so this is the only per-item work: the VM is rebound to the current context
     * for each new item.
     */
    override fun bindItemParams(params: VideoItemParams) {
        diggVM.bind(context)
    }

    override fun getLayoutId(): Int = R.layout.fla

    override fun onBind(item: VideoItemParams) {}

    override fun onCreate() {
        super.onCreate()
        // A double-click on the video becomes a digg without the button being touched.
        SubscribeHelper.selectSubscribeEvent(
            this,
            videoViewModel,
            DoubleClickEventAccessor,
            subscriber = { event -> diggVM.diggViaDoubleClick(event) }
        )
        SubscribeHelper.selectSubscribe(
            this,
            diggVM,
            DiggEventAccessor,
            subscriber = { event -> diggVM.onDiggEvent(event) }
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val videoControllerView = getPlayerContainerView()
        // Taps anywhere on the player container go to onVideoClick, not to the digg handler.
        ViewUtils.setClickListener(View.OnClickListener { diggVM.onVideoClick(it) }, videoControllerView)
        // The icon container and the count share one listener, so both trigger the same
        // onDiggClick.
        ViewUtils.setFrameLayoutClickListener(contentView.findViewById<FrameLayout>(R.id.g6a), diggClickListener)
        ViewUtils.setLinearLayoutClickListener(contentView.findViewById<LinearLayout>(R.id.g6o), diggClickListener)
    }
}
