/*
 * Abstract comment list item that keeps a comment and its text. The comment is also passed to
 * CommentItem2.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public abstract class CommentItemBase extends CommentItem2 {

    public final Comment comment;
    public final String text;

    @Override
    public Comment getComment() {
        // Returns this class's own stored field.
        return comment;
    }

    public String getText() {
        return text;
    }

    public CommentItemBase(Comment comment, String text) {
        super(comment);
        this.comment = comment;
        this.text = text;
    }
}
