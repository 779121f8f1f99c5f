/*
 * Merges three skylight fetch results into one new FetchResult backed by a fresh list: stories
 * (fetchResult), live (fetchResult1) and live events (fetchResult2). Live items come first, then
 * live events and stories, with the events placed before or after the stories according to the
 * first event's after-story flag. Status and error reflect which sources succeeded. Stories whose
 * authors already show as live avatars or earlier live events are then dropped along with their
 * red dots, and a leading self or promoted story is either removed or moved to the front.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

public object SkylightResultMerger {

    public fun mergeSkylight(
        fetchResult: FetchResult<MutableList<ListItem2>>,
        fetchResult1: FetchResult<MutableList<ListItem2>>,
        fetchResult2: FetchResult<MutableList<ListItem2>>,
        tabType: Int,
        canShowGoLive: Boolean,
    ): FetchResult<MutableList<ListItem2>> {
        val skylightItemList = ArrayList<ListItem2>()

        // This starts as SUCCESS with cursor "0"; hasMore comes from the story result and isEnd
        // from the live result.
        val result = FetchResult<MutableList<ListItem2>>(FetchStatus.SUCCESS, skylightItemList, "0", null,

            hasMore = fetchResult.hasMore, isEnd = fetchResult1.isEnd)

        when (fetchResult1.status) {

            FetchStatus.SUCCESS, FetchStatus.COMPLETE -> {
                result.status = fetchResult1.status
                result.items.addAll(fetchResult1.items)
            }

            FetchStatus.FAIL -> {
                result.status = FetchStatus.FAIL
                result.error = Exception("get live skylight failed")
            }
        }

        // Only the first live-event item decides whether all events go after the stories.
        val liveEventAfterStory = fetchResult2.items.filterIsInstance<LiveEventSkylightItem>()
            .firstOrNull()?.interestUser?.getEcLiveEvent()?.isAfterStory() == true

        // Live events not flagged as after-story are merged before the story results
        if (!liveEventAfterStory) {
            mergeLiveEvents(fetchResult2, result)
        }

        // A successful story fetch overwrites the live status, but a live failure error already
        // set stays. If both fail, the error gets the combined message.
        when (fetchResult.status) {
            FetchStatus.SUCCESS, FetchStatus.COMPLETE -> {
                result.status = fetchResult.status
                result.items.addAll(fetchResult.items)
                result.nextCursor = fetchResult.nextCursor
                result.extra = fetchResult.extra
            }
            FetchStatus.FAIL -> {
                if (result.status == FetchStatus.FAIL) {
                    result.error = Exception("get live skylight failed, get story skylight failed")
                }
            }
        }

        // Live events flagged as after-story are merged once the story results are in
        if (liveEventAfterStory) {
            mergeLiveEvents(fetchResult2, result)
        }

        // Cached big-avatar items for the tab take priority over those in the live result when
        // deduplicating.
        val skylightBigAvatarItems = SkylightCache.cacheMap.get(tabType)

        val ids = if (!skylightBigAvatarItems.isNullOrEmpty()) {
            skylightBigAvatarItems.filterIsInstance<LiveSkylightBigAvatarItem>().toSet()
        } else {
            fetchResult1.items.filterIsInstance<LiveSkylightBigAvatarItem>().toSet()
        }

        val itemList = fetchResult.items.filterIsInstance<StorySkylightItem>()

        val removeList = ArrayList<StorySkylightItem>()

        // Drop stories whose author already shows up as a live avatar or a live event
        for (item in itemList) {
            val uid = AwemeUtils.getAuthorUid(item.aweme)

            val exists = ids.any { id ->
                uid == id.liveInfo.getUser().getUid()
            }

            // Live events count here only when they were merged before the stories. All of
            // fetchResult2's events are checked, not just those mergeLiveEvents actually added.
            if (exists || !liveEventAfterStory && fetchResult2.items.filterIsInstance<LiveEventSkylightItem>().any { liveEventSkylightItem ->
                    uid == liveEventSkylightItem.interestUser.getUser().getUid()
                }) {
                removeList.add(item)
            }
        }

        if (removeList.isNotEmpty()) {
            // Each removed story also has its red dot cleared for this tab.
            result.items.removeAll(removeList)
            removeList.forEach { storySkylightItem ->
                RedDotManager.removeRedDot(tabType, storySkylightItem.aweme)
            }
        }

        // In avatar mode on tab 1, a leading self or promoted story is removed outright, and a
        // go-live item for the current user may take index 0.
        if (AvatarConfig.get().avatarType > 0 && tabType == 1) {
            if (fetchResult.items.isNotEmpty()) {
                fetchResult.items.getOrNull(0).let { listItem2 ->
                    if (listItem2 is StorySkylightItem && (listItem2.isSelfStory || AwemeUtils.isPromoted(listItem2.aweme))) {
                        result.items.remove(listItem2)
                    }
                }
            }

            if (AvatarConfig.get().goLiveAvatar && AvatarConfig.goLiveEnabled && canShowGoLive) {
                val goLiveSkylightItem = GoLiveSkylightItem(
                    ServiceManager.get().getService(IAccountService::class.java).userService().getCurUser()
                )
                result.items.add(0, goLiveSkylightItem)
            }
        } else {
            // Otherwise a leading self or promoted story is moved to index 0, ahead of live items.
            // For example, [live A, story S] becomes [S, live A].
            if (fetchResult.items.isNotEmpty()) {
                fetchResult.items.getOrNull(0).let { listItem2 ->
                    if (listItem2 is StorySkylightItem && (listItem2.isSelfStory || AwemeUtils.isPromoted(listItem2.aweme))) {
                        result.items.remove(listItem2)
                        result.items.add(0, fetchResult.items.get(0))
                    }
                }
            }
        }
        return result
    }

    /**
     * Appends events whose user matches no FollowerItem uid and no story author already in result.
     * Before the stories are added, only follower matches can filter anything out, which is why
     * the caller removes duplicate stories later.
     */
    public fun mergeLiveEvents(
        fetchResult2: FetchResult<MutableList<ListItem2>>,
        result: FetchResult<MutableList<ListItem2>>,
    ) {
        when (fetchResult2.status) {
            FetchStatus.SUCCESS, FetchStatus.COMPLETE -> {
                val list = fetchResult2.items
                    .filterIsInstance<LiveEventSkylightItem>()
                    .filter { eventItem ->
                        val existsInFollow = result.items
                            .filterIsInstance<FollowerItem>()
                            .any { follower ->
                                eventItem.interestUser.getUser().getUid() == follower.getUid()
                            }

                        val existsInStory = result.items
                            .filterIsInstance<StorySkylightItem>()
                            .any { storyItem ->
                                eventItem.interestUser.getUser().getUid() ==
                                        AwemeUtils.getAuthorUid(storyItem.aweme)
                            }

                        !existsInFollow && !existsInStory
                    }

                if (list.isNotEmpty()) {
                    result.items.addAll(list)
                }
            }

            FetchStatus.FAIL -> {
                // ignore
            }
        }
    }
}
