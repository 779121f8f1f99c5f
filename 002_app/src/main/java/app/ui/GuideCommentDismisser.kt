/*
 * Consumes the comment-on-delete-or-report privacy guide at most once per call. It only does so
 * when awemeId equals the current user id, a listed comment id differs from that user, and the
 * guide's status is 1.
 */
package app.ui

object GuideCommentDismisser {
    private const val COMMENT_ON_DELETE_KEY = "guide_comment_on_delete_or_report"
    fun dismissGuideIfMatched(
        awemeId: String,
        activeComments: List<String?>
    ) {
        // Returns at once when there is no current user id.
        val currentId = CurrentUserHelper.getCurrentUserId() ?: return
        for (comment in activeComments) {
            if (currentId != awemeId || currentId == comment || !PrivacyNoticeStore.isStatusOne(COMMENT_ON_DELETE_KEY)) {
                continue
            }
            // The status is read again while holding this object's lock before consuming; the loop
            // ends after the first consume.
            val consumed = synchronized(this) {
                if (PrivacyNoticeStore.isStatusOne(COMMENT_ON_DELETE_KEY)) {//双重检查
                    PrivacyNoticeStore.consumeGuide(COMMENT_ON_DELETE_KEY, null)
                    true
                } else {
                    false
                }
            }
            if (consumed) break
        }
    }
}
