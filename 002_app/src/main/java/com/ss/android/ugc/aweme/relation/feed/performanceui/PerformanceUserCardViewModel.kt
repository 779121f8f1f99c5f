/*
 * Holds the data and state for a stacked user card: the candidate user lists, the counters and
 * deadlines that outside helpers set through UserStackListStore, and the list of card events. Load
 * results replace the user list kept through FeedCardHelper and move the state to success,
 * complete or error. updateDisplayUsers then takes the next users after the consumed ones, filters
 * them, and either shows them, asks for more with a retry state, or settles on whatever remains.
 * reportCardEvent builds and sends an analytics event, using per-uid flags from two maps.
 */
package com.ss.android.ugc.aweme.relation.feed.performanceui

import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.relation.api.PlaceUserInfo
import common.AddCardEvent
import common.AppSettings
import common.AuthorCardsFetch
import app.ui.BleLogger
import app.ui.BleLogLevel
import app.ui.CardAction
import app.ui.CardActionHelper
import common.CardEventBuilder
import app.ui.CardEventType
import app.ui.CardStyleType
import app.ui.CurrentUserHolder
import common.DisplayState
import app.ui.ExpConfigA
import app.ui.ExpConfigB
import app.ui.ExperimentKey
import common.FeedCardHelper
import common.FinalDisplayState
import common.LoadComplete
import common.LoadCompleteState
import common.LoadErrorResult
import common.LoadErrorState
import common.LoadMoreAction
import common.LoadResult
import common.LoadSuccess
import common.LoadSuccessState
import common.PerformanceUserCardState
import common.RefreshHours
import common.RefreshTimer
import common.RetryState
import app.ui.SearchServiceHolder
import common.StackCardUser
import common.SuccessResult
import app.ui.UnknownStateException
import common.UserStackListStore
import common.UserStackResp
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PerformanceUserCardViewModel : AssemViewModel<PerformanceUserCardState>(), UserStackListStore {
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var consumedCount = 0
    @JvmField
    var retryCount = 0
    @JvmField
    var cursor = 0
    @JvmField
    var listCount = 0
    @JvmField
    var refreshPending = false
    @JvmField
    var refreshDeadline = 0L
    @JvmField
    var cursorEnded = false
    /**
     * Read from settings once, on first access.
     */
    val uiStyle: Int by lazy { AppSettings.get().stackCard.uiStyle }
    /**
     * Keyed by uid and read only in reportCardEvent; a uid that is missing yields a null flag.
     */
    @JvmField
    val filteredCards: MutableMap<String?, Boolean> = LinkedHashMap()
    @JvmField
    val followStates: MutableMap<String?, Boolean> = LinkedHashMap()
    /**
     * Two cards when uiStyle is 4, otherwise three.
     */
    val cardCount: Int by lazy { if (uiStyle == 4) 2 else 3 }
    private val loggerLazy = lazy { BleLogger.Companion.of(BleLogLevel.BIG_CARD) }
    @JvmField
    var eventType = ""
    /**
     * The response is created and logged only on the first getUserStackResp call.
     */
    private val userStackRespLazy = lazy {
        getLogger().logInfo("BigCardViewModel", "IMafUserResp lazy init")
        SearchServiceHolder.INSTANCE.createUserStackResp(ExperimentKey.FEED_REC_USER_STACK_CARD)
    }
    @JvmField
    val feedList = CopyOnWriteArrayList<StackCardUser>()
    @JvmField
    val pendingList = CopyOnWriteArrayList<StackCardUser>()
    /**
     * A concurrent set of uids that updateDisplayUsers always skips.
     */
    @JvmField
    val excludedUids: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    @JvmField
    var hasMore = true
    private val supportsRefresh = true
    val scope: CoroutineScope = viewModelScope

    fun logRefreshListEvent() {
        getLogger().log("BigCardViewModel", "set refresh list event")
    }

    override fun getRefreshDeadline(): Long = refreshDeadline

    override fun resetCursor() {
        cursor = 0
    }

    override fun defaultState(): PerformanceUserCardState = PerformanceUserCardState(0)

    override fun getEventType(): String = eventType

    override fun getFeedList(): CopyOnWriteArrayList<StackCardUser> = feedList

    override fun getPendingList(): CopyOnWriteArrayList<StackCardUser> = pendingList

    fun hasLongPressDislike(): Boolean = getState().events.contains(CardEventType.CLICK_LONG_PRESS_DISLIKE)

    fun hasClickClose(): Boolean = getState().events.contains(CardEventType.CLICK_CLOSE)

    /**
     * Ignores close and long-press dislike, so events of only {CLICK_CLOSE} give false and adding
     * any other type gives true.
     */
    fun hasOtherActions(): Boolean {
        return getState().events.toList().filter {
            it != CardEventType.CLICK_CLOSE && it != CardEventType.CLICK_LONG_PRESS_DISLIKE
        }.isNotEmpty()
    }

    fun isActionsEmpty(): Boolean = getState().events.isEmpty()

    fun isRefreshPending(): Boolean = refreshPending

    fun refreshFeed() {
        FeedCardHelper.refresh(this)
    }

    override fun isRefreshSupported(): Boolean = supportsRefresh

    override fun setRetryCount(count: Int) {
        retryCount = count
    }

    override fun setRefreshPending(pending: Boolean) {
        refreshPending = pending
    }

    override fun getUsersForEvent(eventType: String?): CopyOnWriteArrayList<StackCardUser> {
        return FeedCardHelper.getUsers(this, eventType)
    }

    override fun setConsumedCount(count: Int) {
        consumedCount = count
    }

    override fun setRefreshDeadline(deadline: Long) {
        refreshDeadline = deadline
    }

    /**
     * Refreshes first, since supportsRefresh is always true. Returns true only if all three hold:
     * the list state is a success, the users for this type are not empty, and the current time is
     * before refreshDeadline. A deadline of 0 therefore always gives false.
     */
    override fun hasValidCache(type: String?): Boolean {
        if (supportsRefresh) {
            FeedCardHelper.refresh(this)
        }
        val users = FeedCardHelper.getUsers(this, type)
        val data = getState().listState.valueOrNull()
        getLogger().log("BigCardViewModel", "real data size is ${data?.size}")
        getLogger().log("BigCardViewModel", "current list size is ${users.size}")
        getLogger().log(
            "BigCardViewModel",
            "getState().listState is ${getState().listState}, SystemClock.elapsedRealtime is ${System.currentTimeMillis() < refreshDeadline}"
        )
        return getState().listState is SuccessResult && users.size > 0 &&
            System.currentTimeMillis() < refreshDeadline
    }

    override fun loadForAweme(aweme: Aweme?) {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        scope.launch { AuthorCardsFetch.fetch(aweme, this@PerformanceUserCardViewModel) }
    }

    fun addEvent(event: CardEventType) {
        setState(AddCardEvent(event))
    }

    override fun setEventType(eventType: String) {
        this.eventType = eventType
    }

    fun refreshIfPending(eventType: String?) {
        if (isRefreshPending()) {
            // The flag is cleared before refreshing, so one pending request leads to at most one
            // refresh. The log line runs even when refresh is unsupported.
            setRefreshPending(false)
            if (isRefreshSupported()) {
                refreshFeed()
            }
            logRefreshListEvent()
        }
    }

    override fun setListCount(count: Int) {
        listCount = count
    }

    fun reportCardEvent(user: StackCardUser?, action: CardAction) {
        // Replaces the author of the current aweme, if there is one; a null user clears it.
        aweme?.author = user
        if (action == CardAction.SHOW && user != null) {
            val uid = user.uid
            // Only a SHOW action with a non-null uid is reported to CurrentUserHolder.
            if (uid != null) {
                CurrentUserHolder.report("15", uid)
            }
        }
        val event = CardEventBuilder(0)
        event.setEventType(eventType)
        event.style = CardStyleType.CARD
        event.applyDefaults()
        event.action = action
        event.setUser(user)
        // The request id is attached only when both experiment configs are enabled.
        if (ExpConfigA.isEnabled() && ExpConfigB.isEnabled()) {
            event.setRequestId(user?.requestId)
        }
        event.isMultigroupRelation = true
        event.isRecommendSwitchEmpty = filteredCards[user?.uid]
        event.isRecommendSwitchHandled = followStates[user?.uid]
        event.send()
    }

    override fun onLoadResult(result: LoadResult<StackCardUser>, isRefresh: Boolean) {
        when (result) {
            is LoadSuccess -> {
                getLogger().log("BigCardViewModel", "load success, cursor is ${result.cursor}, data size is ${result.data.size}")
                // Success and complete both clear the users before adding, so each result replaces
                // the list rather than adding to it.
                FeedCardHelper.clearUsers(this)
                FeedCardHelper.addUsers(this, result.data)
                setState(LoadSuccessState(result))
            }
            is LoadComplete -> {
                getLogger().log("BigCardViewModel", "load complete, cursor is null, data size is ${result.data.size}")
                FeedCardHelper.clearUsers(this)
                FeedCardHelper.addUsers(this, result.data)
                setState(LoadCompleteState(result))
                // Marks the end of paging, after which updateDisplayUsers stops asking for more.
                cursorEnded = true
            }
            is LoadErrorResult -> setState(LoadErrorState(result))
            else -> throw UnknownStateException()
        }
        if (isRefresh) {
            getLogger().log("BigCardViewModel", "is refresh")
            // Date the last refresh three refresh periods back
            val time = System.currentTimeMillis() -
                3 * (RefreshHours.hours.value as Number).toInt().toDuration(DurationUnit.HOURS).inWholeMilliseconds
            RefreshTimer.setLastRefreshTime(time)
        }
    }

    override fun isFromScene(user: StackCardUser?, scene: String?): Boolean {
        return FeedCardHelper.isFromScene(user, scene)
    }

    override fun loadMore(eventType: String?, callback: () -> Unit) {
        // The callback is handed to LoadMoreAction, which runs against the current state.
        withState(LoadMoreAction(this, callback))
    }

    fun updateDisplayUsers(count: Int, retryLeft: Int, extraUsers: List<StackCardUser>?) {
        val candidatePool = FeedCardHelper.getUsers(this, eventType)
        val consumeCount = getState().consumeCount
        // Example: with 10 pooled users and consumeCount 4, the last 6 are candidates before
        // filtering.
        val remaining = candidatePool.drop(consumeCount)
        // Users that come from the other feed scene are skipped
        val otherScene = if (eventType == "homepage_hot") "no_fyp_feed" else "homepage_hot"
        val available = remaining
            .filter { !FeedCardHelper.isFromScene(it, otherScene) }
            .filter { CardActionHelper.isDisplayable(it) }
            .filter { !excludedUids.contains(it.uid) }
        if (available.size >= count) {
            val displayed = available.take(count)
            // extraUsers come first in the display list, while the last DisplayState argument
            // holds only the newly taken users.
            val displayUsers = if (extraUsers != null) extraUsers + displayed else displayed
            // Example: with 3 available and a count of 3, nothing is left over, so hasMore is
            // false when the cursor has ended or retryLeft is 0, and true otherwise.
            val hasMoreUsers = !(available.size - displayed.size <= 0 && (cursorEnded || retryLeft <= 0))
            getLogger().log(
                "BigCardViewModel",
                "event type: $eventType, display users: $displayUsers, consumption cnt: $consumeCount"
            )
            setState(DisplayState(displayUsers, consumeCount, displayed))
            hasMore = hasMoreUsers
            return
        }
        if (!cursorEnded && retryLeft > 0) {
            // Too few users while paging can continue: load more, and RetryState carries the same
            // count, retryLeft and extraUsers.
            loadMore(getEventType(), RetryState(this, count, retryLeft, extraUsers))
            return
        }
        val displayUsers = if (extraUsers != null) extraUsers + available else available
        getLogger().log(
            "BigCardViewModel",
            "event type: $eventType, display users (final remain): $available, retryLeft: $retryLeft"
        )
        // Out of users and retries, so everything available is shown and hasMore becomes false.
        setState(FinalDisplayState(displayUsers, consumeCount, available))
        hasMore = false
    }

    override fun getUserStackResp(): UserStackResp = userStackRespLazy.value

    override fun loadPlaceUsers(info: PlaceUserInfo?, callback: () -> Unit) {}

    /**
     * Created on first use at BIG_CARD level and shared by all the log calls.
     */
    override fun getLogger(): BleLogger = loggerLazy.value

    override fun onUsersUpdated(users: List<StackCardUser>?) {}
}
