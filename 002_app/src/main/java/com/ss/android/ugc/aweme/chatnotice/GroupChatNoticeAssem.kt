package com.ss.android.ugc.aweme.chatnotice

import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.Dispatchers2
import app.ui.AbilityHost
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineScope
import app.ui.CoroutineLauncher
import app.ui.AbilityHost2
import app.ui.LazyValue3
import app.ui.ViewModelFactory2
import app.ui.NoopComponentMarker
import app.ui.DslBuilderHolder
import app.ui.AssemVMFactory
import app.ui.AbilityLocator
import app.ui.ScopeChecker
import app.ui.FragmentUtils3
import app.ui.LazyFactory4
import app.ui.DispatcherProvider
import app.ui.SubscribeHelper
import app.ui.ViewModelFactoryCache
import app.ui.GroupTypeUtils
import app.ui.ImMessageStore
import app.ui.ServiceLocator15
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ChatMergeAnalytics
import app.ui.AiGroupShotChecker2
import app.ui.ChatContext
import app.ui.ReplyEvent
import app.ui.CardHost
import app.ui.NoticeType
import app.ui.BaseCard
import app.ui.BaseCardSet
import app.ui.SafeConversationBlockType
import app.ui.ChatEvent
import app.ui.NoticeTask
import app.ui.GroupNoticeAgent
import app.ui.ConvUpdateHandler
import app.ui.GroupChatVMHandler
import app.ui.QuickChatHandler
import app.ui.PreviewModeHandler
import app.ui.NoticeBinder
import app.ui.NoticeHandler
import app.ui.ConversationStatus
import app.ui.ConversationStateHolder
import app.ui.NoticeLazyFactory
import app.ui.NoticeBanner
import app.ui.GoLiveBanner
import app.ui.NoticeCardLive
import app.ui.NoticeCardD
import app.ui.NoticeCardC
import app.ui.NoticeStateCollector
import app.ui.ConvUpdateListener
import app.ui.ReplyCountUpdate
import app.ui.MembershipCheck
import app.ui.PreviewModeSelector
import app.ui.ChatContextStateSelector
import app.ui.NoticeStateSelector
import app.ui.GroupChatInfoSelector
import app.ui.GroupChatStatusSelector
import app.ui.NoticeViewSelector
import adapters.SimpleObjectFunction
import adapters.CapturingObjectFunction
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.group.ChatConvUpdateVM
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.saas.host.api.feature.groupshot.AIGroupShotFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import com.ss.android.ugc.aweme.publicgroup.preview.ChatPreviewModeVM
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

/**
 * 群聊通知组件
 * 负责处理群聊相关的通知卡片
 */
class GroupChatNoticeAssem : CommonChatNoticeAssem() {

    var noticeTask: NoticeTask? = null

    var noticeAgent: GroupNoticeAgent? = null

    var viewModelFactory: ViewModelFactoryCache? = null

    var abilityHost: AbilityHost? = null

    var scopeHost: AbilityHost2? = null

