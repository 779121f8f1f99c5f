/*
 * Supplies a chat room's dependencies: it lazily creates view models, resolves session info and
 * report parameters, and hands them to the ChatRoomScope of an AbilityHost as abilities.
 * bindAbilities and unbindAbilities pass the same thirteen object/type pairs in the same order,
 * and reading each view-model property there creates it on first access. Session info and chat
 * params come from one-shot lazies when DepAssemSettings.mode is negative, and from nullable cache
 * fields otherwise. The getDefaultViewModelProviderFactory override wraps the default factory in a
 * ViewModelFactoryCache that holds setup lambdas for three view-model classes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat

import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityFinder
import app.ui.AbilityHost
import app.ui.AbilityLazy
import app.ui.ActionBarAbility
import app.ui.AlbumUpdateGuidePresenter
import app.ui.ArgsProvider
import app.ui.AssemHost
import app.ui.AssemLifecycleBinder
import app.ui.AssemVMScope
import app.ui.ChatContext
import app.ui.ChatParams
import app.ui.ChatParamsAbility
import app.ui.ChatRoomCameraAbility
import app.ui.DepAssemSettings
import app.ui.HostRef
import app.ui.HostViewModelLazy
import app.ui.IIMDepAssem
import app.ui.MarginHolder
import app.ui.MessageSlotIds
import app.ui.ReplyStateAbility
import app.ui.SendMessageAbility
import app.ui.SlotConfig2
import app.ui.TypingRecommendationAbility
import app.ui.VMStoreOwners
import app.ui.ViewModelFactoryCache
import app.ui.abilityScope
import app.ui.assemScope
import app.ui.assemVMLazy
import app.ui.getEtGroupTypeById
import app.ui.resolveVMOwner
import app.ui.viewModelOwnerProvider

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.BaseWallpaperVM
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperController
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.viewmodel.ITypingRecommendationVM

/**
 * Implements both AssemHost, which supplies the view-model store and factory used below, and
 * IIMDepAssem, whose bind/unbind hooks are overridden at the end.
 */
class CommonChatDepAssem : AssemHost(), IIMDepAssem {

    // A negative mode resolves session info and chat params through lazies instead of the cached fields
    val baseDepMode = DepAssemSettings.mode

    // ─── Lazy abilities ──────────────────────────────────────────────
    val sessionStateLazy = AbilityLazy<ChatContext>(
        checkSupervisorPrepared(),
        AbilityFinder(this, ChatContext::class.java, null)
    )

    init {
        // Runs again once sessionStateLazy exists; the result is discarded here, while the
        // property initializer above passes it into AbilityLazy.
        checkSupervisorPrepared()
    }

    // ─── Cached properties ──────────────────────────────────────────
    var sessionInfoCache: SessionInfo? = null

