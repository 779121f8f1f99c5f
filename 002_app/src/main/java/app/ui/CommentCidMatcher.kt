/*
 * Predicate matching publish models whose creation id resolves through CoverForwarder to a comment
 * sharing this comment's cid.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel

class CommentCidMatcher(val comment: Comment) : (PublishModel?) -> Boolean {
    override fun invoke(model: PublishModel?) =
        CoverForwarder.findComment(model?.creationId ?: "")?.cid == comment.cid
}
