package com.ss.android.ugc.aweme.story.feed.common.collection.component

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.ability.IStoryBubbleListAbility
import com.ss.android.ugc.aweme.story.feed.immersive.vm.StoryViewerEntranceViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import common.AwemeUtils
import app.ui.BeforeCellGate
import app.ui.BubbleController
import app.ui.BubbleParamsBuilder
import app.ui.CollectionCheck
import app.ui.CoverVisibilityHelper
import app.ui.DarkModeChecker2
import app.ui.ExperimentManager
import common.FeedParamChecks
import app.ui.FragmentHolder
import app.ui.FragmentUtils3
import app.ui.LazyFactory3
import app.ui.LazyValue4
import app.ui.MathUtils2
import common.StoryServiceLocator
import app.ui.SubscribeHelper
import common.ViewModelKeyFactory
import app.ui.ViewModelLazyFactory
import common.ViewModelScopes
import app.ui.ViewVisibility2
import common.ViewerEntranceStateFactory
import common.ViewerEntranceStateProperty
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import Y.AObjectS91S0100000_26_I1

class StoryBubbleListComponent : BaseCellContentComponent() {

    @JvmField
    val bubbleListAbility: LazyValue4 = LazyFactory3.create(AwS529S0100000_26_I1(this, 831))

    val viewerEntranceVM: StoryViewerEntranceViewModel by ViewModelLazyFactory.assemViewModel(
        this,
        ViewModelKeyFactory.create(this, StoryViewerEntranceViewModel::class),
        null,
        ViewModelScopes.DEFAULT,
        AObjectS91S0100000_26_I1(StoryViewerEntranceViewModel::class, 173),
        null,
        ViewerEntranceStateFactory.INSTANCE
    )

    @JvmField
    var bubbleContainer: ViewGroup? = null

    @JvmField
    var fragmentHolder: FragmentHolder? = null

    @JvmField
    var lastAid: String? = ""

    //当前的气泡
    @JvmField
    var currentBubble: BubbleController? = null

    //之前的气泡
    @JvmField
    var previousBubble: BubbleController? = null

    override fun onViewCreated(view: View) {
        val value = bubbleListAbility.value as IStoryBubbleListAbility?
        bubbleContainer = value?.getBubbleListView()
        SubscribeHelper.subscribe(
            this,
            viewerEntranceVM,
            ViewerEntranceStateProperty.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(53),
            6
        )
    }

    override fun onBind(data: Any) {
        val params = data as VideoItemParams
        if (!AwemeUtils.isPhotoSlideShow(params.aweme)) {
            val aid = params.aweme.aid
            if (aid == null || aid.length <= 0 || lastAid != aid) {
                lastAid = aid
                val holder = fragmentHolder
                val aweme = (contentHolder?.item as VideoItemParams).aweme
                val showBubble = BeforeCellGate.isEnabled() &&
                    StoryServiceLocator.INSTANCE.getStoryService()
                        .shouldShowBubble(holder!!.paramsHolder.param, holder) &&
                    AwemeUtils.isStory(holder.pageType) &&
                    !AwemeUtils.isPhotoSlideShow(aweme) &&
                    (FeedParamChecks.isStoryFeedPage(holder.paramsHolder.param) ||
                        FeedParamChecks.isStoryDetailPage(holder.paramsHolder.param)) &&
                    (AwemeUtils.isCollectionVideo(aweme) ||
                        (aweme == null || !aweme.isScheduleVideo() && !aweme.isProhibited()) &&
                        !CoverVisibilityHelper.isVideoAdPicture(aweme))

                if (showBubble) {
                    // 复用上一次的气泡
                    currentBubble = previousBubble
                    val group = bubbleContainer
                    if (group != null) {
                        ViewVisibility2.show(group)
                    }
                    if (currentBubble == null) {
                        val container = bubbleContainer
                        if (container != null) {
                            val holder2 = fragmentHolder
                            val builder = BubbleParamsBuilder(container, holder2!!.lifecycleOwner)
                            builder.enterFrom = holder2.enterFrom
                            builder.eventType = holder2.eventType
                            builder.fragment = FragmentUtils3.getFragment(this)
                            builder.themeMode = if (DarkModeChecker2.isDarkMode()) 1 else 0
                            //story 需要先把优化开关打开,才能使用其他的参数
                            if (ExperimentManager.getConfig().enableStoryDanmakuOptimization) {
                                builder.optimizationEnabled = true
                                builder.entryAdvanceProgress = MathUtils2.clamp(
                                    ExperimentManager.getConfig().storyDanmakuEntryAdvanceProgress, 0.0F, 1.0F
                                )
                                builder.lineSpacing = ExperimentManager.getConfig().storyDanmakuLineSpacing
                                builder.scrollSpeedMultiplier = MathUtils2.clamp(
                                    ExperimentManager.getConfig().storyDanmakuScrollSpeedMultiplier, 0.1F, 100.0F
                                )
                            }
                            currentBubble = ServiceManager.get().getService(CommentService::class.java)
                                .createBubbleController(builder.build())
                        }
                    }
                    currentBubble?.start()
                    previousBubble = currentBubble
                } else {
                    val group = bubbleContainer
                    if (group != null) {
                        ViewVisibility2.hide(group)
                    }
                    previousBubble = currentBubble
                    currentBubble = null
                }

                val video = params.aweme
                if (AwemeUtils.isPortraitStoryVideo(video)) {
                    currentBubble?.clear()
                } else if (!TextUtils.isEmpty(video.aid)) {
                    currentBubble?.bind(video, false)
                } else {
                    currentBubble?.clear()
                }
            }
        }
    }

    override fun onPageSelected(index: Int, item: Aweme) {
        if (CollectionCheck.isCollectionAweme((contentHolder?.item as VideoItemParams).aweme)) {
            val bubble = currentBubble
            if (bubble == null || !bubble.isRunning()) {
                currentBubble?.start()
            }
        }
    }

    override fun onReselected(index: Int) {
        currentBubble?.onResume()
    }

    override fun onViewRecycled() {
        lastAid = ""
        currentBubble?.reset()
    }

    override fun onCellInactive() {
        currentBubble?.release()
    }

    override fun onCellResume(index: Int) {
        currentBubble?.onResume()
    }

    override fun onCellDestroy() {
        previousBubble?.onDestroy()
    }

    override fun onCellStop() {
        currentBubble?.stop()
    }

    override fun onCellPause(index: Int) {
        currentBubble?.onPause()
    }

    companion object
}
