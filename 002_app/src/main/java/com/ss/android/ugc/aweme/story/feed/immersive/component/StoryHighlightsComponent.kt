package com.ss.android.ugc.aweme.story.feed.immersive.component

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.listeners.ViewClickDispatcher
import app.ui.AssemArgsProvider
import app.ui.AssemButtonHelper
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.CoroutineLauncher
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.FeedParam
import app.ui.FragmentUtils3
import app.ui.HighlightsCollectJob
import app.ui.HighlightsVisibilityCheck
import app.ui.LazyFactory3
import app.ui.NewListFactory
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.VideoViewModelBinding
import app.ui.VideoViewModelConfig
import app.ui.ViewVisibility3
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.feed.AddToStoryToastHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS230S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class StoryHighlightsComponent : BaseCellSlotComponent() {
    // A negative flag uses the lazy delegates, otherwise the values are cached in the fields below
    val flag = FeatureFlags52.value

    @JvmField
    var feedParam: FeedParam? = null

    val lazyAddToStoryAction = LazyFactory3.create(AwS518S0100000_15_I1(this, 968))

    val lazyFeedParams: Lazy<FeedParam?>? = if (flag < 0) lazy {
        val params: BaseFeedPageParams? = hierarchyData.pageParams
        params?.param
    } else null

    @JvmField
    var immersiveSheetVM: StoryHighlightsImmersiveSheetVM? = null

    val lazyImmersiveSheetVM: Lazy<StoryHighlightsImmersiveSheetVM?>? = if (flag < 0) lazy {
        var vm: StoryHighlightsImmersiveSheetVM? = null
        val service = pluggableSpi(IDetailFeedSafService::class.java)
        var owner: ViewModelStoreOwner? = null
        if (service != null) {
            val data = hierarchyData
            val param = data.panelContext()
            owner = service.ownerFor(param?.key)
        }
        if (owner == null) {
            val fragment: Fragment? = FragmentUtils3.findFragment(this)
            owner = fragment?.requireActivity()
        }
        val owner2 = owner
        if (owner2 != null) {
            vm = ViewModelProvider(owner2)[StoryHighlightsImmersiveSheetVM::class.java]
            if (vm != null) {
                val eventType = getHighlightParams()?.eventType ?: ""
                getHighlightParams()?.enterMethodValue
                vm.eventType = eventType
            }
        }
        vm
    } else null

    @JvmField
    var highlightIconView: TuxIconView? = null

    val addToStoryToastVM = ViewModelLazy2(
        AddToStoryToastHighlightsFeedSharedVM::class,
        AFwS135S0000000_15_I1.`get$arr$`(281),
        NewListFactory(),
        AssemVMFactory.createFactory(this),
        ViewModelOwnerProvider.of(this),
        AFwS177S0000000_15_I1.`get$arr$`(455),
        AwS518S0100000_15_I1(this, 973),
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )

    val lazyVideoViewModel = ViewModelLazyFactory.create(
        this,
        VideoViewModel::class,
        VideoViewModelConfig.config
    )

    val lazyHighlightIcon: Lazy<TuxIconView?>? = if (flag < 0) lazy {
        contentView as? TuxIconView
    } else null

    override fun canShow(model: VideoItemParams): Boolean {
        val data = hierarchyData
        return HighlightsVisibilityCheck.check(model, data)
    }

    override fun layoutId(): Int {
        return R.layout.fje
    }

    override fun initLayout() {
        val create = { super.initLayout() }
        AssemButtonHelper.configure(
            this,
            "story_layout_highlights",
            true,
            create
        )
    }

    override fun onBind(model: Any) {
        val params = model as VideoItemParams

        val aid = params.getAweme().getAid()

        if (aid != null) {
            val service = pluggableSpi(IAwemeService::class.java)
            if (service != null) {
                val aweme = service.findAweme(aid)
                if (aweme != null) {
                    val storyHighlightInfo = aweme.storyHighlightInfo
                    if (storyHighlightInfo != null) {
                        params.getAweme().storyHighlightInfo = storyHighlightInfo
                    }
                }
            }
        }
        this.updateHighlightIcon(params)
        val immersiveSheetVM = this.getImmersiveSheetVM()
        if (immersiveSheetVM != null) {
            val groupId = params.getAweme()?.getGroupId()
            if (!immersiveSheetVM.addVideoTracked) {
                val eventType = immersiveSheetVM.eventType
                val isNewUser = if (immersiveSheetVM.isNewUser) 1 else 0
                val trackGroupId = groupId ?: ""
                var eventParams = EventParams3()
                eventParams.put("enter_from", eventType)
                eventParams.putInt(isNewUser, "is_new_user")
                eventParams.put("group_id", trackGroupId)
                EventTracker2.track("ttsocial_story_highlight_addvideo_btn_show", eventParams.params)
                immersiveSheetVM.addVideoTracked = true
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.bindClickListener(ViewClickDispatcher(this, 16), view)
        val fragment: Fragment? = FragmentUtils3.findFragment(this)
        if (fragment != null) {
            val viewLifecycleOwner: LifecycleOwner? =
                fragment.viewLifecycleOwner
            if (viewLifecycleOwner != null) {
                val lifecycleScope = viewLifecycleOwner.lifecycleScope
                CoroutineLauncher.launch(
                    lifecycleScope,
                    null,
                    null,
                    HighlightsCollectJob(
                        viewLifecycleOwner,
                        this,
                        null
                    ),
                    3
                )
                SubscribeHelper.subscribe(
                    this,
                    lazyVideoViewModel.value as AssemViewModel,
                    VideoViewModelBinding.config,
                    null,
                    AFwS230S0000000_15_I1.`get$arr$`(50),
                    6
                )
            }
        }
    }

    fun getHighlightParams(): FeedParam? {
        if (flag < 0) {
            return lazyFeedParams?.value
        }
        var result = this.feedParam
        if (result == null) {
            val params: BaseFeedPageParams? = this.hierarchyData.pageParams
            result = params?.param
            this.feedParam = result
        }
        return result
    }

    override fun onPrepare() {
        try {
            ViewVisibility3.hide(this.contentView)
        } catch (e: Throwable) {
        }

    }

    override fun bindContent() {
        try {
            ViewVisibility3.show(this.contentView)
        } catch (e: Throwable) {
        }

    }

    fun getImmersiveSheetVM(): StoryHighlightsImmersiveSheetVM? {
        if (flag < 0) {
            return lazyImmersiveSheetVM?.value
        }
        var result = this.immersiveSheetVM
        if (result == null) {
            val service = pluggableSpi(IDetailFeedSafService::class.java)
            var owner: ViewModelStoreOwner? = null
            if (service != null) {
                val data = this.hierarchyData
                val param = data.panelContext()
                owner = service.ownerFor(param?.key)
            }
            if (owner == null) {
                val fragment: Fragment? = FragmentUtils3.findFragment(this)
                owner = fragment?.requireActivity()
            }
            val owner2 = owner
            if (owner2 != null) {
                result = ViewModelProvider(owner2)[StoryHighlightsImmersiveSheetVM::class.java]
                if (result != null) {
                    val eventType =
                        this.getHighlightParams()?.eventType ?: ""
                    this.getHighlightParams()?.enterMethodValue
                    result.eventType = eventType
                }
            }
            this.immersiveSheetVM = result
        }
        return result
    }

    fun getHighlightIcon(): TuxIconView? {
        if (flag < 0) {
            return lazyHighlightIcon?.value
        }
        var result = this.highlightIconView
        if (result == null) {
            val contentView = this.contentView
            result =
                if (contentView is TuxIconView) contentView else null
            this.highlightIconView = result
        }
        return result
    }

    fun updateHighlightIcon(model: VideoItemParams) {
        val storyHighlightInfo = model.getAweme().storyHighlightInfo
        if (storyHighlightInfo == null || storyHighlightInfo.primaryCollectionInfo == null && (storyHighlightInfo == null || storyHighlightInfo.containerCollectionInfo == null)) {
            val highlightIcon = this.getHighlightIcon()
            highlightIcon?.setIconRes(R.raw.icon_story_highlight_fill)
            val highlightIcon2 = this.getHighlightIcon()
            highlightIcon2?.setTintColorRes(R.attr.a00)
        } else {
            val highlightIcon = this.getHighlightIcon()
            highlightIcon?.setIconRes(R.raw.icon_color_story_highlight)
            val highlightIcon2 = this.getHighlightIcon()
            highlightIcon2?.clearTintColor()
        }
    }
}
