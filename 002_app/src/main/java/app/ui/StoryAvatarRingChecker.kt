/*
 * Checks each user's story status from a status response against the story info it carries,
 * counting matches and mismatches. Entries with status 1 go through the shared matcher and count
 * as matched only on result code 1; other statuses count as unmatched without matching. Unmatched
 * users are reported, then the counts are sent as a tracking event.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.model.StoryStatusResponse
import com.ss.android.ugc.aweme.profile.model.User

object StoryAvatarRingChecker {
    @JvmStatic
    fun checkStoryRing(response: StoryStatusResponse, enterFrom: String?) {
        val statusList = response.statusList ?: return
        val allStoryMetadata = response.allStoryMetadata
        // Metadata, when present, is read by index alongside the statuses, so a length mismatch
        // aborts the whole check.
        if (allStoryMetadata != null && allStoryMetadata.size != statusList.size) return

        val matcher = MatchCheckerHolder.checker.value
        // Keyed by the user id's string form; for duplicate ids toMap keeps the last entry.
        val infoByUserId = (response.filterStoryInfo ?: emptyList()).mapNotNull { info ->
            info.userId?.let { userId -> userId.toString()?.let { key -> key to info } }
        }.toMap()

        var matchedCount = 0
        var unmatchedCount = 0
        val unmatchedUsers = ArrayList<User>()
        val size = statusList.size
        for (index in 0 until size) {
            val socPubStatus = ListProtector.get(statusList, index)
            // A null status becomes -1 and so counts as unmatched.
            val status = socPubStatus.status ?: -1
            val uid = socPubStatus.uid
            // Entries without a uid count toward neither total.
            if (uid == null || uid.length <= 0) continue

            val metadata = allStoryMetadata?.getOrNull(index)
            val user = User().apply {
                this.uid = socPubStatus.uid
                this.storyStatus = socPubStatus.status ?: -1
                this.allStoryMetadata = metadata
            }

            if (status != 1) {
                unmatchedCount++
                unmatchedUsers += user
                continue
            }

            val matchResult = matcher.matchStoryRing(user, infoByUserId[uid], null)
            if (matchResult.code == 1) {
                matchedCount++
            } else {
                unmatchedCount++
                unmatchedUsers += user
            }
        }

        if (unmatchedUsers.isNotEmpty()) {
            SkylightReporter.report(
                MetadataType.STORY,
                unmatchedUsers,
                response.filterStoryInfo,
                SkylightScene.FEED,
                false,
                true,
                { }
            )
        }

        // Both counts are zero only when the list was empty or every uid was blank; no event is
        // sent then.
        if (matchedCount == 0 && unmatchedCount == 0) return

        EventTracker2.onEvent(
            "feed_avatar_ring_verify_check",
            ParamBuilder().apply {
                putEncoded("enter_from", enterFrom.orEmpty())
                putInt(matchedCount, "match_count")
                putInt(unmatchedCount, "unmatch_count")
            }.values
        )
    }
}
