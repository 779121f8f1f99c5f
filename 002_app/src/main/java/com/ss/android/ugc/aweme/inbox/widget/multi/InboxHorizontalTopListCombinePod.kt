/*
 * Holds the data behind one inbox row that combines live notices, story pages and skylight
 * responses, and reads users, stories and cursors out of it. Each extract method picks its source
 * in a fixed order: coordinatorDisplayItems when set, else mixRankSkylightData when
 * ColdStartCheck.enableMixRankSkylight() is on, else storyGetFeedByPageResponse or skylightData.
 * The count, lookup and paging methods are built on those extract methods and on the same flags.
 * equals compares the response objects by reference, so replacing a response with a new object
 * makes the row unequal even if the contents match. copyData changes only the multi-select flags.
 */
package com.ss.android.ugc.aweme.inbox.widget.multi

import X._02u2
import app.ui.BaseCombineItem
import helpers.ChatListItem
import app.ui.ColdStartCheck
import app.ui.ExperimentGate3
import app.ui.ExperimentReporter
import app.ui.FirstScreenItemIdentifier
import app.ui.HighlightCollectionItem
import app.ui.InboxBizType
import app.ui.ItemChangeFactory
import app.ui.ItemChangeResult
import app.ui.ListItem2
import app.ui.LiveItem
import app.ui.MixRankSkylightHelper
import helpers.MultiSelectAdapter
import helpers.MultiSelectModeConfig
import helpers.SkylightTab
import app.ui.StoryCollectionItem
import helpers.StoryPageTokenSetting
import helpers.isCurrentUserUid

import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightDataResponse
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightFriendPostResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.CombineLiveNotice
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.inbox.OnThisDayResponse
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse

import java.io.Serializable

