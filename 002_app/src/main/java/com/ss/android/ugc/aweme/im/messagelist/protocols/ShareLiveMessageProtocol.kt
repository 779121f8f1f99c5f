/*
 * Builds the message-list cells for shared live-room messages and decides which card state each
 * one shows. For each message it parses the JSON content into a ShareLiveInfo, then combines it
 * with the LiveCardViewModel caches in buildCardModel to get a loading, error, notice or full card
 * state. Chat events ask the view model to sync each owner's room, and those syncs fill the caches
 * that buildCardModel reads. onParentSet registers the protocol under two protocol types, removes
 * both on ON_DESTROY, and starts room-update observation. attachAbility and detachAbility bind and
 * unbind the protocol as LiveMessageAbility in the ChatRoomScope.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityHosts
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.ActionCell
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.CellCallback
import app.ui.ChatEvent
import app.ui.ChatMessage
import app.ui.ChatMessagesEvent
import app.ui.ChatPendingEvent
import app.ui.ChatRefreshEvent
import app.ui.DefaultVMScope
import app.ui.KeyedText
import app.ui.LiteralText
import app.ui.LiveIsLoading
import app.ui.LiveMessageAbility
import app.ui.MessageCellModel
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.OnLoadNewerEvent
import app.ui.OnLoadOlderEvent
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter
import app.ui.ProtocolRegistry
import app.ui.ProtocolThread
import app.ui.ReplyEvent
import app.ui.ScopeProvider
import app.ui.ShapeStyleFactory
import app.ui.ShareLiveCard
import app.ui.ShareLiveError
import app.ui.ShareLiveInfo
import app.ui.ShareLiveInitialState
import app.ui.ShareLiveJoinAction
import app.ui.ShareLiveNotice
import app.ui.ShareLiveReceiveModel
import app.ui.ShareLiveSendModel
import app.ui.ShareLiveState
import app.ui.ShareLiveStatus
import app.ui.ShareLiveUtils
import app.ui.TextWithArgs
import app.ui.ValueHolder
import app.ui.VMArgumentProviders
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
import kotlinx.coroutines.launch

class ShareLiveMessageProtocol : AssemHost(), SkeletonMessageListProtocol, LiveMessageAbility,
    IMessageEventProtocol, AbilityBinder, ScopeProvider {

    @Volatile
    private var eventAbility: ChatroomEventAbility? = null

    private var abilityHost: AbilityHost? = null

    /**
     * Cached together with abilityHost by the chatroomEventAbility getter. A failed scope lookup
     * stores null here, so the next call searches again but reuses the cached host.
     */
    private var chatRoomScope: AbilityScope? = null

    /**
     * Self-reference passed to bindAbility and unbindAbility so both calls use the same object.
     */
    val protocol: ShareLiveMessageProtocol = this

    override val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, ShareLiveSendModel>> =
        ShareLiveCardSendPowerCell::class.java

    override val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, ShareLiveReceiveModel>> =
        ShareLiveCardReceivePowerCell::class.java

    /**
     * The protocol claims only messages whose type is in this two-value set.
     */
    override val msgHandlerCheck: MsgHandlerCheck =
        MessageTypeSet(intArrayOf(21, 1021))

    override val interceptOrdering: MessageListProtocolEnum =
        MessageListProtocolEnum.LIVE_CARD

    /**
     * Scoped to this protocol and started from ShareLiveInitialState. It holds the disabled flag,
     * the per-owner synced flags, the invite status cache and the room struct cache that
     * buildCardModel and onChatEvent read.
     */
    private val liveCardViewModel: LiveCardViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, LiveCardViewModel::class),
        DefaultVMScope,
        VMArgumentProviders.empty,
        { LiveCardViewModel::class.java.name },
        ShareLiveInitialState,
        null,
        true
    )

    /**
     * Runs the chatroomEventAbility getter once, on first access, and keeps that result even if it
     * is null.
     */
    private val eventAbilityLazy: Lazy<ChatroomEventAbility?> = lazy { chatroomEventAbility }

    /**
     * Resolves the chat room's event ability, caching the ability host and the chat room scope.
     */
    val chatroomEventAbility: ChatroomEventAbility?
        get() {
            var scope = chatRoomScope
            if (scope == null) {
                var host = abilityHost
                if (host == null) {
                    host = AbilityLocator.findAbilityHost(this)
                    abilityHost = host
                }
                // Searches only for ChatRoomScope. If none is found, the getter returns null
                // without touching the ability.
                scope = AbilityLocator.findScope(host, arrayOf(ChatRoomScope::class.java))
                chatRoomScope = scope
                if (scope == null) {
                    return null
                }
            }
            // The ability is passed through checkAbility before it is returned, whether or not it
            // is null.
            val ability = scope.getAbility(ChatroomEventAbility::class.java) as ChatroomEventAbility?
            AbilityLocator.checkAbility(ability, ChatroomEventAbility::class.java)
            return ability
        }

    override fun createAdapter(lazyValue: Lazy<*>): ProtocolAdapter =
        ProtocolAdapter(this, lazyValue)

    /**
     * Neither direction supplies a data source; cells are built through createReceiveCell and
     * createSendCell instead.
     */
    override val receiveDataSource: PowerCellDataSource<ShareLiveReceiveModel>?
        get() = null

    override val sendDataSource: PowerCellDataSource<ShareLiveSendModel>?
        get() = null

    override fun createReceiveCell(
        messages: List<*>,
        msg: ChatMessage,
        position: Int,
        cellCallback: CellCallback?
    ): MessageCellModel {
        // Parsed once and used for both the model's info and the card state. If the content is not
        // ShareLiveContent this is null, and buildCardModel then yields LiveIsLoading.
        val parseInfo = parseShareLiveInfo(msg)
        // The receive and send paths differ only in the model class and the flag passed to
        // createStyle, false here and true in createSendCell.
        return ShareLiveReceiveModel(
            cellCallback,
            ShapeStyleFactory.createStyle(false),
            parseInfo,
            buildCardModel(msg, parseInfo)
        )
    }

    override fun createSendCell(
        messages: List<*>,
        msg: ChatMessage,
        position: Int,
        cellCallback: CellCallback?
    ): MessageCellModel {
        val parseInfo = parseShareLiveInfo(msg)
        return ShareLiveSendModel(
            cellCallback,
            ShapeStyleFactory.createStyle(true),
            parseInfo,
            buildCardModel(msg, parseInfo)
        )
    }

    /**
     * Checks are made in a fixed order, and the first match wins: live disabled gives an error, an
     * unsynced owner gives loading, a cached invite status gives a notice, and a missing room
     * struct gives an error. After that come the multi-guest cards, then the subscriber-only,
     * play-together and default cards. Content, info and roomId must all be non-null; otherwise
     * the method falls through to the loading state at the end.
     */
    fun buildCardModel(
        msg: ChatMessage,
        shareLiveInfo: ShareLiveInfo?
    ): ShareLiveState {
        val shareContent = getOrParseJsonContent(msg, ShareLiveContent::class.java) as? ShareLiveContent
        if (shareContent != null && shareLiveInfo != null && shareLiveInfo.roomId != null) {
            val liveCardVM = liveCardViewModel
            // A missing owner id becomes an empty string, and that string is the key for every
            // cache lookup below.
            val ownerId = shareLiveInfo.roomOwnerId ?: ""
            if (liveCardVM.isLiveDisabled()) {
                return ShareLiveError(
                    TextWithArgs(2131831698, null),
                    null,
                    liveCardVM.isOwnerFollowed(ownerId, shareContent.roomSecOwnerId)
                )
            }
            // Until the room of this owner has been synced, the card keeps its plain form.
            if (liveCardVM.getSyncedRoomFlags()[ownerId] != false) {
                return LiveIsLoading(shareContent.shareLiveIntent)
            }
            // A null status falls through to the room struct. Every listed status returns a
            // notice, and two pairs of statuses share one text.
            when (liveCardVM.getInviteCache()[ownerId]) {
                null -> Unit
                ShareLiveStatus.ROOM_ENDED -> return ShareLiveNotice(TextWithArgs(2131843691, null))
                ShareLiveStatus.ROOM_BANNED -> return ShareLiveNotice(TextWithArgs(2131852833, null))
                ShareLiveStatus.AGE_RESTRICTED -> return ShareLiveNotice(TextWithArgs(2131842007, null))
                ShareLiveStatus.REGION_RESTRICTED,
                ShareLiveStatus.DEVICE_RESTRICTED -> return ShareLiveNotice(TextWithArgs(2131848042, null))
                ShareLiveStatus.SUBSCRIBER_ONLY -> return ShareLiveNotice(TextWithArgs(2131833311, null))
                ShareLiveStatus.PRIVATE_ROOM,
                ShareLiveStatus.FRIENDS_ONLY -> return ShareLiveNotice(TextWithArgs(2131833309, null))
            }
            // Without a cached room struct for the owner, the result is an error that still
            // carries the share intent and the follow state.
            val struct = liveCardVM.getRoomStructCache()[ownerId]
                ?: return ShareLiveError(
                    TextWithArgs(2131849476, null),
                    shareContent.shareLiveIntent,
                    liveCardVM.isOwnerFollowed(ownerId, shareContent.roomSecOwnerId)
                )
            if (ShareLiveUtils.isMultiGuestInvite(shareContent)) {
                val feature = LiveFeature.instance()
                if (feature != null && feature.isMultiGuestEnabled()) {
                    // The intent string picks the key for the extra action button, and the
                    // fallback lambda returns the key itself. For example,
                    // "multi_guest_invite_guest_invite_friend" gives "pm_mt_request_btn", and any
                    // other multi-guest intent gives "ttlive_multiGuest_joinMG_btn".
                    val bindAction = if (shareContent.shareLiveIntent == "multi_guest_invite_guest_invite_friend") {
                        "pm_mt_request_btn"
                    } else {
                        "ttlive_multiGuest_joinMG_btn"
                    }
                    return ShareLiveCard(
                        KeyedText("ttlive_mg_inviteCard_LiveInvite") { "" },
                        ActionCell(KeyedText("ttlive_topLive_hangout_btn_join") { "" }),
                        ValueHolder(struct.roomStructConstructor()),
                        LiveCardViewModel.pickShareCover(struct, shareContent),
                        shareContent.shareLiveIntent,
                        ActionCell(KeyedText(bindAction) { bindAction })
                    )
                }
                // Reached when LiveFeature has no instance or multi-guest is disabled. The card
                // then uses other text keys and has no extra action cell.
                return ShareLiveCard(
                    KeyedText("pm_mt_multi_invite_badge") { "" },
                    ActionCell(KeyedText("pm_mt_multi_invite_joinfriendasguest") { "" }),
                    ValueHolder(struct.roomStructConstructor()),
                    LiveCardViewModel.pickShareCover(struct, shareContent),
                    shareContent.shareLiveIntent
                )
            }
            return when {
                // Subscriber-only rooms are checked before the play-together intent, so a
                // subscriber-only room shows this card whatever the intent is.
                struct.liveSubOnlyEnable -> {
                    ShareLiveCard(
                        TextWithArgs(2131858838, null),
                        ShareLiveJoinAction,
                        ValueHolder(struct.roomStructConstructor()),
                        LiveCardViewModel.pickShareCover(struct, shareContent),
                        clickAction = ValueHolder {
                            // Clicking asks the view model to sync this owner's room again, which
                            // refreshes the caches that the next buildCardModel call reads.
                            liveCardVM.syncLiveRoomById(ownerId, shareContent.roomSecOwnerId)
                        }
                    )
                }
                // The invite text is built from both the content and the message, with the flag
                // set to true.
                shareContent.shareLiveIntent == "play_together_invite" -> {
                    ShareLiveCard(
                        TextWithArgs(2131849473, null),
                        ActionCell(
                            LiteralText(ShareLiveUtils.buildInviteText(shareContent, msg, true), listOf(""))
                        ),
                        ValueHolder(struct.roomStructConstructor()),
                        LiveCardViewModel.pickShareCover(struct, shareContent)
                    )
                }
                else -> {
                    ShareLiveCard(
                        TextWithArgs(2131849473, null),
                        ShareLiveJoinAction,
                        ValueHolder(struct.roomStructConstructor()),
                        LiveCardViewModel.pickShareCover(struct, shareContent)
                    )
                }
            }
        }
        // Reached when content, info or roomId is missing. The intent is null when the content
        // itself could not be parsed.
        return LiveIsLoading(shareContent?.shareLiveIntent)
    }

    /**
     * Returning false here declines every event through this suspend check, whatever onChatEvent
     * does.
     */
    override suspend fun shouldHandle(event: ChatEvent): Boolean {
        return false
    }

    override fun checkParentScope() {
        AbilityLocator.checkParentScope(this, arrayOf(ChatRoomScope::class.java))
    }

    /**
     * Turns chat events into room syncs so the caches are filled before cards are built. Nothing
     * is synced while live is disabled.
     */
    override fun onChatEvent(event: ChatEvent) {
        val liveCardViewModel = liveCardViewModel
        if (liveCardViewModel.isLiveDisabled()) {
            return
        }
        // Each list event syncs once per message whose share owner parses. For example, a
        // ChatMessagesEvent with three messages, only one of them a live share, makes one sync
        // call. ReplyEvent checks its single message, and other event types are ignored.
        when (event) {
            is ChatPendingEvent -> {
                for (msg in event.messages) {
                    LiveCardViewModel.parseShareOwner(msg)?.let {
                        // The pair's first value fills the owner-id argument and the second the
                        // sec-owner-id argument, matching the call in the card click action.
                        liveCardViewModel.syncLiveRoomById(it.first, it.second)
                    }
                }
            }
            is ChatMessagesEvent -> {
                for (msg in event.messages) {
                    LiveCardViewModel.parseShareOwner(msg)?.let {
                        liveCardViewModel.syncLiveRoomById(it.first, it.second)
                    }
                }
            }
            is OnLoadNewerEvent -> {
                for (msg in event.messages) {
                    LiveCardViewModel.parseShareOwner(msg)?.let {
                        liveCardViewModel.syncLiveRoomById(it.first, it.second)
                    }
                }
            }
            is OnLoadOlderEvent -> {
                for (msg in event.messages) {
                    LiveCardViewModel.parseShareOwner(msg)?.let {
                        liveCardViewModel.syncLiveRoomById(it.first, it.second)
                    }
                }
            }
            is ChatRefreshEvent -> {
                for (msg in event.messages) {
                    LiveCardViewModel.parseShareOwner(msg)?.let {
                        liveCardViewModel.syncLiveRoomById(it.first, it.second)
                    }
                }
            }
            is ReplyEvent -> {
                LiveCardViewModel.parseShareOwner(event.message)?.let {
                    liveCardViewModel.syncLiveRoomById(it.first, it.second)
                }
            }
        }
    }

    /**
     * Asks for this protocol to run on the worker thread.
     */
    override fun getThread(): ProtocolThread {
        return ProtocolThread.WORKER
    }

    override val isEnabled: Boolean
        get() = true

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * A new list with ChatRoomScope is built on every access.
     */
    override val parentScopes: List<Class<*>>
        get() = ArrayList<Class<*>>().apply { add(ChatRoomScope::class.java) }

    override fun attachAbility(ti: AbilityHost) {
        // requireScope is used here rather than the nullable findScope used by the getter.
        AbilityLocator.requireScope(ti, arrayOf(ChatRoomScope::class.java))
            .bindAbility(protocol, LiveMessageAbility::class.java)
    }

    override fun detachAbility(ti: AbilityHost) {
        AbilityLocator.requireScope(ti, arrayOf(ChatRoomScope::class.java))
            .unbindAbility(protocol, LiveMessageAbility::class.java)
    }

    /**
     * Items pass through unchanged and in the same order.
     */
    override fun intercept(input: List<Any>): List<Any> {
        return input
    }

    override fun onParentSet() {
        super.onParentSet()
        // Each protocol is registered on the ability host and removed again when the lifecycle is destroyed.
        val skeletonHost = AbilityHosts.of(this)
        // The one-element list registers this protocol as a SkeletonMessageListProtocol on the
        // host.
        ProtocolRegistry.register(
            skeletonHost,
            SkeletonMessageListProtocol::class.java,
            arrayOf<SkeletonMessageListProtocol>(this).asList()
        )
        // If lifecycle is null, no observer is added and this registration is never removed on
        // destroy.
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(
                        skeletonHost,
                        SkeletonMessageListProtocol::class.java,
                        this@ShareLiveMessageProtocol
                    )
                }
            }
        })
        val eventHost = AbilityHosts.of(this)
        // This is the same kind of registration for IMessageEventProtocol, with its own removal on
        // ON_DESTROY.
        ProtocolRegistry.register(
            eventHost,
            IMessageEventProtocol::class.java,
            arrayOf<IMessageEventProtocol>(this).asList()
        )
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(
                        eventHost,
                        IMessageEventProtocol::class.java,
                        this@ShareLiveMessageProtocol
                    )
                }
            }
        })
        // Launched in lifecycleScope, so observation ends when the lifecycle is destroyed.
        lifecycleScope.launch {
            liveCardViewModel.observeRoomUpdates(this@ShareLiveMessageProtocol)
        }
    }

    companion object {
        @JvmStatic
        fun parseShareLiveInfo(msg: ChatMessage): ShareLiveInfo? {
            val shareContent = getOrParseJsonContent(msg, ShareLiveContent::class.java) as? ShareLiveContent
                ?: return null
            return ShareLiveInfo(
                shareContent.roomId,
                shareContent.roomOwnerId,
                shareContent.roomSecOwnerId,
                shareContent.roomOwnerName,
                shareContent.roomOwnerAvatar,
                shareContent.roomCover
            )
        }
    }
}
