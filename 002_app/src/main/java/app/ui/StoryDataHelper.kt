/*
 * Keeps in-memory lookups from story aid to author uid and shell Aweme, and from uid to story
 * info, plus a set of aids already handled. markSubAwemeViewed uses that set to act once per aid.
 * It flips the story's viewed flag, reports the view to the feed gate together with the cached
 * shell, and logs the result.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

object StoryDataHelper {

    private val uidByAid = LazyFactory.create { mutableMapOf<String, String>() }

    private val viewedAids = LazyFactory.create { mutableSetOf<String>() }

    private val shellsByAid = LazyFactory.create { mutableMapOf<String, Aweme>() }

    private val storyInfoByUid = LazyFactory.create { mutableMapOf<String, StoryInfo>() }

    fun getStoryUid(storyAid: String?): String? {
        // Null or empty ids return null before the map lookup.
        if (storyAid.isNullOrEmpty()) return null
        return uidByAid.value[storyAid]
    }

    fun fetchStoryShell(storyAid: String?): Aweme? {
        if (storyAid.isNullOrEmpty()) return null
        val shell = shellsByAid.value[storyAid]
        val nickname = getStoryNickname(shell)
        val msg = Builder()
            .append("fetchStoryShell, subAid=")
            .append(storyAid)
            .append(", hit=")
            .append(shell != null)
            .append(", totalCount=")
            .append(shell?.userStory?.totalCount)
            .append(", nickname=")
            .append(nickname)
            .build()
        return shell
    }

    fun getStoryInfo(uid: String?): StoryInfo? {
        if (uid.isNullOrEmpty()) return null
        return storyInfoByUid.value[uid]
    }

    /**
     * A null at any step, or an empty story list, yields null.
     */
    fun getStoryNickname(aweme: Aweme?): String? {
        return aweme?.userStory?.stories?.firstOrNull()?.author?.nickname
    }

    fun markSubAwemeViewed(aweme: Aweme?, enterMethod: String?) {
        aweme ?: return
        if (!AwemeUtils.isStoryAweme(aweme)) return
        val aid = aweme.aid ?: return
        // add returns false for an aid seen before, so each aid is processed at most once, even
        // when its story turns out to be already viewed.
        if (!viewedAids.value.add(aid)) return
        // Skip when there is no story or it is already viewed
        if (aweme.story?.viewed != false) {
            FriendsLogger.log(
                "StoryDataHelper",
                Builder()
                    .append("markStorySubAwemeViewedIfNeeded skip: already viewed, aid=")
                    .append(aid)
                    .build()
            )
            return
        }
        val uid = aweme.getAuthorUid()

        // The Aweme's own story is marked viewed before recording, so this object already reflects
        // the new state.
        aweme.story?.setViewed(true)

        val feedGate = ExperimentManager.services.feedGate()

        feedGate.recordViewed(null, aid, uid)

        // The shell is looked up by the sub-aweme's aid; on a miss, a null userStory is passed to
        // recordStoryViewed.
        val shell = fetchStoryShell(aid)
        feedGate.recordStoryViewed(uid, shell?.userStory, aid, enterMethod)
        FriendsLogger.log(
            "StoryDataHelper",
            Builder()
                .append("markStorySubAwemeViewedIfNeeded, aid=")
                .append(aid)
                .append(", uid=")
                .append(uid)
                .append(", enterFrom=")
                .append(enterMethod)
                .append(", hasShell=")
                .append(shell != null)
                .append(", hasUserStory=")
                .append(shell?.userStory != null)
                .build()
        )
    }
}
