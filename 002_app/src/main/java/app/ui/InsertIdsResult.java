/*
 * Value object that pairs a comment with an int errorMsg and a position, with a toString that
 * prints all three fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

public final class InsertIdsResult {
    public final Comment comment;
    public final int errorMsg;
    public final int position;

    // Bits of the mask pick default values for the omitted arguments
    public InsertIdsResult(int errorMsg, int defaultsMask) {
        // comment is always null from this constructor; the no-argument form passes mask 7, which
        // gives errorMsg -1 and position -1, while mask 0 keeps errorMsg and sets position to 0.
        this((defaultsMask & 2) != 0 ? -1 : errorMsg, null, (defaultsMask & 4) == 0 ? 0 : -1);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("InsertIdsResult(comment=");
        builder.append(this.comment);
        builder.append(", errorMsg=");
        builder.append(this.errorMsg);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }

    public InsertIdsResult(int errorMsg, Comment comment, int position) {
        this.comment = comment;
        this.errorMsg = errorMsg;
        this.position = position;
    }

    public InsertIdsResult() {
        this(0, 7);
    }

}
