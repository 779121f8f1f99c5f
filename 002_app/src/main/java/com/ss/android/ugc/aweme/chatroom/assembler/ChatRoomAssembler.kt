/*
 * Assembles the chat-room screen's components onto a fragment through an Assembler. enterChatRoom
 * is the entry point. For a group chat whose module is not loaded yet, it first shows placeholder
 * views and loads a delegate. Every path then runs the same sequence: switch, widget,
 * session-extra and swap-animation assembly. Shared state (the chat context, the component map and
 * the conversation repository) is built once per instance, by Kotlin lazy delegates when ttif is
 * negative and by nullable cache fields otherwise. Subscriptions opened while waiting for
 * temporary conversations go into disposables, which are disposed when the fragment's lifecycle
 * reaches ON_DESTROY.
 */
package com.ss.android.ugc.aweme.chatroom.assembler

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.chatnoticenew.ChatNoticeFlowEngine
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IIMQuotedAreaService
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf
import app.ui.AccountServiceProvider
import app.ui.AiBotUiServiceHolder
import app.ui.AppContextHolder6
import app.ui.AssemblyTiming
import app.ui.B2CRequestBody
import app.ui.BusinessChatServiceHolder
import app.ui.ChatComponent
import app.ui.ChatComponentSwitchBuilder
import app.ui.ChatComponentSwitches
import app.ui.ChatComponentType
import app.ui.ChatContext
import app.ui.ChatRoomLazyInitSetting
import app.ui.ChatRoomServiceHolder
import app.ui.ComponentSwitchChecker
import app.ui.ContactApiProvider
import app.ui.ConversationIdUtils
import app.ui.ConversationRepositoryProvider
import app.ui.DelegateDescriptor
import app.ui.DisposableBag
import app.ui.ExperimentFlag
import app.ui.GroupChatDelegateLoader
import app.ui.IconClickHandler
import app.ui.ImMessageStore
import app.ui.ImMessageStoreProvider
import app.ui.IoScheduler
import app.ui.PerfLoggerProvider
import app.ui.QuotedAreaServiceHolder
import app.ui.RxSubscribeHelper
import app.ui.StatusView
import app.ui.StreakPetDependencies
import app.ui.StringResolver3
import app.ui.ViewConstants2
import app.ui.ViewUtils
import app.ui.assemble
import app.feature.ComponentProvider
import online.lihon.tiktok.R

/**
 * 聊天室组件编排器
 */
