package com.ss.android.ugc.aweme.story.friends.detail.component

import adapters.ViewModelKeyProvider
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AccountServices
import app.ui.AccountUserServiceImpl
import app.ui.ActivityScope
import app.ui.AssemHostUtils
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AwemeUtils
import app.ui.BubbleEvent
import app.ui.CommentListRequest
import app.ui.CommentPanelCallback2
import app.ui.CommentServiceProvider
import app.ui.EntranceBubbleSelector
import app.ui.EntranceVmInit
import app.ui.FeedEnterParams
import app.ui.InteractionCacheManager
import app.ui.StoryCardState
import app.ui.StoryCommentParam
import app.ui.StoryNoteFormatter
import app.ui.StoryUtils
import app.ui.SubscribeHelper
import app.ui.ThumbnailBindingHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewerListInit
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.shouldShowReviewStatus
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.vm.StoryViewerEntranceViewModel
import com.ss.android.ugc.aweme.story.friends.FriendsDetailViewerEntranceLogicAbility
import com.ss.android.ugc.aweme.story.friends.detail.ability.FriendsDetailViewerEntranceUIAbility
import com.ss.android.ugc.aweme.story.viewerlist.StoryGalleryModeConfig
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS24S0010000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

/**
 * 查看人数入口控制 Assem
 */
