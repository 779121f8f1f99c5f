package com.ss.android.ugc.aweme.story.feed.revealpromo

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemButtonHelper
import app.ui.ButtonView
import app.ui.ClickHelper
import app.ui.DimensionUtils
import app.ui.ImageLoader
import app.ui.LazyFactory3
import app.ui.LazyRef
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.SubscribeHelper
import app.ui.SupervisorFinder
import app.ui.UnbindAware
import app.ui.VideoStateSelector
import app.ui.VideoViewModelGetter
import app.ui.ViewMarginUtils
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.anim.IStoryDetailMorphAnimationAvatarAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import app.listeners.AxS661S0100000_26_I1

class StoryRevealPromoCardLogicAssem : BaseCellSlotComponent(), IStoryDetailMorphAnimationAvatarAbility {
    override fun getCurrentUid(): String {
        return "reveal_story"
    }

    override fun getFloatingView(): View? {
        return null
    }

    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var actionButton: ButtonView? = null
    var imageView: SmartImageView? = null
    var containerView: View? = null
    var isBound: Boolean = false

    val hostLazy: LazyRef = LazyFactory3.create(AwS529S0100000_26_I1(this, 1069))
    val videoViewModel: LazyValue = ViewModelLazyFactory.create(this, VideoViewModel::class, VideoViewModelGetter.INSTANCE)

    override fun getLayoutResId(): Int {
        return R.layout.fku
    }

    override fun onAttachedToWindow() {
        val action = AwS529S0100000_26_I1(this, 1070)
        AssemButtonHelper.bindButton(this, "story_reveal_promo_card_content", true, action)
    }

    private fun superOnAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onParentSet() {
        super.onParentSet()
        val host = hostLazy.value as AbilityHost?
        if (host != null) {
            AbilityLocator.register(host, this, IStoryDetailMorphAnimationAvatarAbility::class.java, null, null)
        }
    }

    override fun onBeforeDestroy() {
        val host = hostLazy.value as AbilityHost?
        if (host != null) {
            AbilityLocator.unregister(host, IStoryDetailMorphAnimationAvatarAbility::class.java, null)
        }
    }

    override fun onViewCreated(containerView: View) {
        super.onViewCreated(containerView)

        containerView.findViewById<View>(R.id.uic)
        imageView = containerView.findViewById<View>(R.id.ui9) as SmartImageView?
        titleView = containerView.findViewById<View>(R.id.uib) as TuxTextView?
        subtitleView = containerView.findViewById<View>(R.id.ui_) as TuxTextView?
        actionButton = containerView.findViewById<View>(R.id.uia) as ButtonView?
        actionButton?.applyConfig(AFwS196S0000000_26_I1.`get$arr$`(364))
        actionButton?.setButtonStartIcon(R.raw.icon_camera_fill)
        actionButton?.setTextColorRes(R.attr.a00)
        actionButton?.setIconTintColorRes(R.attr.a00)
        actionButton?.let { ClickHelper.setOnClick(AxS661S0100000_26_I1(this, 12), it) }
        this.containerView = containerView.findViewById(R.id.xeb)
        this.containerView?.let { ViewMarginUtils.updateMargins(it, DimensionUtils.dp(12), null, null, null, null, 30) }
        SubscribeHelper.subscribe(
            this,
            videoViewModel.value as AssemViewModel<*>,
            VideoStateSelector.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(76),
            6
        )
    }

    override fun onBind(data: Any) {
        val params = data as VideoItemParams
        titleView?.text = context?.getString(R.string.gwg)
        subtitleView?.text = context?.getString(R.string.gwd)
        actionButton?.text = context?.getString(R.string.gwe)
        var imageList = params.aweme.userStory?.stories
            ?.let { ListUtils3.firstOrNull(it) }
            ?.photoModeImageInfo?.imageList
        if (imageList == null) {
            val photoModeImageInfo = params.aweme.photoModeImageInfo ?: return
            imageList = photoModeImageInfo.imageList
        }
        if (!imageList.isNullOrEmpty() && imageView != null) {
            val model = ListUtils3.getOrNull(0, imageList) as PhotoModeImageUrlModel?
            val url = model?.displayImageNoWatermark?.urlList?.let { ListUtils3.getOrNull(0, it) as String? }
            if (!url.isNullOrEmpty()) {
                val request = ImageLoader.load(url)
                request.context(context)
                request.into(imageView)
                request.show()
            }
        }
    }

    override fun notifyUnbind() {
        isBound = false
        SupervisorFinder.find(this)?.LLJJL
            ?.filterIsInstance<UnbindAware>()
            ?.forEach { it.notifyUnbind() }
    }

    companion object {
        @JvmStatic
        fun callSuperOnAttachedToWindow(assem: StoryRevealPromoCardLogicAssem) {
            assem.superOnAttachedToWindow()
        }
    }
}