    val conversationStateDelegate =
        LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, ConversationStateHolder::class.java, null))
    val sessionStateDelegate =
        LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, ChatContext::class.java, null))

    val previewFlag = LazyFactory4.lazy(AwS524S0100000_21_I1(this, 123))
    val sessionInfo = LazyFactory4.lazy(AwS524S0100000_21_I1(this, 122))
    val conversationId = LazyFactory4.lazy(AwS524S0100000_21_I1(this, 121))

    val groupChatNoticeViewModel: GroupChatNoticeViewModel by NoticeLazyFactory.create(this)
    private val chatConvUpdateVM: ChatConvUpdateVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, ChatConvUpdateVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        CapturingObjectFunction(ChatConvUpdateVM::class, 60),
        ConvUpdateHandler,
        null,
        true
    )
    private val groupChatViewModel: GroupChatVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, GroupChatVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        CapturingObjectFunction(GroupChatVM::class, 61),
        GroupChatVMHandler,
        null,
        true
    )
    private val quickChatViewModel: QuickChatViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, QuickChatViewModel::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        CapturingObjectFunction(QuickChatViewModel::class, 62),
        QuickChatHandler,
        null,
        true
    )
    private val previewModeVM: ChatPreviewModeVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, ChatPreviewModeVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        CapturingObjectFunction(ChatPreviewModeVM::class, 59),
        PreviewModeHandler,
        null,
        true
    )
    val lazyConfig = LazyFactory.lazy(AwS524S0100000_21_I1(this, 120))
    val noticeChecker = LazyFactory4.lazy(AFwS142S0000000_21_I1.`get$arr$`(75))
    val bottomBarView = LazyFactory4.lazy(AwS524S0100000_21_I1(this, 124))

    override fun getNoticeScene(): String = ""

    override fun getNoticeSource(): String = ""

    override fun checkParentScope() {
        ScopeChecker.check(this, ChatRoomScope::class.java)
    }

    override fun handleNoticeEvent(event: ChatEvent) {
        super.handleNoticeEvent(event)
        val vm = groupChatNoticeViewModel
        if (event is ReplyEvent) {
            CoroutineLauncher.launch(vm.viewModelScope, null, null, ReplyCountUpdate(event, vm, null), 3)
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var result = viewModelFactory
        if (result == null) {
            result = synchronized(this) {
                viewModelFactory ?: ViewModelFactoryCache(
                    arrayOf<Any>(
                        GroupChatVM::class.java, CapturingObjectFunction(this, 600),
                        ChatPreviewModeVM::class.java, SimpleObjectFunction(this, 55)
                    ),
                    defaultFactory
                ).also { viewModelFactory = it }
            }
        }
        return result
    }

    override fun getParentScopes() = super.getParentScopes() + ChatRoomScope::class.java

    /**
     * 设置底部栏可见性
     * @param visible 是否可见
     */
    fun setBottomBarVisible(visible: Boolean) {
        if (visible) {
            val bottomBar = bottomBarView.value as View
            if (bottomBar.visibility != View.VISIBLE) {
                ViewUtils.setVisibility(View.VISIBLE, bottomBar)
            }
        } else {
            val bottomBar = bottomBarView.value as View
            if (bottomBar.visibility == View.VISIBLE) {
                ViewUtils.setVisibility(View.GONE, bottomBar)
            }
        }
    }

    /**
     * 组件创建时初始化
     * 设置卡片、订阅状态、启动 AI 群精选功能
     */
    override fun onCreate() {
        super.onCreate()
        // 创建卡片宿主
        val cardHost = CardHost(
            // 构建通知卡片集合
            BaseCardSet(
                LazyFactory.lazy(AwS524S0100000_21_I1(this, 126)),
                LazyFactory.lazy(AwS524S0100000_21_I1(this, 127)),
                LazyFactory.lazy(AwS524S0100000_21_I1(this, 128)),
                LazyFactory.lazy(AwS524S0100000_21_I1(this, 129)),
                LazyFactory.lazy(AwS524S0100000_21_I1(this, 130))
            ),
            NoticeType.GROUP,
            context,
            FragmentUtils3.find(this),
            FragmentUtils3.findInfo(this),
            AbilityLocator.locate(this),
            sessionInfo.value as SessionInfo,
            previewFlag.value as Boolean,
            LazyFactory.lazy(AwS524S0100000_21_I1(this, 131)),
            null,
            createCardHostArgs(
                LazyFactory.lazy(AFwS142S0000000_21_I1.`get$arr$`(76)),
                LazyFactory.lazy(AwS520S0100000_17_I1(this, 348))
            )
        )
        // 组装通知卡片列表
        val cards: MutableList<BaseCard> = ListUtils.mutableListOf(
            NoticeBanner(cardHost),
            GroupNoticeAgent(cardHost, NoticeBinder(this), NoticeHandler(this)).also { noticeAgent = it },
            GoLiveBanner(cardHost),
            NoticeCardLive(cardHost)
        )
        cards.add(NoticeCardD(cardHost, this))
        val store = ServiceLocator15.get(ImMessageStore.Companion)
        val conversation = store?.findConversation(conversationId.value as String)
        if ((noticeChecker.value as ChatMergeAnalytics).isAllowed(conversation)) {
            val params = (sessionStateDelegate.value as ChatContext).enterChatParams
            if (params != null && AiGroupShotChecker2.hasAiGroupShotExtras(params)) {
                cards.add(NoticeCardC(cardHost))
            }
        }
        chatContext().setCards(cardHost, cards)
        chatContext().observeState2(NoticeStateCollector(this, null), true)

        if ((sessionInfo.value as SessionInfo).isPreviewMode) {
            SubscribeHelper.subscribe(this, previewModeVM, PreviewModeSelector, null, AwS586S0100000_21_I1(this, 240), 6)
        }
        SubscribeHelper.subscribe(
            this, chatContext(), ChatContextStateSelector, DispatcherProvider.mainThread(),
            AwS582S0100000_17_I1(this, 37), 4
        )

        // 注册会话更新监听
        val convUpdateVM = chatConvUpdateVM
        val convUpdateListener = ConvUpdateListener(groupChatNoticeViewModel)
        convUpdateVM.convUpdateListeners.put(this, convUpdateListener)

        SubscribeHelper.subscribe(this, groupChatNoticeViewModel, NoticeStateSelector, null, AwS582S0100000_17_I1(this, 38), 6)
        SubscribeHelper.subscribe(
            this, groupChatViewModel, GroupChatInfoSelector, DispatcherProvider.mainThread(),
            AwS582S0100000_17_I1(this, 39), 4
        )
        SubscribeHelper.subscribe(
            this, groupChatViewModel, GroupChatStatusSelector, DispatcherProvider.mainThread(),
            AwS582S0100000_17_I1(this, 40), 4
        )

        noticeTask = AIGroupShotFeature.Companion.getInstance()
            ?.createTask(AwS524S0100000_21_I1(this, 125))
            .also { task ->
                task?.start()
            }
    }

    /**
     * 销毁时释放任务资源
     */
    override fun onDestroy() {
        super.onDestroy()
        noticeTask?.cancel()
    }

    /**
     * 恢复时对非成员且未解散的粉丝群会话启动检查
     */
    override fun onResume() {
        super.onResume()
        noticeAgent?.let { compA ->
            val store = ServiceLocator15.get(ImMessageStore.Companion)
            if (store != null) {
                val conversation = store.findConversation(compA.chatHelper.sessionInfo.conversationId)
                if (conversation != null && GroupTypeUtils.isFanGroup(conversation.conversationId) &&
                    ChatMergeAnalyticsDefault.bool(conversation.conversationId) != true &&
                    !conversation.isMember && !conversation.isDissolved
                ) {
                    val scope = if (compA.roleIndex < 0) {
                        compA.scopeLazy.value as CoroutineScope
                    } else {
                        compA.scope ?: CoroutineScopeFactory.create(Dispatchers2.IO)
                            .also { compA.scope = it }
                    }
                    CoroutineLauncher.launch(scope, null, null, MembershipCheck(conversation, compA, null), 3)
                }
            }
        }
    }

    /**
     * 视图创建完成后处理
     * 根据模式隐藏组件、控制底部栏、订阅通知视图状态
     *
     * @param view 根视图
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val blockType = if ((sessionInfo.value as SessionInfo).isPreviewMode) {
            SafeConversationBlockType.GROUP_PREVIEW_BOTTOM_BAR
        } else if (!(noticeChecker.value as ChatMergeAnalytics).isPublicConversation(conversationId.value as String)) {
            SafeConversationBlockType.GROUP_INVALID
        } else {
            null
        }
        if (blockType != null) {
            val hidesComponents = blockType.hidesComponents
            applyHidesComponents(
                hidesComponents.hideInputBar, hidesComponents.hideTitleBar, hidesComponents.hideMoreMenu,
                hidesComponents.hideNoticeBar, hidesComponents.hideBottomBar
            )
        }

        // 根据会话状态控制底部栏可见性
        ServiceLocator15.get(ImMessageStore.Companion)?.let { store ->
            val conversation = store.findConversation(conversationId.value as String)
            if (conversation != null &&
                (noticeChecker.value as ChatMergeAnalytics).getStatus(conversation) == ConversationStatus
            ) {
                setBottomBarVisible(false)
            }
        }

        SubscribeHelper.subscribe(this, chatContextView(), NoticeViewSelector, null, AwS586S0100000_21_I1(this, 51), 6)
    }

}