class FriendsDetailViewerEntranceLogicAssem : BaseCellLogicComponent(),
    FriendsDetailViewerEntranceLogicAbility,
    AbilityProvider {

    val viewerEntranceVM: StoryViewerEntranceViewModel by ViewModelLazyFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, StoryViewerEntranceViewModel::class),
        null,
        AssemLazyConfig.DEFAULT,
        ViewModelKeyProvider(StoryViewerEntranceViewModel::class, 208),
        null,
        EntranceVmInit,
    )

    val viewerListVM: StoryViewerListViewModel by ViewModelLazyFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, StoryViewerListViewModel::class),
        ActivityScope,
        AssemLazyConfig.DEFAULT,
        ViewModelKeyProvider(StoryViewerListViewModel::class, 209),
        null,
        ViewerListInit,
    )

    val uiAbilityLazy = lazy(AwS529S0100000_26_I1(this, 1071))

    // 最后绑定的 aid，避免同一条内容重复绑定
    var lastBoundAid: String? = null

    /**
     * 判断是否需要显示入口的通用方法
     */
    fun shouldShowEntrance(params: VideoItemParams): Boolean =
        ThumbnailBindingHelper.shouldShow(params.aweme)

    override fun shouldShowEntrance(item: Any?): Boolean {
        return shouldShowEntrance(item as VideoItemParams)
    }

    override fun onCreate() {
        super.onCreate()
        InteractionCacheManager.init()
        // 监听 ViewModel 状态变化，更新 UI
        SubscribeHelper.subscribe(
            this,
            viewerEntranceVM,
            EntranceBubbleSelector,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(77),
            6,
        )
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerAbilities(this)
    }

    override fun onBind(item: Any?) {
        val params = item as VideoItemParams
        if (params.aweme.aid != lastBoundAid) {
            val aid = params.aweme.aid
            if (aid != null) {
                // 有缓存数据时显示缓存，否则以空数据显示
                val cached = viewerEntranceVM.getCachedBubble(params.aweme)
                if (cached.id != null) {
                    (uiAbilityLazy.value as FriendsDetailViewerEntranceUIAbility?)?.showViewerCount(cached)
                } else {
                    (uiAbilityLazy.value as FriendsDetailViewerEntranceUIAbility?)
                        ?.showViewerCount(BubbleEvent(aid, aweme = params.aweme))
                }
            }
            lastBoundAid = params.aweme.aid
            viewerEntranceVM.logInteraction(viewerEntranceVM.state, params)
            viewerEntranceVM.refreshInsertUsers(viewerEntranceVM.state, params)
        }
    }

    override fun onResume() {
        super.onResume()
        if ((contentHolder?.item as VideoItemParams).aweme.aid != null) {
            viewerEntranceVM.loadInteraction((contentHolder?.item as VideoItemParams).aweme)
        }
    }

    override fun onHide() {
    }

    /**
     * 打开观看者列表页面
     */
    override fun openViewerList(location: String) {
        val aweme = (contentHolder?.item as VideoItemParams).aweme
        if (aweme.aid.isNullOrEmpty()) return

        // 根据内容类型及是否为本人发布决定注册的面板
        var panels: List<Int> = listOf(1, 4)
        val viewerPanels = listOf(4)
        val commentPanels = listOf(1)
        val userService = AccountServices.getUserService()
        val isSelf = (userService as AccountUserServiceImpl).isCurrentUser(aweme.getAuthorUid())
        if (AwemeUtils.isStoryAweme(aweme)) {
            panels = if (isSelf) viewerPanels else emptyList()
        } else if (!isSelf) {
            panels = commentPanels
        }

        val galleryModeConfig = StoryGalleryModeConfig(panels)

        val commentService = CommentServiceProvider.get()

        // 更新 feedEnterParams
        val param = hierarchyData.pageParams?.param
        viewerListVM.feedEnterParams = FeedEnterParams(
            param?.eventType ?: "",
            location,
            param?.let { StoryNoteFormatter.format(it) } ?: "",
            param?.from ?: "",
            param?.pageType ?: 0,
            param?.inboxNoticeType ?: 0,
            param?.inboxNoticeSubType ?: 0,
            param?.innerPushType ?: 0,
            param?.gdLabel ?: "",
        )
        viewerListVM.shouldRefresh = true
        viewerListVM.setState(AwS24S0010000_26_I1(true, 8))

        val openService = CommentServiceProvider.get()
        val activity = AssemHostUtils.getActivity(this)
        val fragment = AssemHostUtils.getFragment(this)
        val request = CommentListRequest(aweme.aid)
        request.enterFrom = param?.eventType ?: ""
        request.eventType = param?.eventType ?: ""
        request.enterPosition = if (param != null) StoryNoteFormatter.format(param) else ""
        request.friendsSimpleDetail = true
        request.enableComment = !aweme.isCmtSwt
        request.commentClose = !galleryModeConfig.hasCommentPanel() || commentService.isCommentClosed(aweme)
        request.commentLimited = commentService.isCommentClosed(request.aweme) &&
            !commentService.isCommentLimitedByAweme(request.aweme)
        request.locatePageType = 4
        request.tempEnterMethod = ""
        request.shouldShowVideoDesc =
            CommentServiceProvider.get().shouldShowVideoDesc(null, aweme, false, "story_viewer_list_page")
        request.authorUid = aweme.getAuthorUid()
        request.enterMethod = location
        request.videoFrom = param?.from ?: ""
        request.inboxNoticeType = param?.inboxNoticeType ?: -1
        request.inboxNoticeSubType = param?.inboxNoticeSubType ?: -1
        request.innerPushType = param?.innerPushType ?: -1
        request.gdLabel = param?.gdLabel ?: ""
        request.storyCommentPageParam = StoryCommentParam(
            false,
            null,
            galleryModeConfig.registerPanel,
            false,
            CommentPanelCallback2(this, aweme),
            false,
        )
        openService.openCommentList(activity, fragment, aweme, request)

        val storyPublic = AwemeUtils.isStoryPublic(aweme)
        val friendsAweme = AwemeUtils.isStoryFromFriends(aweme)
        val storyVisible = StoryUtils.isStoryVisible(aweme)
        val reviewing = aweme.shouldShowReviewStatus()
        val cardState = StoryCardState(aweme, null, storyVisible, storyPublic, friendsAweme, reviewing, true)
        val listVM = viewerListVM
        val cardUpdater = AwS560S0100000_26_I1(cardState, 309)
        listVM.listLoaded = false
        listVM.setState(AwS391S0200000_26_I1(cardUpdater, listVM, 124))
    }

    override fun provideAbility(abilityType: String): Ability? {
        if (abilityType.hashCode() != 896010916) {
            return null
        }
        return this
    }
}
