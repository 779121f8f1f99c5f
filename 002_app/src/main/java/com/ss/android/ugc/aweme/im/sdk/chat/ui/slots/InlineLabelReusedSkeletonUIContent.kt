/*
 * Shows an inline label under a chat message inside a reused skeleton slot, either as text or as a
 * stack of reader avatars, and records that certain labels were shown. bind takes a LabelState for
 * each message. Text states set the label and then run handleSlotAction. Read states go through
 * updateMemberLabel, which re-runs itself whenever the group member property changes. The hidden
 * state collapses the slot. A ViewSwitcher holds the text at child 0 and the avatars at child 1.
 * Flags kept on shared view models stop repeated binds from repeating side effects, and pendingJob
 * holds the subscription that rebinding and unBind dispose.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import X.AppDispatchers
import X.AssemSubscriptions
import X.AssemVMScope
import X.AssemVMStores
import X.AssemViewModels
import X.AvatarSize
import X.AvatarStackView
import X.ChatMessage
import X.CurrentUserProvider
import X.DependencyLookup
import X.DmSessionState
import X.GroupChatMembersProperty
import X.HiddenLabelState
import X.ImMessageStore
import X.IndependentAppBubbleRepository
import X.InlineLabelSlot
import X.LabelState
import X.LabelTextStyler
import X.PairStatsStore
import X.ReadLabelState
import X.SeenStatusEvents
import X.ServiceLocator
import X.SkeletonItemType
import X.SubscriptionConfigs
import X.SubscriptionHandle
import X.SupervisorLazy
import X.TextLabelState
import X.TitleDescriptor
import X.ViewHelpers
import X.WheeBubbleTailStore
import android.view.View
import android.widget.ViewSwitcher
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.messagelist.api.wheedmbadge.WheeDmBadgeMessageListViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.wheeexclusive.WheeExclusiveBubbleMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.assem.ReadStatusViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import com.ss.android.ugc.aweme.utils.ChatCustomizeMessageListViewModel
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class InlineLabelReusedSkeletonUIContent :
    ReusedSkeletonUISlotAssem(InlineLabelSlot) {

    /**
     * Set only when the bound root view is itself a ViewSwitcher; otherwise it stays null and
     * child switching is skipped.
     */
    var viewSwitcher: ViewSwitcher? = null
    var labelView: TuxTextView? = null
    var avatarStack: AvatarStackView? = null
    /**
     * The last state passed to bind, stored before any branch runs.
     */
    var currentSlot: LabelState? = null
    /**
     * Its shownMessageUuids set makes the read-status show report happen at most once per message
     * uuid.
     */
    private val readStatusViewModel: ReadStatusViewModel by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.resolveOwner(this, ReadStatusViewModel::class),
        AssemVMScope,
        AssemVMStores.DEFAULT,
        { ReadStatusViewModel::class.java.name },
        { it },
        null,
        true,
    )
    /**
     * Provides GroupChatMembersProperty, which updateMemberLabel subscribes to so the read label
     * refreshes.
     */
    private val groupChatVM: GroupChatVM by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.resolveOwner(this, GroupChatVM::class),
        AssemVMScope,
        AssemVMStores.DEFAULT,
        { GroupChatVM::class.java.name },
        { it },
        null,
        true,
    )
    /**
     * Holds the hasShownLabel flag that limits the customize-label side effects to one run per
     * view model.
     */
    private val chatCustomizeVM: ChatCustomizeMessageListViewModel by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.resolveOwner(this, ChatCustomizeMessageListViewModel::class),
        AssemVMScope,
        AssemVMStores.DEFAULT,
        { ChatCustomizeMessageListViewModel::class.java.name },
        { it },
        null,
        true,
    )
    /**
     * Holds the hasShownBadge flag that limits badge statistics to one run per view model.
     */
    private val wheeDmBadgeVM: WheeDmBadgeMessageListViewModel by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.resolveOwner(this, WheeDmBadgeMessageListViewModel::class),
        AssemVMScope,
        AssemVMStores.DEFAULT,
        { WheeDmBadgeMessageListViewModel::class.java.name },
        { it },
        null,
        true,
    )
    /**
     * Holds lastShownMessageUuid and bubbleKey, which are used for exclusive-bubble tail counting.
     */
    private val wheeExclusiveBubbleVM: WheeExclusiveBubbleMessageListViewModel by AssemViewModels.assemViewModelLazy(
        this,
        AssemViewModels.resolveOwner(this, WheeExclusiveBubbleMessageListViewModel::class),
        AssemVMScope,
        AssemVMStores.DEFAULT,
        { WheeExclusiveBubbleMessageListViewModel::class.java.name },
        { it },
        null,
        true,
    )
    /**
     * Resolved lazily; updateMemberLabel and handleSlotAction both return early when it yields no
     * DmSessionState.
     */
    val sessionState =
        SupervisorLazy(checkSupervisorPrepared(), DependencyLookup(this, DmSessionState::class.java, null))

    override fun layoutId() = R.layout.cuu

    /**
     * A null or unrecognised item matches none of the branches and throws, so callers must pass a
     * LabelState.
     */
    override fun bind(bag: ChatMessage, item: Any?) {
        val state = item as LabelState?
        pendingJob?.dispose()
        pendingJob = null
        currentSlot = state
        when (state) {
            is TextLabelState -> {
                val ctx = context
                if (ctx != null) {
                    // Text resolution needs a context; without one the old text remains, but the
                    // slot action still runs.
                    setLabelText(TitleDescriptor.resolveText(state.title, ctx))
                }
                handleSlotAction(bag, state.itemType)
            }
            is ReadLabelState -> {
                updateMemberLabel(bag, state)
                handleSlotAction(bag, SkeletonItemType.READ_STATUS)
            }
            HiddenLabelState -> {
                // 8 is View.GONE, so the slot takes no space.
                ViewHelpers.setVisibility(8, slotView())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun bindView(view: View) {
        viewSwitcher = if (view is ViewSwitcher) view else null
        labelView = view.findViewById<TuxTextView?>(R.id.kuh)?.also { LabelTextStyler.style(it) }
        avatarStack = view.findViewById(R.id.kuf)
        // A no-op listener makes the slot clickable, so taps on it are consumed here and not
        // passed on.
        ViewHelpers.setOnClickListener(View.OnClickListener { }, slotView())
    }

    /**
     * Picks the read label. With members {me, A, B, C} and readers {A, B}, two members have seen
     * the message, so an avatar stack with total 2 shows A and B. Readers {A, B, C} give the
     * all-seen text instead. An unknown conversation gives a count text using the number of
     * readers.
     */
    fun updateMemberLabel(bag: ChatMessage, readState: ReadLabelState) {
        val lastSeenIds = readState.readerIds
        // No readers means the slot is hidden and no member subscription is made.
        if (lastSeenIds.isEmpty()) {
            ViewHelpers.setVisibility(8, slotView())
            return
        }
        // Without a session this returns before subscribing, so the label does not refresh later.
        val session = sessionState.value as DmSessionState? ?: return
        val store = ServiceLocator.find(ImMessageStore)
        val conversation = store?.findConversation(session.sessionInfo.conversationId)
        val memberIds = conversation?.memberIds ?: emptyList()
        // Members of the conversation other than the current user
        val otherMemberIds = memberIds.filter { it != CurrentUserProvider.currentUserId() }.toSet()

        // With no member list to compare against, only the reader count can be shown.
        if (memberIds.isEmpty()) {
            val n = lastSeenIds.size
            setLabelText(String.format(slotView().resources.getString(2131836136), n.toString()))
        } else {
            val seenMembers = otherMemberIds.intersect(lastSeenIds)
            // If the only member is the current user, the set of other members is empty and
            // containsAll is true, so the all-seen text is used.
            if (seenMembers.containsAll(otherMemberIds)) {
                setLabelText(slotView().resources.getString(2131836133))
            } else {
                // When there is no avatar stack view, nothing is drawn and visibility is left as
                // it was.
                avatarStack?.apply {
                    // The total is the full seen count while at most four avatars are drawn; six
                    // seen members give a total of 6 with four faces.
                    setTotalCount(seenMembers.size)
                    setSize(AvatarSize.X_SMALL)
                    seenMembers.take(4).forEachIndexed { i, uid: Long ->
                        val contact = IMContactApi.get()
                            ?.getContactRepository()?.getContact(uid.toString(), null, "im_local_db")
                        // A missing contact or avatar URL passes an empty string for that
                        // position.
                        val avatarUrl = contact?.avatarThumb?.urlList?.firstOrNull() ?: ""
                        setAvatar(i, avatarUrl, "")
                    }
                    ViewHelpers.setVisibility(0, slotView())
                    // Child 1 holds the avatars; the check avoids a redundant switch.
                    viewSwitcher?.apply {
                        if (displayedChild != 1) displayedChild = 1
                    }
                }
            }
        }
        // The callback re-runs this method with the same message and state, which subscribes again
        // and replaces pendingJob.
        pendingJob = AssemSubscriptions.subscribe(
            this,
            groupChatVM,
            GroupChatMembersProperty,
            SubscriptionConfigs.create(),
            { updateMemberLabel(bag, readState) },
            4
        )
    }

    /**
     * The subscription handle that bind and unBind dispose.
     */
    var pendingJob: SubscriptionHandle? = null

    /**
     * Runs the once-only side effects for a shown label, guarded by flags on shared view models or
     * by message uuids.
     */
    fun handleSlotAction(
        bag: ChatMessage,
        q: SkeletonItemType,
    ) {
        val session = sessionState.value as DmSessionState? ?: return
        when (q) {
            SkeletonItemType.WHEE_DM_BADGE -> {
                val wheeVm = wheeDmBadgeVM
                // The flag lives on the shared view model, so rebinding the same or another slot
                // does not count the badge again.
                if (wheeVm.hasShownBadge) return
                wheeVm.hasShownBadge = true
                val convId = bag.conversationId
                // On the first sighting of a pair, the count is reset to 0 and a first-seen time
                // is stored, so the increment below leaves the count at 1.
                if (!PairStatsStore.hasSeenPair(convId)) {
                    PairStatsStore.storage().storeInt(PairStatsStore.countKey(convId), 0)
                    PairStatsStore.storage().storeLong(
                        "pair_${convId}_first_seen_ts",
                        System.currentTimeMillis()
                    )
                }
                PairStatsStore.storage().storeInt(
                    PairStatsStore.countKey(convId),
                    PairStatsStore.storage().getInt(PairStatsStore.countKey(convId), 0) + 1
                )
                // distinct_pairs is a comma-joined list; an existing "a" plus convId "b" becomes
                // "a,b".
                if (!PairStatsStore.isInDistinctPairs(convId)) {
                    val existing = PairStatsStore.storage().getString("distinct_pairs", null)
                    val updated = if (existing.isNullOrEmpty()) convId else "$existing,$convId"
                    PairStatsStore.storage().storeString("distinct_pairs", updated)
                }
                // global_count goes up by one per badge shown, across all conversations.
                PairStatsStore.storage().storeInt(
                    "global_count",
                    PairStatsStore.storage().getInt("global_count", 0) + 1
                )
                PairStatsStore.storage().storeLong(
                    "pair_${convId}_ts",
                    System.currentTimeMillis()
                )
                // Session persistence runs off the main thread on the default dispatcher, tied to
                // the slot's lifecycle.
                lifecycleScope.launch(AppDispatchers.DEFAULT) {
                    session.markWheeDmBadgeShown()
                }
            }
            SkeletonItemType.CUSTOMIZE_LABEL -> {
                val customizeVm = chatCustomizeVM
                if (customizeVm.hasShownLabel) return
                customizeVm.hasShownLabel = true
                IChatCustomizeHelper.get()?.markLabelOnLastMessageShown()
                lifecycleScope.launch(AppDispatchers.DEFAULT) {
                    session.markCustomizeLabelShown()
                }
            }
            SkeletonItemType.READ_STATUS -> {
                val rsVm = readStatusViewModel
                // add returns false when the uuid is already present, so each message is reported
                // once per view model.
                if (rsVm.shownMessageUuids.add(bag.uuid)) {
                    // Group chats send both the group report and the general report; one-to-one
                    // chats send only the general one.
                    if (session.sessionInfo.isGroupChat()) {
                        SeenStatusEvents.reportGroupShow(
                            session.sessionInfo.enterFromForMob,
                            bag.conversationId
                        )
                        SeenStatusEvents.reportShow(session.sessionInfo.enterFromForMob, session.sessionInfo)
                    } else {
                        SeenStatusEvents.reportShow(session.sessionInfo.enterFromForMob, session.sessionInfo)
                    }
                }
            }
            SkeletonItemType.WHEE_EXCLUSIVE_BUBBLE -> {
                val exVm = wheeExclusiveBubbleVM
                // Only the last uuid is compared, so alternating messages A, B, A are counted
                // three times.
                val isTailSeen = exVm.lastShownMessageUuid == bag.uuid
                if (!isTailSeen) {
                    exVm.lastShownMessageUuid = bag.uuid
                    val seenVid = exVm.bubbleKey
                    val seenSid = WheeBubbleTailStore.currentUserKey()
                    // The counter and timestamp are written only when both keys exist, the trimmed
                    // bubble key is non-empty and its config has frequency control; the session
                    // mark is launched regardless.
                    if (seenSid != null && seenVid != null) {
                        val vidNorm = seenVid.trim()
                        if (vidNorm.isNotEmpty()) {
                            val config = IndependentAppBubbleRepository.findItem(vidNorm)
                            if (config?.bubbleTailFrequencyControl != null) {
                                WheeBubbleTailStore.storage().storeInt(
                                    WheeBubbleTailStore.countKey(seenSid, vidNorm),
                                    WheeBubbleTailStore.storage().getInt(WheeBubbleTailStore.countKey(seenSid, vidNorm), 0) + 1
                                )
                                WheeBubbleTailStore.storage()
                                    .storeLong(
                                        WheeBubbleTailStore.timestampKey(seenSid, vidNorm),
                                        System.currentTimeMillis()
                                    )
                            }
                        }
                    }
                    lifecycleScope.launch(AppDispatchers.DEFAULT) {
                        session.markWheeExclusiveBubbleShown()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Empty text hides the slot; non-empty text shows it and switches to child 0, the text view.
     */
    fun setLabelText(txt: CharSequence) {
        labelView?.text = txt
        if (txt.isEmpty()) {
            ViewHelpers.setVisibility(8, slotView())
        } else {
            ViewHelpers.setVisibility(0, slotView())
            viewSwitcher?.apply { if (displayedChild != 0) displayedChild = 0 }
        }
    }

    /**
     * Releases the member subscription so a detached slot stops re-running updateMemberLabel.
     */
    override fun unBind() {
        pendingJob?.dispose()
        pendingJob = null
    }
}
