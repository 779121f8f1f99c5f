/*
 * Binds a group poll bubble to GroupPollsUpdateViewModel state that is keyed by message uuid. It
 * reports a card exposure once per message and turns option taps into pending votes plus a vote
 * request. onBind puts the poll into state, marks it visible if the view is already attached, and
 * subscribes so that poll changes invalidate the bubble. unBind and LJJI drop that subscription
 * and release the updater. onOptionClick needs a prior onBind for the same uuid. It then runs
 * analytics, checks the poll is active, ignores repeat taps, merges the server selection with
 * pending votes and launches sendVote.
 */
package com.ss.android.ugc.aweme.poll.message

import app.ui.AbilityFinder
import app.ui.AbilityHost
import app.ui.AbilityLazy
import app.ui.AssemBindable
import app.ui.AssemViewModels
import app.ui.ChatContext
import app.ui.ChatMergeAnalyticsDefault
import app.ui.Disposable
import app.ui.GroupPollItem
import app.ui.GroupPollsState
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MessageConverter
import app.ui.PollAnalytics
import app.ui.PollStatus
import app.ui.PollUpdater
import app.ui.PollVote
import app.ui.PollVoteType
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopeState
import app.ui.ServerTimeProvider
import app.ui.VMOwnerPolicies
import app.ui.VMScopeDefault
import app.ui.ViewHolder
import app.ui.ViewModelFactoryCache
import app.ui.selectSubscribe

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.poll.viewmodel.GroupPollsUpdateViewModel

