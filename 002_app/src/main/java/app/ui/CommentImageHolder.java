/*
 * Wraps a comment image so that sets and maps compare holders by object identity, never by the
 * model's own equals.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

public final class CommentImageHolder {
    public final CommentImageModel model;

    public CommentImageHolder(CommentImageModel model) {
        this.model = model;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CommentImageHolder
                && this.model == ((CommentImageHolder) other).model;
    }

    @Override
    public final int hashCode() {
        // A null model hashes to 0, and equals treats two holders of null as equal.
        return System.identityHashCode(this.model);
    }
}