data class InboxHorizontalTopListCombinePod(
    @_02u2("live_notices")
    val liveNotices: List<CombineLiveNotice> = listOf(),
    @Transient
    var liveResponseTime: Long? = null,
    @_02u2("story_response")
    var storyGetFeedByPageResponse: StoryGetFeedByPageResponse? = null,
    @_02u2("cache_time")
    val cacheTime: Long = System.currentTimeMillis(),
    var isDefault: Boolean = false,
    val isPrefetch: Boolean = false,
    val skylightData: SkylightDataResponse? = null,
    var mixRankSkylightData: MixRankSkylightResponse? = null,
    val onThisDayData: OnThisDayResponse? = null,
    val friendsPost: SkylightFriendPostResponse? = null,
    var activeSwitchStatus: Boolean? = null,
    var originalState: Boolean = false,
    var insertStoryUid: String? = null,
    var cacheTimeStamp: Long = 0L,
    var shouldScroll: Boolean = false,
    var reRankSequence: Int = 0,
    var reRankType: Int = 0,
    var targetUid: String? = null,
    val isLoadMoreData: Boolean = false,
    @Transient
    val coordinatorDisplayItems: List<ListItem2>? = null,
    @Transient
    val coordinatorPageCursor: String? = null,

    override val displayInMultiSelectMode: Boolean = MultiSelectModeConfig.displayInMultiSelectMode(),
    override val isInMultiSelectMode: Boolean = false,
    override val isSwitchingMode: Boolean = false,
    ) : BaseCombineItem(9), Serializable, FirstScreenItemIdentifier, MultiSelectAdapter<InboxHorizontalTopListCombinePod> {

    /**
     * Mutable, starts at 0 and is not set anywhere in this class.
     */
    override var timestampInInbox: Long = 0L

    /**
     * Passed as the priority argument when convertToInboxEntranceWrapper builds the ChatListItem.
     */
    override val priorityInInbox: Int = 600

    /**
     * Returns true only when every listed user is the current user or has relationType 3. It
     * returns false when the response, the inbox-tab scene or the user list is missing. Because
     * all() is true on an empty list, an empty user list also returns true.
     */
    fun allMafStories(): Boolean {
        return if (ColdStartCheck.enableMixRankSkylight()) {
            val response = mixRankSkylightData ?: return false
            val sceneResponse = response.sceneResponses?.firstOrNull { it.scene == SkylightTab.INBOX_TAB.value }
                ?: return false
            val userList = sceneResponse.businessControl?.storyControl?.users ?: return false
            userList.all {
                it.userId?.toString().isCurrentUserUid() || (it.relationType == 3)
            }
        } else {
            val response = storyGetFeedByPageResponse ?: return false
            // The == true comparison turns a null user list into false.
            response.skylightStoryUsers?.all { it.userId?.toString().isCurrentUserUid() || (it.relationType == 3) } == true
        }
    }

    fun extractStories(): List<Aweme>? {
        // Coordinator items take precedence even when the mix-rank flag is on. takeIf turns an
        // empty result into null, matching the null the other branches give for missing data.
        return if (coordinatorDisplayItems != null) {
            coordinatorDisplayItems.mapNotNull {
                when (it) {
                    is StoryCollectionItem -> it.storyCollection
                    is HighlightCollectionItem -> it.highlightCollection
                    else -> null
                }
            }.takeIf { it.isNotEmpty() }
        } else {
            if (ColdStartCheck.enableMixRankSkylight()) {
                // The mix-rank response is filtered to the inbox tab by MixRankSkylightHelper.
                mixRankSkylightData?.let { MixRankSkylightHelper.getStoryAwemes(it, SkylightTab.INBOX_TAB.value) }
            } else {
                storyGetFeedByPageResponse?.awemes
            }
        }
    }

    fun extractLiveUsers(): List<User>? {
        return if (coordinatorDisplayItems != null) {
            // Only LiveItem entries whose notice and user are both non-null contribute.
            coordinatorDisplayItems.mapNotNull { (it as? LiveItem)?.getLiveNotice()?.user }
                .takeIf { it.isNotEmpty() }
        } else {
            if (ColdStartCheck.enableMixRankSkylight()) {
                mixRankSkylightData?.let { MixRankSkylightHelper.getSkylightItems(it, SkylightTab.INBOX_TAB.value) }
                    ?.filter {
                        // Mix-rank items are kept by bizGroup 2, while the legacy branch below
                        // keeps entries by bizType 3.
                        it.bizGroup == 2
                    }?.mapNotNull {
                        it.bizData?.user
                    }
            } else {
                // For entries with bizType [3, 1, 3] where both type-3 entries carry a user, the
                // result holds two users.
                skylightData?.dataList?.filter {
                    it.bizType == 3
                }?.mapNotNull {
                    it.customBizData?.user
                }
            }
        }
    }

    fun extractLiveUserIds(): List<String>? {
        return if (coordinatorDisplayItems != null) {
            coordinatorDisplayItems.mapNotNull { (it as? LiveItem)?.getLiveNotice()?.user?.uid }
                .takeIf { it.isNotEmpty() }
        } else {
            if (ColdStartCheck.enableMixRankSkylight()) {
                mixRankSkylightData?.let { MixRankSkylightHelper.getLiveUserIds(it, SkylightTab.INBOX_TAB.value) }
            } else {
                skylightData?.dataList
                    ?.filter { it.bizType == 3 }
                    ?.mapNotNull { it.uid?.toString() }
            }
        }
    }

    /**
     * There is no coordinator branch here, so coordinator data is ignored. With the mix-rank flag
     * off, the result is always null.
     */
    fun extractThoughtUsers(): List<User>? {
        return if (ColdStartCheck.enableMixRankSkylight()) {
            mixRankSkylightData?.let { MixRankSkylightHelper.getSkylightItems(it, SkylightTab.INBOX_TAB.value) }
                ?.filter { it.bizGroup == 4 }
                ?.mapNotNull { item ->
                    MixRankSkylightHelper.getThoughtUser(item)
                }
        } else {
            null
        }
    }

    fun isUserOnLive(uid: String?): Boolean {
        val userList = extractLiveUserIds()
        // Returns false when no live ids are available. A null uid also returns false, because the
        // id list holds only non-null strings.
        return userList?.contains(uid) ?: false
    }

    /**
     * With load-more enabled, returns the server-side total (key "3" in totalCountByBiz, or
     * highlightTotalCount). Otherwise it counts the highlight entries in the loaded page. Any
     * missing value falls through to the trailing ?: 0.
     */
    fun getStoryHighlightCount(): Int {
        return if (ColdStartCheck.enableMixRankSkylight()) {
            if (ExperimentGate3.isLoadMoreEnabled()) {
                val response = mixRankSkylightData ?: return 0
                val sceneResponse = response.sceneResponses?.firstOrNull { it.scene == SkylightTab.INBOX_TAB.value }
                sceneResponse?.pageControl?.totalCountByBiz?.get("3")
                    ?.toInt()
            } else {
                mixRankSkylightData?.skylightItems?.count {
                    it.bizGroup == 3
                }
            }
        } else {
            if (ExperimentGate3.isLoadMoreEnabled()) {
                storyGetFeedByPageResponse?.highlightTotalCount?.toInt()
            } else {
                storyGetFeedByPageResponse?.highlightUsers?.size
            }
        } ?: 0
    }

    /**
     * With 2 live ids and 5 stories, 1 of them by the current user, the result is 2 + 4 = 6. Live
     * users are not filtered for the current user.
     */
    fun getTotalLiveStoryCountExcludingMainStateStory(): Int {
        val liveCount = extractLiveUserIds()?.size ?: 0
        val storyCount = extractStories()?.count {
            !it.getAuthorUid().isCurrentUserUid()
        } ?: 0

        return liveCount + storyCount
    }

    /**
     * 处理加载更多的游标
     * */
    fun pageToken(): String? {
        // When load-more is off, no cursor is returned, whatever the data source.
        if (ExperimentGate3.isLoadMoreEnabled().not()) {
            return null
        } else {
            if (coordinatorDisplayItems != null) {
                // The coordinator cursor is returned as-is, even if it is null.
                return coordinatorPageCursor
            } else {
                val enableNewPageToken = StoryPageTokenSetting.useLegacyPageToken().not()
                if (ColdStartCheck.enableMixRankSkylight()) {
                    // This exposure report runs on every call that reaches the mix-rank branch.
                    ExperimentReporter.getInstance().report()
                    val mixRankResponse = mixRankSkylightData
                    // The token is returned only when the inbox-tab scene's pageControl reports
                    // hasMore.
                    return mixRankResponse?.sceneResponses?.firstOrNull { it.scene == SkylightTab.INBOX_TAB.value }?.pageControl?.takeIf { it.hasMore }?.pageControlToken
                } else if (enableNewPageToken) {
                    val response = storyGetFeedByPageResponse
                    // A null response or a hasMore of null or false both give null.
                    return if (response?.hasMore != true) {
                        //没有更多
                        null
                    } else {
                        storyGetFeedByPageResponse?.cursor.toString()
                    }
                } else {

                    // The legacy page-token setting yields no cursor here. passthroughPageToken
                    // reads the legacy response's pageControlToken regardless of the load-more
                    // flag.
                    return null
                }
            }
        }
    }

    /**
     * Non-null only when there are no coordinator items, the mix-rank flag is off and the story
     * response carries a pageControlToken.
     */
    fun passthroughPageToken(): String? {
        if (coordinatorDisplayItems != null) {
            return null
        } else {
            return if (ColdStartCheck.enableMixRankSkylight()) {
                null
            } else {
                storyGetFeedByPageResponse?.pageControlToken
            }
        }
    }

    override val isUnread: Boolean
        get() = false

    /**
     * A constant id, so every instance of this class has the same identity in the list.
     * areItemTheSame is likewise true for any instance of this class.
     */
    override fun itemUniqueId(): String {
        return "skylight"
    }

    override fun biz(): InboxBizType {
        return InboxBizType.SKYLIGHT
    }

    override fun areItemTheSame(item: ListItem2): Boolean {
        return item is InboxHorizontalTopListCombinePod
    }

    override fun convertToInboxEntranceWrapper(): ChatListItem {
        return ChatListItem(this.priorityInInbox, 0L, this.type, this.isUnread, this)
    }

    /**
     * Only a different item type is reported, with the reason "unknown". Any other pair returns
     * the default result, whatever the data differences.
     */
    override fun isItemChanged(item: ListItem2): ItemChangeResult {
        val unknown = item !is InboxHorizontalTopListCombinePod
        if(unknown){
            return ItemChangeFactory.withReason("unknown")
        }
        return ItemChangeFactory.defaultResult()
    }

    /**
     * enableSelect, selected and onSelect are ignored, because the matching getters below are
     * fixed at false and null. copy() keeps every other field, including the same response
     * references.
     */
    override fun copyData(
        isInMultiSelectMode: Boolean,
        enableSelect: Boolean,
        selected: Boolean,
        isSwitchingMode: Boolean,
        displayInMultiSelectMode: Boolean,
        onSelect: (MultiSelectAdapter<*>) -> Unit
    ) : InboxHorizontalTopListCombinePod {
        return this.copy(
            displayInMultiSelectMode = displayInMultiSelectMode,
            isInMultiSelectMode = isInMultiSelectMode,
            isSwitchingMode = isSwitchingMode,
        )
    }

    override val enableSelect: Boolean
        get() = false
    override val onSelect: ((MultiSelectAdapter<*>) -> Unit)?
        get() = null
    override val isSelected: Boolean
        get() = false

    /**
     * Uses the identity hash of coordinatorDisplayItems so that it agrees with the reference
     * comparison of that list in equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result += (storyGetFeedByPageResponse?.hashCode() ?: 0) + liveNotices.hashCode()
        result += coordinatorDisplayItems?.let { System.identityHashCode(it) } ?: 0
        result += coordinatorPageCursor?.hashCode() ?: 0

        return result
    }

    /**
     * Response fields, liveNotices and activeSwitchStatus are compared with ===, and only the
     * cursor string by value. A copy() that keeps the references stays equal, while a freshly
     * parsed response with identical content does not.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is InboxHorizontalTopListCombinePod &&
                liveNotices === other.liveNotices &&
                storyGetFeedByPageResponse === other.storyGetFeedByPageResponse &&
                skylightData === other.skylightData &&
                mixRankSkylightData === other.mixRankSkylightData &&
                onThisDayData === other.onThisDayData &&
                activeSwitchStatus === other.activeSwitchStatus &&
                coordinatorDisplayItems === other.coordinatorDisplayItems &&
                coordinatorPageCursor == other.coordinatorPageCursor
    }

    /**
     * Matches itemUniqueId, so the first-screen id of the row is the same constant.
     */
    override fun uniqueItemIdForFirstScreen(): String {
        return "skylight"
    }
}
