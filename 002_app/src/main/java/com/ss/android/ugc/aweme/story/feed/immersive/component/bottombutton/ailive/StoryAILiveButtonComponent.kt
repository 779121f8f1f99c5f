/*
 * Shows an AI live button in a story feed cell and opens the AI live page when it is tapped. The
 * IAILiveService comes from ServiceManager, either through a lazy holder or through a cached
 * field; AILiveSettings.SERVICE_MODE picks the path once, at construction. When the view is
 * created, the component subscribes to the AI live state of the video view model with an empty
 * callback. It styles the StandardButtonView as an AI_LIVE button and sends taps to
 * gotoAiLivePage, which calls the service and then reports an event with the current item's group
 * id.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.ailive

import android.view.View
import app.ui.AILiveSettings
import app.ui.AssemButtonHelper
import app.ui.AwemeIdUtils
import app.ui.EventTracker
import app.ui.LazyFactory
import app.ui.LazyProvider
import app.ui.ParamBuilder
import app.ui.StandardButtonType
import app.ui.StandardButtonView
import app.ui.StoryAILiveStateProperty
import app.ui.StoryAILiveViewModelKey
import app.ui.SubscribeHelper
import app.ui.ViewClickHelper
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryAILiveButtonComponent : BaseCellSlotComponent() {
    /**
     * The mode is read once per instance, so changing the setting later does not switch an
     * existing component to the other path.
     */
    val serviceMode = AILiveSettings.SERVICE_MODE

    // A negative mode resolves the service through a lazy holder instead of the cache field
    val aiLiveServiceLazy = if (serviceMode < 0)
        LazyFactory.create { ServiceManager.get().getService(IExternalService::class.java).aiLiveService } else null

    var cachedService: IAILiveService? = null
    val aiLiveService: IAILiveService?
        get() {
            if (serviceMode < 0) {
                return aiLiveServiceLazy?.value as IAILiveService?
            }
            // For a non-negative mode, the first access looks up the service and caches it; a null
            // result is not cached, so the next access looks it up again.
            var service = cachedService
            if (service == null) {
                service = ServiceManager.get().getService(IExternalService::class.java).aiLiveService
                cachedService = service
            }
            return service
        }

    val buttonLazy = LazyProvider.create {
        aiLiveService
    }

    val videoViewModel = ViewModelLazyFactory.lazyViewModel(
        this,
        VideoViewModel::class,
        StoryAILiveViewModelKey.INSTANCE
    )

    override fun shouldShow(params: VideoItemParams?) = slotState.visible

    override fun shouldShow(data: Any?) = slotState.visible

    override fun initLayout() {
        AssemButtonHelper.register(
            this, "story_layout_standard_button", true,
            {
                super.initLayout()
            }
        )
    }

    override fun getContentResId() = R.layout.fk1

    override fun onBind(data: Any?) {
    }

    override fun bindContent() {
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        SubscribeHelper.subscribe(
            this,
            videoViewModel.value as AssemViewModel,
            StoryAILiveStateProperty.INSTANCE,
            null,
            { _ -> },
            6
        )
        val buttonView = itemView.findViewById<StandardButtonView>(R.id.dcw)
        // The type is applied before the click listener is attached, and both rely on R.id.dcw
        // being present in the inflated layout.
        StandardButtonView.applyType(buttonView, StandardButtonType.AI_LIVE)
        ViewClickHelper.setClickListener(this::gotoAiLivePage, buttonView)
    }

    override fun onPrepare() {
    }

    fun reportAiLiveEvent(eventName: String) {
        val builder = ParamBuilder()
        builder.putEncoded("entrance_type", "AI_LIVE_PHOTO")
        // The group id comes from the item's aweme; this cast assumes the holder currently holds a
        // VideoItemParams.
        builder.putEncoded("group_id", AwemeIdUtils.getGroupId((itemHolder?.item as VideoItemParams).aweme))
        EventTracker.onEvent(eventName, builder.paramsMap)
    }

    private fun gotoAiLivePage(@Suppress("UNUSED_PARAMETER") view: View) {
        // If no service is available, the tap does nothing and no event is reported.
        val service = aiLiveService ?: return
        // A missing or non-VideoItemParams item is passed on as a null aweme instead of failing
        // here.
        service.gotoAiLivePage((itemHolder?.item as? VideoItemParams)?.aweme, "remix_ai_live_feed", false)
        // The event is reported only after the page call returns.
        reportAiLiveEvent("enter_aigc_live_from_feed")
    }
}
