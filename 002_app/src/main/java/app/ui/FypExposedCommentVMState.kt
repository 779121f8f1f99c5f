/*
 * View-model state holding an optional event that pairs a CommentKey with a Comment.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class FypExposedCommentVMState(
    val showExposedComment: UiEvent<Pair<CommentKey, Comment>>? = null
) : ViewModelState
