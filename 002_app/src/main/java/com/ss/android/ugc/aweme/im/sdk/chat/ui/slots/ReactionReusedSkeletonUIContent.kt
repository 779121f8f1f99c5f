/*
 * Renders the reaction area of a chat bubble as one reusable skeleton slot. onViewCreated gathers
 * the bubble view holder, the chat context and its session info, the stub-backed reaction view, a
 * spacer and the chat-room abilities, and hands them all to one ReactionPanelOwner. Each later
 * bind forwards the message and its MessageReactionsState to that owner. The owner is built only
 * when the view holder, chat context and session info all resolve; otherwise reactionPanel stays
 * null and every bind skips it. unBind clears the owner's last state and sheet, so the next full
 * bind starts again from NoReactions.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import android.view.View
import android.widget.Space
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.model.SkeletonLayoutCellAbility
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.IMPendingReactionViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUIContentAssem
import helpers.AbilityLocator
import helpers.AssemVMFactories
import helpers.AssemVMLazies
import helpers.AssemVMScope
import app.ui.BubbleViewHolder
import app.ui.ChatContext
import helpers.ChatMessage2
import helpers.HierarchyDataLazy
import helpers.HierarchyDataProvider
import helpers.LazyFactory
import helpers.LazyStubView
import helpers.LazyValue
import helpers.PendingReactionVMDefaults
import helpers.ReactionClickHandler
import app.ui.ReactionPanelOwner
import helpers.ReactionSlotSpec
import helpers.ScopeLocator
import helpers.ViewStubHolder
import online.lihon.tiktok.R

public class ReactionReusedSkeletonUIContent : ReusedSkeletonUIContentAssem(ReactionSlotSpec.INSTANCE) {

    /**
     * Message most recently bound; set by each bind call and cleared in unBind.
     */
    private var currentBag: ChatMessage2? = null

    /**
     * Resolved lazily from the assem hierarchy; its session info must be present before the panel
     * can be built.
     */
    private val chatContext = HierarchyDataLazy<ChatContext>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, ChatContext::class.java, null)
    )

    private val viewHolderProvider = HierarchyDataLazy<BubbleViewHolder>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BubbleViewHolder::class.java, null)
    )

    /**
     * Built once per inflated view in onViewCreated and reused across binds; stays null if any
     * required lookup returned early.
     */
    private var reactionPanel: ReactionPanelOwner? = null

    /**
     * Looked up lazily on first use; a null result only skips registering the content view.
     */
    private val cellAbility: LazyValue<SkeletonLayoutCellAbility?> = LazyFactory.create {
        AbilityLocator.find(
            AbilityLocator.ownerOf(this),
            SkeletonLayoutCellAbility::class.java,
            null
        ) as? SkeletonLayoutCellAbility
    }

    /**
     * Pending-reaction view model keyed by its class and obtained through the assem VM scope; it
     * is passed into the panel.
     */
    private val pendingReactionViewModel: IMPendingReactionViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, IMPendingReactionViewModel::class),
        AssemVMScope.INSTANCE,
        AssemVMFactories.DEFAULT,
        { IMPendingReactionViewModel::class.java.name },
        PendingReactionVMDefaults.INITIAL_STATE,
        null,
        true
    )

    override fun onViewCreated(view: View) {
        // Each early return leaves reactionPanel null, which makes the bind methods no-ops for
        // this view.
        val viewHolder = viewHolderProvider.value ?: return
        val chatContext = chatContext.value ?: return
        val sessionInfo = chatContext.sessionInfo ?: return

        val context = inflatedViewOfId.context
        // The reaction view is inflated lazily from a stub found in the bubble view, not in this
        // slot's own inflated view.
        val reactionStub = ViewStubHolder.from(viewHolder.bubbleView, R.id.arq, null)
        val reactionView = LazyStubView(R.id.arp, reactionStub) { }
        cellAbility.value?.registerContentView(inflatedViewOfId)
        val contentView = inflatedViewOfId
        val space = viewHolder.bubbleView.findViewById<Space>(R.id.ozn)
        val isDissolvedGroup = sessionInfo.isDissolvedGroup()
        val viewModel = pendingReactionViewModel
        // Unlike the optional abilities below, a missing MessagePowerListAbility throws here
        // instead of building the panel without it.
        val powerListAbility = requireNotNull(
            AbilityLocator.find(AbilityLocator.ownerOf(this), MessagePowerListAbility::class.java, null)
        ) as MessagePowerListAbility
        // Optional: if the chat-room scope or this ability is missing, the panel receives null.
        val chatroomEventAbility = ScopeLocator.findScope(AbilityLocator.ownerOf(this), ChatRoomScope::class.java)
            ?.getAbility(ChatroomEventAbility::class.java) as? ChatroomEventAbility
        val clickHandler = ReactionClickHandler(this, reactionView, context, sessionInfo)
        val wallpaperAbility = ScopeLocator.findScope(AbilityLocator.ownerOf(this), ChatRoomScope::class.java)
            ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility

        reactionPanel = ReactionPanelOwner(
            context,
            contentView,
            reactionView,
            space,
            isDissolvedGroup,
            viewModel,
            powerListAbility,
            chatroomEventAbility,
            clickHandler,
            wallpaperAbility
        )
    }

    /**
     * Resetting lastState to null makes the next onBindState seed NoReactions before applying the
     * new state.
     */
    override fun unBind() {
        currentBag = null
        reactionPanel?.let {
            it.lastState = null
            it.reactionSheet = null
        }
    }

    override fun onBindState(bag: ChatMessage2, uiState: Any?) {
        // The slot expects MessageReactionsState; any other state type throws ClassCastException.
        val state = uiState as MessageReactionsState
        currentBag = bag
        reactionPanel?.let { reactionPanelNotNull ->
            if (reactionPanelNotNull.lastState == null || reactionPanelNotNull.lastState is MessageReactionsState.Hidden)
                reactionPanelNotNull.lastState = MessageReactionsState.NoReactions
            reactionPanelNotNull.updateState(bag, state)
        }
    }

    override fun onBindStateUpdate(bag: ChatMessage2, uiState: Any?, isPartial: Boolean) {
        val state = uiState as MessageReactionsState
        currentBag = bag
        // Partial updates skip the baseline reset and apply the state directly; full updates go
        // through onBindState.
        if (isPartial) {
            reactionPanel?.updateState(bag, state)
        } else {
            onBindState(bag, state)
        }
    }
}
