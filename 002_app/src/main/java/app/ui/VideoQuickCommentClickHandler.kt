/*
 * Click handler for a video quick-comment option. It resets the comment state, then opens either
 * the component's own panel or, for the photo option when the AI photo service agrees, that
 * service's panel with a callback. Afterwards, a photo keyboard type with a recorded start time
 * reports the elapsed duration and clears the timestamp.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.services.IAIPhotoCommentService
import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class VideoQuickCommentClickHandler(val assem: VideoQuickCommentAssem) : LambdaBase(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val view = p1 as View
        val str = p2 as String
        val keyboardType = p3 as KeyboardType

        assem.resetCommentState(null, str)

        // The own panel opens unless str is "photo" and shouldShowAiPhoto returns true. A missing
        // service counts as not true.
        if (str != "photo" || pluggableSpi(IAIPhotoCommentService::class.java)?.shouldShowAiPhoto((assem.contentHolder?.itemParams as VideoItemParams).aweme) != true) {
            assem.lastSeenTimestamp = System.currentTimeMillis()
            assem.pendingType = str
            assem.startPanel(str, keyboardType)
        } else {
            pluggableSpi(IAIPhotoCommentService::class.java)?.showPanel(assem.context, view, CommentInputParams("", (assem.contentHolder?.itemParams as VideoItemParams).aweme, true), PhotoCommentCallback(assem, str, keyboardType))
        }

        // On the own-panel path the timestamp was set just above, so the duration is measured from
        // that line. Zero means no pending start.
        if (keyboardType == KeyboardType.PHOTO && assem.lastSeenTimestamp > 0) {
            val currentTimeMillis = System.currentTimeMillis()
            assem.reportDuration(currentTimeMillis - assem.lastSeenTimestamp, assem.pendingType)

            assem.lastSeenTimestamp = 0
        }

        return Unit
    }
}
