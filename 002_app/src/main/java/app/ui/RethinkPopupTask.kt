/*
 * Decides, for a comment about to be published, whether to open the "comment_rethink" dialog or
 * hand the comment to CommentPublishViewModel.showRethink instead. It first records on the view
 * model whether the text is unchanged, then sets the selected and pending comment. On the graphic
 * detail page only the keyboard is checked; elsewhere it also checks whether comments can be shown
 * and whether the list has more comments. Each blocking case reports its reason through
 * EventReporter37 and leaves showDialog false, as does a rethink dialog that is already attached.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentRethinkPopup
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel

class RethinkPopupTask(
    val popup: CommentRethinkPopup?,
    val viewModel: CommentPublishViewModel,
    val comment: Comment?,
    val easterEggValue: String,
    val error: Exception?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) = run {
        if (popup == null) return@run
        // Must run before pendingComment is replaced on the following lines: it compares the
        // previous pending comment's text with this comment's, and gives false when nothing was
        // pending.
        this.viewModel.textUnchanged = this.viewModel.pendingComment?.let { it.text == this.comment?.text } ?: false
        this.viewModel.selectedComment = this.comment
        this.viewModel.pendingComment = this.comment
        // Set when the rethink dialog is not showing yet and has to be opened instead of publishing
        var showDialog = false
        if (fromPage(this.viewModel.page) == "graphic_detail") {
            if (BooleanUtils2.isTrue(
                    this.viewModel.abilityHost?.let {
                        AbilityResolver2.resolveKeyboardAbility(
                            this.viewModel.fragment,
                            it
                        )
                    }?.isKeyboardEnabled
                )
            ) {
                EventReporter37.report("keyboard_showing", false)
            } else {
                // The dialog is opened only when no fragment with this tag is attached yet, so it
                // cannot be shown twice.
                showDialog = this.viewModel.fragment?.childFragmentManager?.findFragmentByTag("comment_rethink") == null
            }
        } else {
            if (!CommentServiceProvider.provide().canShowComment(this.viewModel.fragment?.context)) {
                EventReporter37.report("comment_close", false)
            } else if (BooleanUtils2.isTrue(
                    this.viewModel.abilityHost?.let {
                        AbilityResolver2.resolveKeyboardAbility(
                            this.viewModel.fragment,
                            it
                        )
                    }?.isKeyboardEnabled
                )
            ) {
                EventReporter37.report("keyboard_showing", false)
            } else if (this.viewModel.abilityHost?.let {
                    AbilityResolver2.resolveListAbility(
                        this.viewModel.fragment,
                        it
                    )
                }?.hasMoreComments == true
            ) {
                // The reported flag is true only when easterEggValue is exactly "0".
                val shouldShowEasterEgg = this.easterEggValue == "0"
                EventReporter37.report("easter_egg_showing", shouldShowEasterEgg)
            } else {
                showDialog = this.viewModel.fragment?.childFragmentManager?.findFragmentByTag("comment_rethink") == null
            }
        }
        // Every blocked case, and a dialog that is already showing, ends here with the popup's
        // strategy.
        if (!showDialog) {
            CommentPublishViewModel.showRethink(this.viewModel, this.comment, this.popup.strategy, 2)
            return@run
        }
        // Without a context nothing is shown, but the view model fields set above stay changed.
        val context = this.viewModel.fragment?.context ?: return@run
        this.viewModel.rethinkDialog = EventReporter37.createRethinkDialog(
            context,
            this.popup,
            RethinkDialogCallback(this.viewModel, this.comment, this.error),
            this.viewModel.textUnchanged,
            "comment",
            this.comment?.awemeId ?: "",
        )
        // pendingComment was set to this comment above, so the draft is this comment's text or an
        // empty string.
        this.viewModel.draftText = this.viewModel.pendingComment?.text ?: ""
        val fragment = this.viewModel.fragment
        if (fragment != null) {
            this.viewModel.rethinkDialog?.show(fragment.childFragmentManager, "comment_rethink")
        }
    }
}
