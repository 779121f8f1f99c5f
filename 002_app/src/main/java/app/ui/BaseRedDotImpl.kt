/*
 * Keeps the friends-tab red-dot state for a RedDotSource and updates it from new-content
 * responses, lifecycle observers and event-bus messages. applyNewContent fills redDotState with
 * per-author story item ids, per-item story flags and a non-story count. removeAwemeRedDot shrinks
 * that state one item at a time, and takeRedDotState hands out a copy and resets it. refreshOnShow
 * registers the login, tab and counter observers and polls on cold start, while shouldSkipRequest
 * decides from login state and account switching whether a request is skipped. preloadAfterRedDot
 * picks the first avatar item ids to preload, and the counter hooks are empty defaults.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.dot.request.RedDotPolling
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.friendstab.model.ContentMetadata
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse
import com.ss.android.ugc.aweme.friendstab.model.SingleTabCounter
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import org.greenrobot.eventbus.ThreadMode

abstract class BaseRedDotImpl : RedDotSource {
    var lastResponse: NewContentResponse? = null
    /**
     * One-shot flag read by shouldSkipRequest: while true, the next SWITCH_ACCOUNT request is let
     * through and the flag is reset to false.
     */
    var skipSwitchAccount = false

    var hasObservedState = false

    /**
     * Accumulated dot data. Its maps are mutated in place by applyNewContent and
     * removeAwemeRedDot, while liteContentCount and shouldUpdateState change only through copy().
     */
    var redDotState: RedDotState = RedDotState()

    override fun getIgnoredTabTypes(): ArrayList<Int> {
        return arrayListOf()
    }

    override fun getFilterTabTypes(): ArrayList<Int> {
        return arrayListOf()
    }

    /**
     * clearState assigns a new RedDotState instead of emptying the current one, so the returned
     * snapshot still holds the collected entries while this source starts over empty.
     */
    final override fun takeRedDotState(): RedDotState {
        val snapshot = redDotState.copy()
        clearState()
        return snapshot
    }

    final override fun getFriendsFeedTypes(): ArrayList<Int> {
        val result = arrayListOf<Int>()
        result.add(
            HostActivity.getFeedTypeService().getSocial2TabFeedType(
                "FRIENDS_FEED",
            ),
        )
        return result
    }

    final override val isPushDisabled: Boolean
        get() = !FeedSettings.isPushEnabled()

    final override val isInboxDisabled: Boolean
        get() = !FeedSettings.isInboxEnabled()

    /**
     * Does nothing when StateOwner has no lifecycle owner. The observers are bound to that owner,
     * and its ON_DESTROY drops this object's event-bus registration. Each call adds a new listener
     * to tabCounterListeners.
     */
    open fun observeState() {
        StateOwner.getLifecycleOwner()?.apply {
            StateOwner.loginState.observe(this, LoginStateObserver(this@BaseRedDotImpl))
            StateOwner.tabState.observe(this, TabStateObserver(this@BaseRedDotImpl))
            StateOwner.tabCounterListeners.add(TabCounterListener(this@BaseRedDotImpl))
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event,
                    ) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            unregisterEventBus()
                        }
                    }
                },
            )
        }
    }

    open fun unregisterEventBus() {
        EventBusCompat.unregister(this)
    }

    fun clearState() {
        redDotState = RedDotState()
    }

    override fun refreshOnShow(isColdStart: Boolean) {
        observeState()
        if (StateOwner.isLogin()) {
            refreshRedDotPolling(isColdStart)
        }
    }

    /**
     * Returns (skip, reason). For example, a logged-out user gives (true, "not_login") and a
     * COLD_START source gives (false, null). SWITCH_ACCOUNT passes once when skipSwitchAccount is
     * set, clearing the flag, and otherwise gives (true, "warm_start_no_switch_account").
     */
    override fun shouldSkipRequest(initSource: InitSource): Pair<Boolean, String?> {
        if (!StateOwner.isLogin()) {
            return Pair(true, "not_login")
        }
        if (initSource != InitSource.SWITCH_ACCOUNT) {
            return Pair(false, null)
        }
        if (skipSwitchAccount) {
            skipSwitchAccount = false
            return Pair(false, null)
        }
        return Pair(true, "warm_start_no_switch_account")
    }

    final override fun getFeedTypeByTag(tag: String): ArrayList<Int> {
        return arrayListOf(getTabFeedType(tag))
    }

    /**
     * FRIENDS_TAB, FRIENDS_FEED and any unknown tag map to 1; only REPOST_FEED maps to 4.
     */
    final override fun getTabFeedType(tag: String): Int {
        return when (tag) {
            "FRIENDS_TAB" -> 1
            "FRIENDS_FEED" -> 1
            "REPOST_FEED" -> 4
            else -> 1
        }
    }

    /**
     * Null or empty input wipes the state. Story ids accumulate across calls, but liteContentCount
     * is replaced by this call's count. Example: story A/i1 plus non-story B/i2 and B/i3 give
     * storyItemIds {A:[i1]}, itemStoryFlags {A:{i1:true}, B:{i2:false, i3:false}},
     * liteContentCount 2 and shouldUpdateState true.
     */
    fun applyNewContent(contents: ArrayList<ContentMetadata>?) {
        if (contents.isNullOrEmpty()) {
            clearState()
            return
        }
        var newLiteContentsCount = 0
        var highlightContentCount = 0
        contents.forEach {
            // isTikTokStory is nullable. A true item counts as a highlight only when both author
            // and item id are present, false counts as non-story, and null is only logged.
            if (it.isTikTokStory == true) {
                val storyAuthorUid = it.authorId
                if (storyAuthorUid != null) {
                    if (redDotState.storyItemIds[storyAuthorUid] == null) {
                        redDotState.storyItemIds[storyAuthorUid] = linkedSetOf()
                    }
                    val storyItems = redDotState.storyItemIds[storyAuthorUid]
                    val storyItemId = it.itemId
                    if (storyItems != null && storyItemId != null) {
                        storyItems.add(storyItemId)
                        highlightContentCount++
                    }
                }
            } else if (it.isTikTokStory == false) {
                newLiteContentsCount++
            } else {
                ErrorLogger.log("friends tab red dot isTikTok Story field empty")
            }
            // Items missing an author or item id are left out of itemStoryFlags; a null story flag
            // is recorded as false.
            val authorUid = it.authorId ?: return@forEach
            if (redDotState.itemStoryFlags[authorUid] == null) {
                redDotState.itemStoryFlags[authorUid] = linkedMapOf()
            }
            redDotState.itemStoryFlags[authorUid]?.put(
                it.itemId ?: return@forEach,
                it.isTikTokStory == true,
            )
        }
        // When nothing was counted the copy is skipped, although itemStoryFlags may already have
        // been changed above.
        val shouldUpdate = newLiteContentsCount > 0 || highlightContentCount > 0
        if (shouldUpdate) {
            redDotState = redDotState.copy(liteContentCount = newLiteContentsCount, shouldUpdateState = true)
        }
    }

    open fun refreshRedDotPolling(isColdStart: Boolean) {
        if (isColdStart) {
            RedDotPolling.poll(true)
        }
    }

    /**
     * Undoes one item: a story id leaves its author's set, and any other item lowers
     * liteContentCount by one. Authors whose set or flag map becomes empty are dropped. When all
     * three are empty the whole state is reset, which also clears shouldUpdateState.
     */
    fun removeAwemeRedDot(aweme: Aweme) {
        if (aweme.isTikTokStory) {
            redDotState.storyItemIds[aweme.authorUid]?.remove(aweme.aid)
            if (redDotState.storyItemIds[aweme.authorUid].isNullOrEmpty()) {
                redDotState.storyItemIds.remove(aweme.authorUid)
            }
        } else {
            redDotState = redDotState.copy(liteContentCount = redDotState.liteContentCount - 1)
        }

        redDotState.itemStoryFlags[aweme.authorUid]?.remove(aweme.aid)
        if (redDotState.itemStoryFlags[aweme.authorUid].isNullOrEmpty()) {
            redDotState.itemStoryFlags.remove(aweme.authorUid)
        }

        if (redDotState.storyItemIds.isEmpty() && redDotState.liteContentCount == 0 && redDotState.itemStoryFlags.isEmpty()) {
            clearState()
        }
    }

    /**
     * Handles block events on the main thread. A holder without a user uid is ignored; otherwise
     * every dot from that uid is removed with MuteType.ALL.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onBlockUser(holder: ListenerHolder?) {
        holder?.let {
            val uid = holder.user?.uid
            if (uid != null) {
                removeRedDotByUid(uid, MuteType.ALL)
            }
        }
    }

    /**
     * Only when both experiment switches are on does a NewContentTask for the response run through
     * CacheFunCompat on the main executor. initSource is not used here.
     */
    override fun onNewContentReceived(
        response: NewContentResponse?,
        initSource: InitSource,
    ) {
        if (FreezeFriendsDotExp.enabled && FriendsTabExp.enableFix) {
            CacheFunCompat.call(
                NewContentTask(response),
                CacheFunCompat.mainExecutor,
                null,
            )
        }
    }

    override fun onRedDotChanged(
        prevValue: String,
        currentValue: String,
    ) {
        // Both values are ignored; with the freeze experiment on, RedDotChangedTask is run the
        // same way.
        if (FreezeFriendsDotExp.enabled) {
            CacheFunCompat.call(
                RedDotChangedTask,
                CacheFunCompat.mainExecutor,
                null,
            )
        }
    }

    /**
     * Picks avatar item ids and passes them as JSON to preloadFirstVideo. The first path reads the
     * host red-dot service's latest response and needs tab avatars enabled. The second reads the
     * passed response and runs only when both switches from getPreloadSwitches are true.
     */
    fun preloadAfterRedDot(
        response: NewContentResponse?,
        initSource: InitSource,
    ) {
        if (FirstVideoPreloadExp.isEnabled() && PreloadConditions.shouldPreloadByAvatar(initSource)) {
            // NON_PERSONALIZED_CHANGED has its own scene here; any source other than COLD_START
            // falls back to HOMEPAGE_RECREATE.
            val scene =
                if (initSource === InitSource.COLD_START) {
                    PreloadSource.COLD_START.getScene()
                } else if (initSource === InitSource.NON_PERSONALIZED_CHANGED) {
                    PreloadSource.NON_PERSONALIZED_FEED_CHANGE.getScene()
                } else {
                    PreloadSource.HOMEPAGE_RECREATE.getScene()
                }
            val preloadAvatarAwemeIds: List<String?> =
                if (isPreloadEnabled() && HostActivity.getRedDotService()
                        .enableTabAvatar()
                ) {
                    val responseWrapper = HostActivity.getRedDotService()
                    val avatarListSize =
                        responseWrapper.getLatestResponse()?.friendsFeedResponse?.avatarList?.size
                            ?: 0
                    val avatarPreloadSize = AvatarPreloadConfig.getPreloadCount()
                    // Clamping to the list size keeps subList in range. Example: a preload count
                    // of 5 with 3 avatars takes all 3 ids, and a count of 2 takes the first 2.
                    val finalPreloadAvatarCount = if (avatarPreloadSize > avatarListSize) avatarListSize else avatarPreloadSize
                    responseWrapper.getLatestResponse()?.friendsFeedResponse?.avatarList?.subList(
                        0,
                        finalPreloadAvatarCount,
                    )?.map { it.itemId }
                        ?: emptyList()
                } else {
                    emptyList()
                }
            FeedSettings.preloadFirstVideo(
                scene,
                JsonSerializer.toJson(preloadAvatarAwemeIds),
                PreloadSourceMapper.fromInitSource(initSource),
            )
        } else {
            val (enableFirstVideoPreloadByAvatar, enableFirstVideoPreloadByApi) = PreloadConditions.getPreloadSwitches(
                initSource,
            )
            if (enableFirstVideoPreloadByAvatar && enableFirstVideoPreloadByApi) {
                val preloadAvatarAwemeIds: List<String?> =
                    if (isPreloadEnabled()) {
                        val avatarListSize =
                            response?.friendsFeedResponse?.avatarList?.size ?: 0
                        val avatarPreloadSize = AvatarPreloadConfig.getPreloadCount()
                        val finalPreloadAvatarCount = if (avatarPreloadSize > avatarListSize) avatarListSize else avatarPreloadSize
                        response?.friendsFeedResponse?.avatarList?.subList(0, finalPreloadAvatarCount)?.map { it.itemId }
                            ?: emptyList()
                    } else {
                        emptyList()
                    }

                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("preload after RedDot ")
                        .append(initSource)
                        .append(" request finish, ")
                        .append("awemeIds = ")
                        .append(preloadAvatarAwemeIds),
                )
                // Unlike the first path, NON_PERSONALIZED_CHANGED gets the HOMEPAGE_RECREATE scene
                // here.
                val scene =
                    if (initSource === InitSource.COLD_START) {
                        PreloadSource.COLD_START.getScene()
                    } else {
                        PreloadSource.HOMEPAGE_RECREATE.getScene()
                    }
                FeedSettings.preloadFirstVideo(
                    scene,
                    JsonSerializer.toJson(preloadAvatarAwemeIds),
                    PreloadSourceMapper.fromInitSource(initSource),
                )
            }
        }
    }

    override fun onCounterChanged(selectedTab: String, type: String) {}

    override fun getSingleTabCounters(): CopyOnWriteArrayList<SingleTabCounter>? {
        return null
    }

    override fun onDotCleared() {}

    override fun getTabStateHolder(): RedDotState2? {
        return null
    }

    override fun onTabTagSelected(selectedTab: String) {}

    override fun getNumberCountForTag(tag: String?): Int = 0

    override fun getCounterList(): CopyOnWriteArrayList<SingleTabCounter>? = null

    /**
     * Defaults to true, so both preload paths may pick avatar ids unless a subclass returns false.
     */
    open fun isPreloadEnabled(): Boolean = true

    override fun getSocialTabNoticeData(): SocialTabNoticeData? = null

    companion object {
        // Shown count is the remaining new items (at least 1) while the freeze experiment is on.
        @JvmStatic
        fun calcShownCount(
            count: Int,
            totalCount: Int,
            shownCount: Int,
        ): Int {
            if (!FreezeFriendsDotExp.enabled) {
                return count
            }
            if (count == 0) {
                return count
            }
            // Example with the experiment on: count 3, totalCount 10 and shownCount 8 give 2,
            // while shownCount 10 gives max(1, 0) = 1. A count of 0 stays 0 whatever the totals.
            return Math.max(1, totalCount - shownCount)
        }
    }
}
