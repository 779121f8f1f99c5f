/*
 * Click handler for a zero-comment quick-comment option. It reports the click, then opens either
 * the component's quick-comment panel or, for the photo option when the AI photo service agrees,
 * that service's panel with a zero-comment callback. A photo keyboard type with a recorded start
 * time then sends the elapsed time to CommentDurationTracker and clears the timestamp.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.services.IAIPhotoCommentService
import com.ss.android.ugc.aweme.feed.assem.quickcomment.ZeroCommentQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ZeroCommentClickHandler(val assem: ZeroCommentQuickCommentAssem) : LambdaBase(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val view = p1 as View
        val str = p2 as String
        val keyboardType = p3 as KeyboardType

        assem.reportQuickCommentClick(str)

        // The photo panel is used only when str is "photo" and the service exists and returns
        // true.
        if (str != "photo" || pluggableSpi(IAIPhotoCommentService::class.java)?.shouldShowAiPhoto((assem.contentHolder?.itemParams as VideoItemParams).aweme) != true) {
            assem.lastSeenTimestamp = System.currentTimeMillis()
            assem.pendingType = str
            assem.openQuickCommentPanel(str, keyboardType)
        } else {
            pluggableSpi(IAIPhotoCommentService::class.java)?.showPanel(assem.context, view, CommentInputParams("", (assem.contentHolder?.itemParams as VideoItemParams).aweme, true), ZeroPhotoCommentCallback(assem, str, keyboardType))
        }

        // On the first path lastSeenTimestamp was just set, so the reported duration counts from
        // that assignment; after reporting it is reset to 0.
        if (keyboardType == KeyboardType.PHOTO && assem.lastSeenTimestamp > 0) {
            val currentTimeMillis = System.currentTimeMillis()
            CommentDurationTracker.report(currentTimeMillis - assem.lastSeenTimestamp, assem.pendingType)

            assem.lastSeenTimestamp = 0
        }

        return Unit
    }
}