internal class ChatRoomAssembler(
    private val fragment: Fragment,
    private val sessionInfo: SessionInfo,
    private val enterParams: EnterChatParams?,
    private val shouldPreload: Boolean,
    private val isSecondaryEntry: Boolean,
) {

    companion object {

        /**
         * A missing conf, or any componentEnable result other than false, counts as enabled. For
         * example, conf null gives true; only an explicit false disables the type.
         */
        private fun isFeatureEnabled(conf: ChatFeatureListConf?, type: ChatComponentType): Boolean {
            return conf?.componentEnable(type.strRep) != false
        }

        /**
         * Picks the feature configuration for a session. Conversation type 5 goes to
         * AiBotUiServiceHolder. Every other session goes to the business chat service, with the
         * current user and, for single chats, the other party looked up synchronously from the
         * contact repository.
         */
        private fun resolveFeatureConf(info: SessionInfo): ChatFeatureListConf? {
            // AI 机器人会话
            if (ConversationIdUtils.getConversationType(info.conversationId) == 5) {
                return AiBotUiServiceHolder.service.value.getFeatureConf(info)
            }
            // 同步读取单聊对方用户和当前用户，拿不到就是 null
            val singleChatFromUserId = info.singleChatFromUserId
            // Without singleChatFromUserId there is no lookup, and the business service receives a
            // null target user.
            val targetUser: IMUser? = if (singleChatFromUserId != null) {
                ContactApiProvider.get()?.getContactRepository()?.fetchUser(singleChatFromUserId, null)
            } else {
                null
            }
            val ttUserId: IMUser? = ContactApiProvider.get()?.getContactRepository()
                ?.fetchUser(AccountServiceProvider.get().curUserId ?: "", null)
            // Either user may be null here if the contact API or repository yields nothing.
            return BusinessChatServiceHolder.resolve(IIMBusinessChatService.Companion)
                .resolveConf(info, ttUserId, targetUser)
        }
    }

    @Volatile
    private var ttDispatchers: StreakPetDependencies? = null

    /**
     * Created at most once under the instance lock and shared by lazyConvoRepo and the non-lazy
     * branch of resolveConversation, so both branches use one provider.
     */
    @Volatile
    private var imConvoRepoProvider: ConversationRepositoryProvider? = null

    /**
     * Filled once by getFeatureProviders under the instance lock; Volatile lets the unlocked first
     * read see a fully published set.
     */
    @Volatile
    private var featureProviders: Set<() -> ChatComponent?>? = null

    /**
     * Cache used only when ttif is not negative; it stays null while the lazy delegates are in
     * use.
     */
    private var imConvoRepo: ConversationRepository? = null

    /**
     * Cache behind roomConfig when ttif is not negative, filled on the first call.
     */
    private var chatContext: ChatContext? = null

    /**
     * Component map cache for the non-lazy branch, built on the first assembleComponent call.
     */
    private var componentsByType: Map<ChatComponentType, ChatComponent>? = null

    private var groupChatApi: IMGroupChatApi? = null

    /**
     * Read once at construction. A negative value selects the lazy delegates below, which are null
     * otherwise, so every !! on them sits behind the same ttif < 0 check.
     */
    private val ttif = ChatRoomLazyInitSetting.value

    /**
     * Default synchronized lazy; the provider inside is still created through the double-checked
     * lock, so the lazy and non-lazy paths share one instance.
     */
    private val lazyConvoRepo: Lazy<ConversationRepository>? = if (ttif < 0) lazy {
        (imConvoRepoProvider ?: synchronized(this@ChatRoomAssembler) {
            imConvoRepoProvider ?: ConversationRepositoryProvider().also { imConvoRepoProvider = it }
        }).lazy()
    } else null

    /**
     * Builds the same ChatContext arguments as roomConfig's fallback, so the widgets and the
     * notice engine see one context per assembler.
     */
    private val lazyConfig: Lazy<ChatContext>? = if (ttif < 0) lazy {
        ChatContext(
            sessionInfo,
            shouldPreload,
            enterParams,
            enterParams?.isForceDisableNav2Edge == true,
            isSecondaryEntry,
        )
    } else null

    private val disposables = DisposableBag()

    /**
     * Invokes every provider, drops nulls and unavailable components, then keys the rest by type.
     * If two components report the same type, associateBy keeps the later one.
     */
    private val lazyFeatures: Lazy<Map<ChatComponentType, ChatComponent>>? = if (ttif < 0) lazy {
        getFeatureProviders().mapNotNull { it() }
            .filter { it.isAvailable() }
            .associateBy { it.type }
    } else null

    /**
     * Removes itself before disposing so the cleanup runs once; disposing cancels any
     * temporary-conversation subscriptions still pending.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragment.lifecycle.removeObserver(lifecycleObserver)
                disposables.dispose()
            }
        }
    }

    /**
     * LinkedHashMap keeps timings in the order their first action was deferred, and each list
     * keeps its actions in insertion order.
     */
    private val deferredActions: MutableMap<AssemblyTiming, MutableList<(Assembler) -> Unit>> = LinkedHashMap()

    /**
     * Registered in init so disposal is tied to the fragment from construction, before
     * enterChatRoom is ever called.
     */
    init {
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * 进入聊天室；群聊模块尚未加载时先加载再组装
     */
    fun enterChatRoom() {
        // The whole sequence runs inside one assemble callback. conf is resolved there once, so
        // assembleSwitches and the swap animation see the same configuration.
        val assembleAll: () -> Unit = {
            resolveConversation(fragment, false) { assembler ->
                val conf = resolveFeatureConf(sessionInfo)
                assembleSwitches(assembler, conf)
                assembleChatWidgets(assembler)
                assembleSessionExtras(assembler)
                assembleB2cSwapAnimation(assembler, conf)
            }
        }
        // A group chat with no IMGroupChatApi for this key takes the async delegate path; every
        // other session assembles at once.
        if (sessionInfo.isGroupChat
            && IMGroupChatApi.get("enter_group_chat") == null
        ) {
            val logger: IIMChatPerfLogger? = PerfLoggerProvider.get()
            logger?.start()
            val view = fragment.view
            // When the fragment has no view yet, this call neither loads the delegate nor
            // assembles anything.
            if (view != null) {
                var statusView: StatusView? = null
                var onInviteClick: View? = null
                // Placeholder shown while the delegate loads; it fills the container and is
                // removed in onDelegateLoaded.
                val statusContainer = view.findViewById<ViewGroup>(R.id.ikr)
                if (statusContainer != null) {
                    val loadingView = StatusView(view.context)
                    loadingView.show()
                    statusView = loadingView
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    params.gravity = Gravity.CENTER
                    statusContainer.addView(loadingView, params)
                }
                val bottomContainer = view.findViewById<ViewGroup>(R.id.dxu)
                if (bottomContainer != null) {
                    val inflater = ViewUtils.from(bottomContainer.context)
                    var height = 0
                    // Inflated with attachToRoot false so it can be added below with explicit
                    // layout params.
                    val inviteView = ViewUtils.inflate(inflater, R.layout.cui, bottomContainer, false)
                    onInviteClick = inviteView
                    val iconView = inviteView.findViewById<TuxIconView>(R.id.psk)
                    if (iconView != null) {
                        iconView.setIconRes(ViewConstants2.ICON)
                        iconView.contentDescription = StringResolver3.resolve(R.string.efq)
                        ViewUtils.setOnClickListener(IconClickHandler(this), iconView)
                    }
                    // If the dimension is not found, height stays 0 and the view is added with
                    // zero height.
                    try {
                        height = AppContextHolder6.application.applicationContext.resources
                            .getDimensionPixelSize(R.dimen.a14)
                    } catch (e: Resources.NotFoundException) {
                    }
                    bottomContainer.addView(
                        inviteView,
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height)
                    )
                }
                val owner: LifecycleOwner? = fragment
                // On success it stores the delegate if it is an IMGroupChatApi. It then removes
                // both placeholder views from whatever parent holds them and runs the normal
                // assembly.
                val onDelegateLoaded = { delegate: Any? ->
                    groupChatApi = delegate as? IMGroupChatApi
                    statusView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    onInviteClick?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    assembleAll()
                }
                // If the group chat module fails to load, the hosting activity is closed.
                val onDelegateFailed: () -> Unit = { fragment.activity?.finish() }
                val lifecycleOwner = owner ?: ProcessLifecycleOwner.get()
                val descriptor = DelegateDescriptor(
                    "com.ss.android.ugc.aweme.IMGroupChatDelegate",
                    onDelegateLoaded,
                    null
                )
                GroupChatDelegateLoader.load(lifecycleOwner, descriptor, onDelegateFailed)
            }
            // Returns so that on this path assembleAll runs only from onDelegateLoaded.
            return
        }
        assembleAll()
    }

    private fun assembleSwitches(
        assembler: Assembler,
        conf: ChatFeatureListConf?,
    ) {
        // 先写入会话配置给出的开关，再按 strRep 覆盖
        val builder = ChatComponentSwitchBuilder()
        // Seeds the builder with the switches derived from conf. The checker gets a toMap copy, so
        // later writes to builder.switches do not reach it.
        for ((type, enabled) in ChatComponentSwitches(conf).switches) {
            builder.switches[type] = enabled
        }
        for ((key, enabled) in emptyMap<String, Boolean>()) {
            val type = ChatComponentType.values().firstOrNull { key == it.strRep } ?: ChatComponentType.NONE
            builder.switches[type] = enabled
        }
        val checker = ComponentSwitchChecker(builder.switches.toMap())
        assembler.w53(fragment) { checker }
    }

    /**
     * Registers the room config, the notice engine and the default services. The engine's
     * hostCallback returns roomConfig, so it shares the cached ChatContext.
     */
    private fun assembleChatWidgets(assembler: Assembler) {
        assembler.w53(fragment) { roomConfig() }

        val engine: ChatNoticeFlowEngine = IChatNoticeFlowEngine.create(
            fragment.lifecycleScope,
            sessionInfo.isFromSearch,
            sessionInfo.conversationId,
            sessionInfo.uuid,
        )
        engine.hostCallback = { roomConfig() }
        assembler.w53(fragment) { engine }

        // The quoted-area service is registered only when the holder yields one.
        val quotedAreaService: IIMQuotedAreaService? = QuotedAreaServiceHolder.service.value
        if (quotedAreaService != null) {
            assembler.o53(fragment) { quotedAreaService }
        }
        assembler.o53(fragment) { SignMonitorServiceDefault() }
        assembler.o53(fragment) { ChatBackPopupService() }
        assembler.J53(fragment) { sessionInfo }
        assembler.o53(fragment) { SocialPhotoServiceDefault() }
        assembler.o53(fragment) { PermissionRevokeServiceDefault() }
        assembler.o53(fragment) { ChatRoomStatusInfoServiceDefault() }
    }

    private fun assembleFeatureAt(
        assembler: Assembler,
        type: ChatComponentType,
        timing: AssemblyTiming,
        avRoom: Boolean,
    ) {
        // A component is parked in deferredActions only when timing is not IMMEDIATE and
        // deferredAssemblyMode equals 1. The only caller passes IMMEDIATE, so it assembles
        // directly.
        if (timing != AssemblyTiming.IMMEDIATE
            && (ChatRoomServiceHolder.deferredAssemblyMode.value as Number).toInt() == 1
        ) {
            deferUntil(assembler, timing) { assembleComponent(it, type, avRoom) }
            return
        }
        assembleComponent(assembler, type, avRoom)
    }

    private fun assembleComponent(
        assembler: Assembler,
        type: ChatComponentType,
        avRoom: Boolean,
    ) {
        // With avRoom true, it first waits for conversation resolution with isTemp true. It then
        // re-enters with avRoom false, so the recursion stops after one level.
        if (avRoom) {
            resolveConversation(fragment, true) { assembleComponent(it, type, false) }
            return
        }
        // Both branches build the map once per instance; the non-lazy branch stores it in
        // componentsByType.
        val components: Map<ChatComponentType, ChatComponent> = if (ttif < 0) {
            lazyFeatures!!.value
        } else {
            componentsByType ?: getFeatureProviders().mapNotNull { it() }
                .filter { it.isAvailable() }
                .associateBy { it.type }
                .also { componentsByType = it }
        }
        // A type with no available component is skipped without error.
        components[type]?.onFragmentAttached(fragment, assembler)
    }

    private fun assembleSessionExtras(assembler: Assembler) {
        val session = sessionInfo
        // Only a B2CRequestBody session registers the session object itself.
        if (session is B2CRequestBody) {
            assembler.w53(fragment) { session }
        }
    }

    private fun assembleB2cSwapAnimation(
        assembler: Assembler,
        conf: ChatFeatureListConf?,
    ) {
        // B2C chats and single chats pass the same experiment and feature check. A group chat with
        // a non-B2C conf, for example, gets no swap animation.
        if (conf != null && conf.isB2CChat) {
            if (ExperimentFlag.isEnabled()
                && isFeatureEnabled(conf, ChatComponentType.SOCIAL_PHOTO_SWAP_ANIMATION)
            ) {
                assembleFeatureAt(
                    assembler,
                    ChatComponentType.SOCIAL_PHOTO_SWAP_ANIMATION,
                    AssemblyTiming.IMMEDIATE,
                    false
                )
            }
        } else if (sessionInfo.isSingleChat
            && ExperimentFlag.isEnabled()
            && isFeatureEnabled(conf, ChatComponentType.SOCIAL_PHOTO_SWAP_ANIMATION)
        ) {
            assembleFeatureAt(
                assembler,
                ChatComponentType.SOCIAL_PHOTO_SWAP_ANIMATION,
                AssemblyTiming.IMMEDIATE,
                false
            )
        }
    }

    /**
     * Returns one ChatContext per instance: from lazyConfig when ttif is negative, otherwise from
     * the chatContext cache.
     */
    private fun roomConfig(): ChatContext {
        if (ttif < 0) {
            return lazyConfig!!.value
        }
        return chatContext ?: ChatContext(
            sessionInfo,
            shouldPreload,
            enterParams,
            enterParams?.isForceDisableNav2Edge == true,
            isSecondaryEntry,
        ).also { chatContext = it }
    }

    /**
     * Double-checked lock over the Volatile featureProviders, so the provider set is created once.
     * Each provider is a ComponentProvider bound to this instance with a numeric argument.
     */
    private fun getFeatureProviders(): Set<() -> ChatComponent?> {
        return featureProviders ?: synchronized(this@ChatRoomAssembler) {
            featureProviders ?: setOf<() -> ChatComponent?>(
                ComponentProvider(this, 6), ComponentProvider(this, 8), ComponentProvider(this, 11),
                ComponentProvider(this, 12), ComponentProvider(this, 13), ComponentProvider(this, 14),
                ComponentProvider(this, 15), ComponentProvider(this, 16), ComponentProvider(this, 18),
                ComponentProvider(this, 19), ComponentProvider(this, 17), ComponentProvider(this, 20),
                ComponentProvider(this, 21), ComponentProvider(this, 22), ComponentProvider(this, 23),
                ComponentProvider(this, 24), ComponentProvider(this, 25), ComponentProvider(this, 26),
                ComponentProvider(this, 27), ComponentProvider(this, 7), ComponentProvider(this, 9),
                ComponentProvider(this, 10),
            ).also { featureProviders = it }
        }
    }

    // IMMEDIATE 立即执行，其余时机的动作按时机暂存
    private fun deferUntil(
        assembler: Assembler,
        timing: AssemblyTiming,
        action: (Assembler) -> Unit,
    ) {
        // IMMEDIATE actions run at once; actions for other timings are appended to
        // deferredActions.
        if (timing == AssemblyTiming.IMMEDIATE) {
            action(assembler)
            return
        }
        deferredActions.getOrPut(timing) { ArrayList() }.add(action)
    }

    /**
     * Non-temporary requests assemble immediately; temporary ones check the message store first.
     */
    private fun resolveConversation(
        fragment: Fragment,
        isTemp: Boolean,
        action: (Assembler) -> Unit,
    ) {
        if (!isTemp) {
            fragment.assemble { action(it) }
            return
        }
        // 临时会话需等会话数据返回后再组装
        val conversation = ImMessageStoreProvider.get(ImMessageStore.Companion)
            ?.findMessage(sessionInfo.conversationId)
        // Only a conversation found in the store and flagged isTemp waits. A missing entry falls
        // through to immediate assembly.
        if (conversation != null && conversation.isTemp) {
            val repository: ConversationRepository = if (ttif < 0) {
                lazyConvoRepo!!.value
            } else {
                // The non-lazy branch reuses imConvoRepo if set; otherwise it uses the shared
                // provider created under the instance lock.
                imConvoRepo ?: (imConvoRepoProvider ?: synchronized(this@ChatRoomAssembler) {
                    imConvoRepoProvider ?: ConversationRepositoryProvider().also { imConvoRepoProvider = it }
                }).lazy().also { imConvoRepo = it }
            }
            // Emissions are observed on the IO scheduler. Each emission starts a fresh
            // fragment.assemble, so action runs again if the repository emits more than once.
            val observable = repository.observe(sessionInfo.conversationId).observeOn(IoScheduler.io())
            val onNext: (Any?) -> Unit = { _ ->
                fragment.assemble { assembler -> action(assembler) }
            }
            val disposable = RxSubscribeHelper.subscribe(
                observable,
                RxSubscribeHelper.defaultErrorHandler,
                RxSubscribeHelper.defaultCompleteHandler,
                onNext
            )
            // Kept in disposables so the subscription ends at the fragment's ON_DESTROY.
            disposables.add(disposable)
            return
        }
        fragment.assemble { action(it) }
    }
}