import kotlin.Pair

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class GroupPollBubbleSlot : ReusedUISlotAssem<GroupPollBubbleSlot>(), AssemBindable, ScopeProvider {

    /**
     * The view model's state starts as an empty GroupPollsState and is keyed by the view model
     * class name.
     */
    val vm: GroupPollsUpdateViewModel by run {
        val viewModelClass = GroupPollsUpdateViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.storeOwner(this, viewModelClass),
            VMScopeDefault,
            VMOwnerPolicies.DEFAULT,
            { viewModelClass.java.name },
            { GroupPollsState() },
            null,
            true
        )
    }

    /**
     * Supplies the ChatContext whose session info feeds the analytics fields; if it is null, the
     * callers send empty strings.
     */
    val conversationLazy = AbilityLazy<ChatContext>(
        checkSupervisorPrepared(),
        AbilityFinder(this, ChatContext::class.java, null)
    )
    /**
     * Built only on first access; the release paths check isInitialized so they never create an
     * updater just to release it.
     */
    val updaterLazy: LazyValue<PollUpdater> = LazyFactory.create { PollUpdater(lifecycleOwner) }

    var boundItem: GroupPollItem? = null
    var boundUuid: String? = null
    var updateDisposable: Disposable? = null
    /**
     * Holds the uuid of the last exposure sent; unBind does not clear it, so rebinding the same
     * message sends no second exposure.
     */
    var lastUuid: String? = null
    var viewModelFactory: ViewModelFactoryCache? = null
    var abilityHost: AbilityHost? = null
    var scopeState: ScopeState? = null

    override fun dr() = R.layout.cpa
    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply {
        add(ChatRoomScope::class.java)
    }

    /**
     * Double-checked caching: the unlocked read gives the fast path, and the read again under the
     * lock stops two threads from each building a factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) return cached
        synchronized(this) {
            val current = viewModelFactory
            if (current == null) {
                val initializers = arrayOf<Any>(
                    GroupPollsUpdateViewModel::class.java,
                    { GroupPollsUpdateViewModel() }
                )
                return ViewModelFactoryCache(initializers, defaultFactory).also { viewModelFactory = it }
            }
            return current
        }
    }

    /**
     * onBind casts its argument to GroupPollItem, so a null or any other type passed here throws.
     */
    override fun dh(viewHolder: ViewHolder<*>?, payloads: MutableList<Any?>?) {
        onBind(viewHolder)
    }

    override fun Yc(item: Any?) {
    }

    override fun Qh() {
    }

    override fun bb(item: Any?): Boolean {
        return true
    }

    override fun checkParentScope() {
        ScopeChecker.enforceParentScope(this,
            ChatRoomScope::class.java
        )
    }

    /**
     * Every attach tries an exposure, which reportPollCardExposure dedupes; detaching does
     * nothing, and the poll is marked invisible only in unBind.
     */
    override fun onViewCreated(view: View) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewDetachedFromWindow(v: View) {
            }

            override fun onViewAttachedToWindow(v: View) {
                reportPollCardExposure()
                boundUuid?.let { vm.setPollVisible(it, true) }
            }
        })
    }

    fun isConversationSupported(): Boolean {
        // Returns false when any link in the chain from the bound item to the conversation id is
        // null.
        val conversationId = boundItem?.content()?.source?.message?.getConversationId() ?: return false
        return ChatMergeAnalyticsDefault.isGroupPollSupported(conversationId)
    }

    override fun onBind(item: Any?) {
        val bubbleItem = item as GroupPollItem
        val message = MessageConverter.toMessage(bubbleItem)
        val uuid = message.getUuid()

        // When pollData() is null the method returns before anything is stored or subscribed, so
        // the earlier bound fields stay as they were.
        val poll = bubbleItem.pollData() ?: return

        boundUuid = uuid
        boundItem = bubbleItem
        val model = vm
        model.setState { withPoll(uuid, poll) }

        // Covers a bubble that is already attached when bound, since the attach listener will not
        // fire for it.
        if (LJJIZ().isAttachedToWindow) {
            reportPollCardExposure()
            vm.setPollVisible(uuid, true)
        }

        // Disposes the earlier subscription first, so each slot holds at most one.
        updateDisposable?.dispose()
        updateDisposable = selectSubscribe(vm, GroupPollsState::polls) { polls ->
            polls[uuid]?.let { LJJIZ().invalidate() }
        }
    }

    override fun unBind() {
        // Clears visibility before boundUuid is cleared below, because that call needs the uuid.
        boundUuid?.let { vm.setPollVisible(it, false) }
        updateDisposable?.dispose()
        updateDisposable = null
        boundUuid = null
        boundItem = null
        if (updaterLazy.isInitialized()) {
            updaterLazy.value.release()
        }
    }

    /**
     * Releases the subscription and updater like unBind, but leaves the bound fields and the
     * visibility flag as they are.
     */
    override fun LJJI() {
        updateDisposable?.dispose()
        updateDisposable = null
        if (updaterLazy.isInitialized()) {
            updaterLazy.value.release()
        }
    }

    /**
     * 曝光 poll_card 事件，同一条消息只上报一次。
     */
    fun reportPollCardExposure() {
        val item = boundItem ?: return
        val poll = item.pollData() ?: return
        val uuid = item.content().source.message.getUuid()

        // A second call for the same uuid, for example on re-attach, returns here.
        if (lastUuid == uuid) return
        lastUuid = uuid

        val sessionInfo = conversationLazy.value?.run { sessionInfo }

        PollAnalytics.reportCardShow(
            item.content().source.message,
            poll,
            "poll_card",
            sessionInfo?.enterFromForMob ?: "",
            sessionInfo?.enterMethod ?: ""
        )
    }

    fun getSelectedIds(uuid: String): Set<Int> {
        // Reads ids from the merged poll in state; if there is no state entry for the uuid, the
        // result is empty.
        return (vm.getState_2() as GroupPollsState).polls[uuid]?.mergedPoll()?.options
            ?.filter { it.selected }
            ?.map { it.id }
            ?.toSet()
            ?: emptySet()
    }

    fun onOptionClick(pollId: Int, uuid: String) {
        if (boundUuid != uuid) return
        if (!isConversationSupported()) return

        // Haptic feedback plays only when the tapped option is not already selected.
        if (!getSelectedIds(uuid).contains(pollId)) {
            LJJIZ().performHapticFeedback(
                HapticFeedbackConstants.CONFIRM
            )
        }

        // The poll for analytics comes from localPoll in state, or else from the item; if both are
        // null, analytics is skipped but the vote logic below still runs.
        boundItem?.let { item ->
            val poll = (vm.getState_2() as GroupPollsState).polls[uuid]?.localPoll
                ?: item.pollData()
                ?: return@let
            val selectedIds = getSelectedIds(uuid)
            val isCurrentlySelected = selectedIds.contains(pollId)
            // For example, with nothing selected the type is "poll"; selected {1,2} and tap 1
            // gives "modify_reduce"; {1} and tap 1 gives "cancel"; {1} and tap 2 gives
            // "modify_add" for multi-select, otherwise "modify_switch".
            val voteType = when {
                selectedIds.isEmpty() -> "poll"
                isCurrentlySelected && selectedIds.size > 1 -> "modify_reduce"
                isCurrentlySelected -> "cancel"
                poll.multiSelect -> "modify_add"
                else -> "modify_switch"
            }
            PollAnalytics.reportCardClick(
                item.content().source.message,
                poll,
                "poll_card",
                conversationLazy.value?.sessionInfo?.enterFromForMob ?: "",
                conversationLazy.value?.sessionInfo?.enterMethod ?: "",
                voteType
            )
        }

        val model = vm
        val optionId = pollId.toLong()
        // These checks come after the analytics report, so a tap on a poll with no state entry or
        // a poll that is not active is still reported but sends no vote.
        val pollState = (model.getState_2() as GroupPollsState).polls[uuid] ?: return
        val currentPoll = pollState.poll
        if (currentPoll.status != PollStatus.ACTIVE) return

        val clickTime = ServerTimeProvider.get().getServerTimeMills()
        val clickKey = Pair(uuid, optionId)
        // Taps are tracked per (uuid, option): with the last tap at 10000, a tap at 10150 is
        // dropped and one at 10250 is accepted; the time is stored only for accepted taps.
        val lastClickTime = model.lastClickTimes[clickKey]
        // Ignore repeated clicks on the same option within 200 ms.
        if (clickTime - (lastClickTime ?: 0L) < 200L) return
        model.lastClickTimes[clickKey] = clickTime

        val pendingVotes = pollState.pendingVotes
        // Starts from the poll's own selection and applies pending votes in map order; for
        // example, server {3} with pending {3 off, 5 on} gives {5}.
        val mergedIds = GroupPollsUpdateViewModel.selectedOptionIds(currentPoll).toMutableSet()
        pendingVotes?.votes?.values?.forEach { vote ->
            if (vote.selected) {
                mergedIds.add(vote.id)
            } else {
                mergedIds.remove(vote.id)
            }
        }
        var selectedOptionIds: Set<Long> = mergedIds
        // For example, with {3,5} where 5 has a pending selected vote at time 900 and the poll's
        // voteTime is 500, only 5 is kept.
        if (!currentPoll.multiSelect && selectedOptionIds.size > 1) {
            // Single choice: keep only the most recently selected option.
            val latest = selectedOptionIds.maxByOrNull { id ->
                val vote = pendingVotes?.votes?.get(id)
                if (vote != null && vote.selected) vote.time else currentPoll.voteTime
            }
            selectedOptionIds = if (latest != null) setOf(latest) else emptySet()
        }

        val isSelected = selectedOptionIds.contains(optionId)
        val voteAction = if (isSelected) PollVoteType.CANCEL else PollVoteType.SET
        // Copies the pending votes in insertion order and overwrites entries, so earlier pending
        // votes for other options survive.
        val votes: HashMap<Long, PollVote> = LinkedHashMap(pendingVotes?.votes ?: emptyMap())
        if (isSelected) {
            votes[optionId] = PollVote(optionId, false, clickTime)
        } else if (currentPoll.multiSelect) {
            votes[optionId] = PollVote(optionId, true, clickTime)
        } else {
            // In a single-choice switch, every other selected option gets a deselect vote with the
            // same click time; selected {3} and tap 5 gives {3 off, 5 on}.
            for (id in selectedOptionIds - optionId) {
                votes[id] = PollVote(id, false, clickTime)
            }
            votes[optionId] = PollVote(optionId, true, clickTime)
        }
        // State is updated before sendVote is launched in the view model scope, so the bubble
        // shows the pending choice while the request runs.
        model.setState { withPendingVotes(uuid, votes) }
        model.assemVMScope.launch {
            model.sendVote(currentPoll, uuid, clickTime, optionId, voteAction)
        }
    }
}
