/*
 * Shows an AI theater entry in a story feed cell: a rounded background, a title and a stack of
 * cameo avatars. Tapping the background launches AI theater creation. The avatar stack, title and
 * background are created lazily from itemView, so they must not be read before the view exists.
 * onViewCreated styles the background and subscribes to the theater state of the video view model.
 * onBind fills the title and avatars from the item's aiTheaterInfo and sets a click listener that
 * hands a cloned Aweme to IAITheaterCreationLauncher, with parameters built by buildEnterParams.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.aitheater

import android.view.View
import android.widget.TextView
import app.ui.AIGCEntranceParamsBuilder
import app.ui.AITheaterServiceLocator
import app.ui.AssemButtonHelper
import app.ui.AvatarStackConfig
import app.ui.AvatarStackWidget
import app.ui.BackgroundBuilder
import app.ui.DimenUtils
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.NumberUtils
import app.ui.StandardExtraViewType
import app.ui.StoryAiTheaterStateProperty
import app.ui.StoryAiTheaterViewModelKey
import app.ui.StringBuilderPool
import app.ui.SubscribeHelper
import app.ui.ViewClickHelper
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryAiTheaterButtonComponent : BaseCellSlotComponent() {
    val avatarStackLazy = LazyFactory.create { initAvatarStack() }

    val videoViewModel = ViewModelLazyFactory.lazyViewModel(
        this,
        VideoViewModel::class,
        StoryAiTheaterViewModelKey.INSTANCE
    )

    val titleView = LazyFactory.create { initTitle() }
    val backgroundView = LazyFactory.create { initBackground() }

    override fun shouldShow(params: VideoItemParams?) = slotState.visible

    override fun shouldShow(data: Any?) = slotState.visible

    override fun initLayout() {
        AssemButtonHelper.register(
            this, "story_ai_theater_bottom_button", true,
            {
                super.initLayout()
            }
        )
    }

    override fun getContentResId() = R.layout.fhk

    override fun onBind(data: Any?) {
        val params = data as VideoItemParams
        val aitheaterInfo = params.aweme.aiTheaterInfo
        // No view is touched unless both aiTheaterInfo and its cameoInfo are non-null, so an item
        // without them leaves whatever was bound before.
        if (aitheaterInfo != null) {
            val cameoInfo = aitheaterInfo.cameoInfo

            if (cameoInfo != null) {
                val avatars = mutableListOf<String>()
                // Each cameo adds at most one URL, the first thumbnail URL. Null cameos and
                // missing lists are skipped, so five cameos with two lacking avatars give three
                // URLs.
                for (cameo in cameoInfo) {
                    val avatarUrlList = cameo?.userBaseInfo?.avatar?.imageThumb?.urlList
                    if (avatarUrlList != null) {
                        val avatarUrl = ListUtils.firstOrNull(avatarUrlList)
                        if (avatarUrl != null) {
                            avatars.add(avatarUrl)
                        }
                    }
                }
                val title = titleView.value as TextView
                // The title comes from the theater service's current session, not from the item.
                // If the service, session or title is null, the text is cleared.
                title.text = AITheaterServiceLocator.getService()?.getSession()?.getEnterTitle()
                val avatarConfig = AvatarStackConfig()
                avatarConfig.avatars(avatars)
                avatarConfig.extraViewType(StandardExtraViewType())
                // Sizes are given in dp and turned into whole pixels by rounding; for example,
                // dpToPx(5.53) at density 2 gives 11.06, which rounds to 11 px.
                avatarConfig.avatarSizeDp(34)
                avatarConfig.hollowContentSizePx(NumberUtils.roundToInt(DimenUtils.dpToPx(10)))
                avatarConfig.hollowIconSizePx(NumberUtils.roundToInt(DimenUtils.dpToPx(6)))
                // Both offsets are negated after rounding, so the hollow is shifted left and up by
                // the rounded pixel amounts.
                avatarConfig.hollowOffsetPx(
                    -NumberUtils.roundToInt(DimenUtils.dpToPx(3.37)),
                    -NumberUtils.roundToInt(DimenUtils.dpToPx(0.09))
                )
                // The limit is 3, so at most three of the collected avatars are shown.
                avatarConfig.showLimit(3)
                avatarConfig.outlineWidthPx(NumberUtils.roundToInt(DimenUtils.dpToPx(2)))
                avatarConfig.overlapSizePx(NumberUtils.roundToInt(DimenUtils.dpToPx(5.53)))
                avatarConfig.build()
                (avatarStackLazy.value as AvatarStackWidget).bind(avatarConfig)
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("onBind: aitheaterinfo != null: ")
                        .append(params.aweme.aiTheaterInfo != null).append(" aid: ")
                        .append(params.aweme.aid)
                )
                // The listener captures a clone taken at bind time, so later changes to the item's
                // Aweme do not reach the launcher. If there is no clone, no new listener is set
                // and any earlier one stays.
                params.aweme?.clone()?.let { clonedAweme ->
                    ViewClickHelper.setClickListener({ _: View ->
                        IAITheaterCreationLauncher.get().enter(
                            context,
                            clonedAweme,
                            buildEnterParams(clonedAweme)
                        )
                    }, backgroundView.value as View)
                }
            }
        }
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        val background = backgroundView.value as View
        val backgroundBuilder = BackgroundBuilder()
        backgroundBuilder.backgroundColorAttr = R.attr.zy
        backgroundBuilder.cornerRadius = DimenUtils.dpToPx(26)
        // With no context, the method returns before applying the background and also before
        // subscribing, so the state subscription is skipped as well.
        val currentContext = context ?: return
        background.background = backgroundBuilder.build(currentContext)
        SubscribeHelper.subscribe(
            this,
            videoViewModel.value as AssemViewModel,
            StoryAiTheaterStateProperty.INSTANCE,
            null,
            { _ -> },
            6
        )
    }

    override fun onPrepare() {
    }

    // region initialization helpers
    // 初始化头像栈
    private fun initAvatarStack() = AvatarStackWidget(itemView)

    // 初始化背景
    private fun initBackground() = itemView.findViewById<View>(R.id.jsq)

    // 初始化标题
    private fun initTitle() = itemView.findViewById<TextView>(R.id.jsr)
    // endregion

    fun buildEnterParams(aweme: Aweme): IAITheaterCreationLauncher.EnterParams {
        // The event type is read from the current holder item, not from the aweme argument, and
        // this cast assumes that item is a VideoItemParams.
        val params = itemHolder?.item as VideoItemParams
        // The same mEventType feeds both the custom ref page name and the entrance info.
        val entranceInfo = AIGCEntranceInfo.withDefaults(
            AIGCEntranceParamsBuilder.create(
                "remix_feed_story",
                AIGC.AICreationSceneName.REMIX_FEED_STORY,
                AIGC.RefPageName.Custom(params.mEventType),
                false,
                null,
                56
            ),
            null, null, 0, null, null, false, false, false, null, null, null,
            params.mEventType, null, null, null, false, false, null, 8384511
        )
        // The consumption model is null when the service or its provider is missing; the
        // EnterParams are built either way.
        val consumptionModel = AITheaterServiceLocator.getService()
            ?.getConsumptionModelProvider()
            ?.getConsumptionModel(aweme)
        // Each launch gets a new, empty CreativeInfo.
        return IAITheaterCreationLauncher.EnterParams(
            CreativeInfo(),
            null,
            consumptionModel,
            null,
            entranceInfo,
            null
        )
    }
}