    // ─── Lazy ViewModels ────────────────────────────────────────────
    val inputFieldVM: InputFieldVM by run {
        // Pattern shared by most view models here: the owner comes from resolveVMOwner, the store
        // key is the class name, the assem itself is the owner producer, no host creator is given,
        // and true is passed last.
        val vmClass = InputFieldVM::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }
    val chatroomCameraVM: ChatRoomCameraVM by run {
        val vmClass = ChatRoomCameraVM::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }
    val sendMessageVM: SendMessageVM by run {
        val vmClass = SendMessageVM::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }
    /**
     * Unlike the delegated properties, this keeps the HostViewModelLazy object itself, so callers
     * must read replyVMLazy.value, as bind and unbind do.
     */
    val replyVMLazy = run {
        val ownerProducer = { this }
        val vmClass = MessageReplyVM::class
        // Wrapped in a lambda so the store is read only when the view model is first created, not
        // during construction.
        val storeProducer = { ownerProducer().viewModelStore }
        // Resolves to the overridden getDefaultViewModelProviderFactory below, so this view model
        // is built through the ViewModelFactoryCache.
        val factoryProducer = { defaultViewModelProviderFactory }
        val lifecycleBinder = AssemLifecycleBinder(this, true, true)
        val hostRef = HostRef(this)
        HostViewModelLazy(
            vmClass,
            storeProducer,
            ArgsProvider(),
            viewModelOwnerProvider(),
            assemScope(),
            { this },
            factoryProducer,
            lifecycleBinder,
            hostRef,
        )
    }
    val actionBarVM: ActionBarViewModel by run {
        val vmClass = ActionBarViewModel::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }
    /**
     * Declared as an interface type; the factory's setup lambda for this class calls
     * setChatParamsMap with sessionInfo().
     */
    val typingRecommendationVM: ITypingRecommendationVM by run {
        val vmClass = ITypingRecommendationVM::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }
    /**
     * Non-null only in negative mode, which sessionInfo() depends on for its !! access. It falls
     * back to SessionInfo("") when ChatContext is not found or carries no session info.
     */
    val sessionInfoLazy: Lazy<SessionInfo>? = if (baseDepMode < 0) {
        lazy { sessionStateLazy.value?.sessionInfo ?: SessionInfo("") }
    } else {
        null
    }
    val panelStateVM: PanelStateViewModel by run {
        val vmClass = PanelStateViewModel::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }
    /**
     * The only delegated view model given a host creator, which returns this assem; the others
     * pass null.
     */
    val wallpaperVM: BaseWallpaperVM by run {
        val hostCreator = { this@CommonChatDepAssem }
        val vmClass = BaseWallpaperVM::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            hostCreator,
            true,
        )
    }
    /**
     * Created under the same negative-mode test as sessionInfoLazy, and it is non-null exactly
     * when chatParams() dereferences it.
     */
    val chatParamsLazy: Lazy<ChatParamsAbility>? = if (baseDepMode < 0) {
        lazy {
            // The conversation id is read once and reused for group_type; chat_type is an empty
            // string when no analytics instance exists or getChatType returns null.
            val conversationId = sessionInfo().conversationId
            ChatParams(
                mapOf(
                    "conversation_id" to conversationId,
                    "chat_type" to IIMChatRoomAnalytics.getAnalytics()?.getChatType(sessionInfo()).orEmpty(),
                    "group_type" to conversationId.getEtGroupTypeById(),
                )
            )
        }
    } else {
        null
    }
    val singleChatInputVM: SingleChatInputViewModel by run {
        val vmClass = SingleChatInputViewModel::class
        assemVMLazy(
            resolveVMOwner(vmClass),
            AssemVMScope.DEFAULT,
            VMStoreOwners.DEFAULT,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }

    /**
     * Filled only on the non-negative path of chatParams(); negative mode keeps its value in
     * chatParamsLazy instead.
     */
    var reportParamsCache: ChatParams? = null

    /**
     * With mode -1 every call returns the value memoized in sessionInfoLazy; with mode 0 the first
     * call resolves the value and stores it in sessionInfoCache, and later calls return that
     * stored instance.
     */
    fun sessionInfo(): SessionInfo {
        if (baseDepMode < 0) {
            return sessionInfoLazy!!.value
        } else {
            // The SessionInfo("") fallback is cached too, so a ChatContext that becomes available
            // later does not replace it on this path.
            return sessionInfoCache ?: (sessionStateLazy.value?.sessionInfo ?: SessionInfo("")).also {
                sessionInfoCache = it
            }
        }
    }

    /**
     * Builds the same three-key map as chatParamsLazy, so a change to the keys has to be made in
     * both places.
     */
    fun chatParams(): ChatParamsAbility {
        return if (baseDepMode < 0) {
            chatParamsLazy!!.value
        } else {
            reportParamsCache ?: run {
                val conversationId = sessionInfo().conversationId
                ChatParams(
                    mapOf(
                        "conversation_id" to conversationId,
                        "chat_type" to IIMChatRoomAnalytics.getAnalytics()?.getChatType(sessionInfo()).orEmpty(),
                        "group_type" to conversationId.getEtGroupTypeById(),
                    )
                ).apply {
                    // Caching here means bindAbilities and unbindAbilities receive the same
                    // ChatParams instance.
                    reportParamsCache = this
                }
            }
        }
    }

    var providerFactory: ViewModelFactoryCache? = null

    /**
     * The super factory is fetched on every call, even when a cached wrapper is returned.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val originalFactory = super.getDefaultViewModelProviderFactory()
        // The lock-free read returns the cached wrapper quickly; the second check inside
        // synchronized(this) stops two threads from each building one.
        return providerFactory ?: synchronized(this) {
            // The array alternates a class and a lambda: three pairs, each lambda casting its
            // argument to the paired class before configuring it.
            providerFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(
                    ActionBarViewModel::class.java, { patchVM: Any ->
                        ActionBarUtils.setupViewModel(patchVM as ActionBarViewModel)
                    },
                    ITypingRecommendationVM::class.java, { patchVM: Any ->
                        (patchVM as ITypingRecommendationVM).setChatParamsMap(sessionInfo())
                        // Makes the lambda's result Unit whatever setChatParamsMap returns.
                        Unit
                    },
                    SingleChatInputViewModel::class.java, { vm: Any ->
                        (vm as SingleChatInputViewModel).attachBlockStatusManager(this)
                    }
                ),
                originalFactory
            ).also { providerFactory = it }
        }
    }

    /**
     * Mirrors bindAbilities pair for pair; reading a view model that was never used creates it
     * here.
     */
    override fun unbindAbilities(host: AbilityHost) {
        host.abilityScope(ChatRoomScope::class.java).apply {
            unbindAbility(actionBarVM, ActionBarAbility::class.java)
            // Both modes memoize the SessionInfo, so this is the same instance that was bound.
            unbindAbility(sessionInfo(), SessionInfo::class.java)
            unbindAbility(inputFieldVM, IInputFieldAbility::class.java)
            unbindAbility(singleChatInputVM.albumUpdateGuidePresenter(), AlbumUpdateGuidePresenter::class.java)
            // The wallpaper view model is passed under two ability types, and both are released
            // here.
            unbindAbility(wallpaperVM, IChatWallpaperAbility::class.java)
            unbindAbility(wallpaperVM, IChatWallpaperController::class.java)
            unbindAbility(chatParams(), ChatParamsAbility::class.java)
            // A constant slot configuration rather than a view model.
            unbindAbility(MessageSlotIds.DEFAULT, SlotConfig2::class.java)

            unbindAbility(chatroomCameraVM, ChatRoomCameraAbility::class.java)
            // Reads through the lazy holder, because this property is not delegated.
            unbindAbility(replyVMLazy.value, ReplyStateAbility::class.java)
            unbindAbility(sendMessageVM, SendMessageAbility::class.java)
            unbindAbility(panelStateVM, MarginHolder::class.java)
            unbindAbility(typingRecommendationVM, TypingRecommendationAbility::class.java)
        }
    }

    /**
     * Reads every property listed, so all these view models and both parameter objects exist once
     * this has run.
     */
    override fun bindAbilities(host: AbilityHost) {
        host.abilityScope(ChatRoomScope::class.java).apply {
            bindAbility(actionBarVM, ActionBarAbility::class.java)
            bindAbility(sessionInfo(), SessionInfo::class.java)
            bindAbility(inputFieldVM, IInputFieldAbility::class.java)
            bindAbility(singleChatInputVM.albumUpdateGuidePresenter(), AlbumUpdateGuidePresenter::class.java)
            bindAbility(wallpaperVM, IChatWallpaperAbility::class.java)
            bindAbility(wallpaperVM, IChatWallpaperController::class.java)
            // In non-negative mode this first call fills reportParamsCache.
            bindAbility(chatParams(), ChatParamsAbility::class.java)
            bindAbility(MessageSlotIds.DEFAULT, SlotConfig2::class.java)

            bindAbility(chatroomCameraVM, ChatRoomCameraAbility::class.java)
            // Same .value read as in unbindAbilities, which yields the same MessageReplyVM once
            // created.
            bindAbility(replyVMLazy.value, ReplyStateAbility::class.java)
            bindAbility(sendMessageVM, SendMessageAbility::class.java)
            bindAbility(panelStateVM, MarginHolder::class.java)
            bindAbility(typingRecommendationVM, TypingRecommendationAbility::class.java)
        }
    }
}
