/*
 * Records that an exposed comment was clicked by the current user. The first call erases that
 * user's pending entry. Later calls find the user's show data in the per-user cache, empty the set
 * kept under the comment id, and save the data as JSON under the user id. The repo's isMarked flag
 * decides whether the pending erase runs.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentRepo
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidShowData

fun ExposedCommentRepo.markExposedCommentClick(commentId: String) {
    TraceLogger.begin("ExposedCommentRepo@77c6.markExposedCommentClick\$1")
    // The erase runs only while isMarked is false, and the flag is set true just below, so a
    // second call skips it.
    if (this@markExposedCommentClick.isMarked == false) {
        val curUserId = (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()
        (ExposedCommentLimitCache.pendingStore.getValue() as Keva).erase(curUserId)
    }
    this@markExposedCommentClick.isMarked = true
    val curUserId = (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()

    val uidShowCache = ExposedCommentLimitCache.getUidShowCache()
    // A missing entry clears the whole cache, other users' entries included, so the lookup below
    // finds null and nothing is written.
    if (uidShowCache.get(curUserId) == null) {
        ExposedCommentLimitCache.getUidShowCache().clear()
    }

    val showData = ExposedCommentLimitCache.getUidShowCache().get(curUserId) as ExposedCommentUidShowData?
    if (showData != null) {
        val unclikedCommentUid = showData.unclikedCommentUid
        if (unclikedCommentUid != null) {
            val set = unclikedCommentUid.get(commentId)
            if (set != null) {
                // Clearing the set changes showData in place, so the JSON stored next carries the
                // emptied set.
                set.clear()
                (ExposedCommentLimitCache.uidShowKeva.getValue() as Keva)
                    .storeString(curUserId, JsonParser.toJson(showData))
            }
        }
    }
    TraceLogger.end("ExposedCommentRepo@77c6.markExposedCommentClick\$1")
}
