/*
 * Key that wraps a comment image and equals another key only when both reference the very same
 * model object.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

public final class CommentImageKey {
    public final CommentImageModel model;

    public CommentImageKey(CommentImageModel model) {
        this.model = model;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CommentImageKey
                && this.model == ((CommentImageKey) other).model;
    }

    @Override
    public final int hashCode() {
        // The identity hash keeps hashCode consistent with the == test in equals.
        return System.identityHashCode(this.model);
    }
}
