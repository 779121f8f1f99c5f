package com.ss.android.ugc.aweme.feed.assem.ffpbutton

import app.lambda.ViewModelFactoryLambda
import app.lambda.ViewPostRunnable
import app.ui.ActivityScope
import app.ui.AssemVMFactory
import app.ui.ClickStatus
import app.ui.CommentAvoidInitializer
import app.ui.DetailContextProvider
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FollowClickListener
import app.ui.FollowStateProperty
import app.ui.FollowVMInitializer
import app.ui.FriendRecListExperiment
import app.ui.RelationButtonParams
import app.ui.ShopRelationType
import app.ui.SubscribeHelper
import app.ui.SwitchGate
import app.ui.VMOwnerConfigs
import app.ui.VideoEventDispatchInit
import app.ui.VideoEventProperty
import app.ui.ViewModelKeys
import app.ui.ViewModelScope
import app.ui.ViewUtils

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.adapter.FypExposedCommentAvoidViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import android.view.View
import android.view.ViewGroup

import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1

import online.lihon.tiktok.R

/**
 * 首页用户关注按钮
 */
class FollowButtonFFPAssem : BaseCellSlotComponent() {

    // 用户关注 ViewModel
    private val followBtnVM by AssemVMFactory.assemViewModel(
        this,
        ViewModelKeys.keyOf(this, FollowButtonFFPViewModel::class),
        ViewModelScope.INSTANCE,
        VMOwnerConfigs.DEFAULT,
        ViewModelFactoryLambda(FollowButtonFFPViewModel::class, 191),
        null,
        FollowVMInitializer.INSTANCE
    )

    // 事件分发 ViewModel
    private val videoEventDispatchVMLazy = AssemVMFactory.viewModelLazy(
        this,
        VideoEventDispatchViewModel::class,
        VideoEventDispatchInit.INSTANCE
    )

    private val redesignEnabled = SwitchGate.isEnabled()

    // 评论避让 ViewModel
    private val exposedCommentAvoidVM by AssemVMFactory.assemViewModel(
        this,
        ViewModelKeys.keyOf(this, FypExposedCommentAvoidViewModel::class),
        ActivityScope.INSTANCE,
        VMOwnerConfigs.DEFAULT,
        ViewModelFactoryLambda(FypExposedCommentAvoidViewModel::class, 192),
        null,
        CommentAvoidInitializer.INSTANCE
    )

    // 关注按钮
    lateinit var relationButton: RelationButton

    override fun onViewCreated(view: View) {
        HandlerHook.viewPost(getView(), ViewPostRunnable(this, 32))

        relationButton = view.findViewById(R.id.iv8)

        // redesign 逻辑下 关注按钮区域高度 32dp
        if (redesignEnabled) {
            val layoutParams = relationButton.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = DimenUtils.round(DpConverter.dpToPx(32))
            ViewUtils.setLayoutParams(relationButton, layoutParams)
        }

        // 订阅视频事件分发
        SubscribeHelper.subscribe(
            this,
            videoEventDispatchVMLazy.value,
            VideoEventProperty.INSTANCE,
            null,
            AFwS239S0000000_24_I1.`get$arr$`(4),
            6
        )

        // 订阅关注按钮状态
        SubscribeHelper.subscribe(
            this,
            followBtnVM,
            FollowStateProperty.INSTANCE,
            DispatcherProvider.defaultDispatcher(),
            AFwS239S0000000_24_I1.`get$arr$`(5),
            4
        )

        // 从找朋友页进入且实验开启时，替换关注点击监听
        val enterFrom = context?.let { DetailContextProvider.from(it).followRecommendTrackEnterFrom }
        val isNeedCommentAvoidPreClick =
            enterFrom == "find_friends_page" && FriendRecListExperiment.getRedesignSetting().group != 0
        if (isNeedCommentAvoidPreClick) {
            val listener = relationButton.followClickListener
            val matchedFriendStruct = context?.let {
                DetailContextProvider.from(it).matchedFriendStructTrack
            }
            val aweme = (contentHolder?.params as VideoItemParams).aweme
            val isAccuratePrivateAccount = aweme?.author?.isAccuratePrivateAccount ?: false
            val hasComment = matchedFriendStruct?.awemeList?.isNotEmpty() ?: false
            val hasRepost = matchedFriendStruct?.repostAwemeList?.size?.let { size -> size > 0 } ?: false
            // 组件点击状态设置为 POSITIVE
            setComponentClickStatusExperimental(relationButton, ClickStatus.POSITIVE)
            relationButton.setFollowClickListener(
                FollowClickListener(
                    listener,
                    this,
                    isAccuratePrivateAccount,
                    hasComment,
                    hasRepost
                )
            )
        }
    }

    // 框架方法：获取布局 id
    override fun getLayoutId(): Int {
        return R.layout.b6d
    }

    // 框架方法：绑定数据回调（ ViewData：VideoItemParams，代表当前视频的 Aweme 数据模型 ）
    override fun onBind(viewData: Any?) {
        val videoParams = viewData as VideoItemParams

        // 更新关注按钮的相关参数
        val author = videoParams.aweme.author
        if (author != null) {
            relationButton.bindModel(RelationButtonParams(author).apply {
                lifecycleOwner = hostLifecycleOwner
                style = ShopRelationType.TUX_SEMI_TRANSPARENT
                showFollowButton = true
                // 告知关注按钮这是个来自feed流的视频
                fromFeed = true
            }.build())
        }

        relationButton.setTracker(AwS420S0200000_24_I1(this, videoParams, 38))

        // 确保关注按钮 ViewModel 已创建
        followBtnVM

        // 未关注且不是广告时显示关注按钮
        val currentAuthor = videoParams.aweme.author
        ViewUtils.setVisibility(
            if (currentAuthor == null || currentAuthor.followStatus != 0 || videoParams.aweme.isAd) View.GONE else View.VISIBLE,
            relationButton
        )
    }

}
