/*
 * A value describing one delivered reply: the aweme, the replying user, the target comment id and
 * the reply comment, compared field by field.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

class TakoReplySignal(
    @JvmField
    val awemeId: String?,
    @JvmField
    val fromUserId: String?,
    @JvmField
    val targetCid: String?,
    @JvmField
    val replyComment: Comment?,
) {
    override fun hashCode(): Int {
        // Chains the four field hashes with the multiply-by-31 pattern, counting nulls as 0. For
        // example, with only awemeId set to hash h, the result is h times 29791, which is 31
        // cubed.
        var result = awemeId?.hashCode() ?: 0
        result = 31 * result + (fromUserId?.hashCode() ?: 0)
        result = 31 * result + (targetCid?.hashCode() ?: 0)
        result = 31 * result + (replyComment?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Two signals are equal only when all four fields are equal, nulls included, so equality
        // matches the fields that feed hashCode.
        if (this === other) {
            return true
        }
        if (other !is TakoReplySignal) {
            return false
        }
        if (awemeId != other.awemeId) {
            return false
        }
        if (fromUserId != other.fromUserId) {
            return false
        }
        if (targetCid != other.targetCid) {
            return false
        }
        if (replyComment != other.replyComment) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "TakoReplySignal(awemeId=${awemeId}, fromUserId=${fromUserId}, targetCid=${targetCid}, replyComment=${replyComment})"
    }
}
