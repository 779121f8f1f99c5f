package com.ss.android.ugc.aweme.story.feed.immersive.vm

import app.ui.AwemeUtils
import app.ui.BubbleEvent
import app.ui.BusSubscribe
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DiggEvent
import app.ui.Dispatchers2
import app.ui.EntranceState
import app.ui.EventBusRegistry
import app.ui.FeatureFlags52
import app.ui.FeedCallback2
import app.ui.FragmentUtils3
import app.ui.InsertUsersJob
import app.ui.InteractionJob
import app.ui.InteractionUserUpdater
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.OperatorHolder
import app.ui.ScopeHandle
import app.ui.StoryInteractionCache
import app.ui.StoryMediator
import app.ui.StoryOperator
import app.ui.ViewModelLazy3
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS217S0300000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import org.greenrobot.eventbus.ThreadMode

class StoryViewerEntranceViewModel : FeedBaseViewModel<EntranceState>() {
    var scopeInstance: ScopeHandle? = null
    val scopeMode: Int = FeatureFlags52.scopeMode

    // A negative mode selects a lazily created scope instead of the cached instance.
    val scopeLazy: LazyValue? = if (scopeMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(389)) else null
    val mediatorVm = ViewModelLazy3(this, StoryMediator::class)

    init {
        EventBusRegistry.register(this)
    }

    fun refreshInsertUsers(g: EntranceState, params: VideoItemParams) {
        if (AwemeUtils.isUnavailable(params.aweme)) {
            return
        }
        if (AwemeUtils.isRestricted(params.aweme)) {
            return
        }

        val parentId = params.aweme?.aid.orEmpty()
        val aweme = params.aweme
        val insertUsers = params.baseFeedPageParams?.param?.storyInsertUserWrapper?.insertUsers
        val isCurrent = FragmentUtils3.isFragmentShown(params.fragment)

        CoroutineLauncher.launch(scope(), null, null, InsertUsersJob(this, parentId, aweme, insertUsers, isCurrent, null), 3)
    }

    fun loadInteraction(aweme: Aweme?) {
        val key = aweme?.aid.orEmpty()

        val feedback = StoryInteractionCache.instance?.get(key)
            ?: return

        applyInteractionUsers(aweme, feedback)
    }

    fun applyInteractionUsers(aweme: Aweme?, f: FeedCallback2?) {
        CoroutineLauncher.launch(scope(), null, null, InteractionJob(f, null), 3)

        val users = f?.interactionUserList
        if (users != null) {
            val total = users.mapNotNull { it.user }.distinctBy { it.uid }
            setState(AwS217S0300000_26_I1(aweme, f, total, 15))
            return
        }
        setState(AwS391S0200000_26_I1(aweme, f, 87))
    }

    fun scope(): ScopeHandle {
        if (scopeMode < 0) {
            return scopeLazy!!.value as ScopeHandle
        }
        var scope = scopeInstance
        if (scope == null) {
            scope = CoroutineScopeFactory.create(Dispatchers2.io)
            scopeInstance = scope
        }
        return scope!!
    }

    override fun defaultState(): EntranceState = EntranceState(null)

    override fun paramSync2StateAccept(oldState: EntranceState, params: VideoItemParams): EntranceState {
        return state
    }

    @BusSubscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSyncDiggStateEvent(iy: DiggEvent?) {
        (item as VideoItemParams?)?.aweme?.let { aweme: Aweme ->
            val aid = aweme.aid ?: return

            if (!((mediatorVm.value as OperatorHolder).operator as StoryOperator).canInteract(aweme)) {
                return
            }

            iy?.key?.let { InteractionUserUpdater.updateInteraction(it, aid, iy, null, null) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        CoroutineScopeFactory.cancel(scope(), null)
        EventBusRegistry.unregister(this)
    }

    companion object {
        @JvmStatic
        fun buildInteractionState(aweme: Aweme): BubbleEvent {
            val key = aweme.aid.orEmpty()

            val feedback = StoryInteractionCache.instance?.get(key)
                ?: return BubbleEvent(aweme = aweme)

            val users = feedback.interactionUserList
                ?: return BubbleEvent(aweme = aweme)

            val total = users.mapNotNull { it.user }.distinctBy { it.uid }

            return BubbleEvent(
                aid = aweme.aid.orEmpty(),
                latestInteractionUserList = total,
                interactionCount = feedback.total,
                viewersCount = feedback.viewersCount,
                aweme = aweme
            )
        }

        @JvmStatic
        fun logInteraction(g: EntranceState, params: VideoItemParams) {
            val key = params.aweme.aid.orEmpty()

            val feedback = StoryInteractionCache.instance?.get(key)
                ?: return

            params.aweme.aid
            feedback.interactionUserList?.mapNotNull { it.user }

            feedback.total
            feedback.viewersCount
            params.aweme
        }
    }
}
