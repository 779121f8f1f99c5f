/*
 * Decides whether the long-press panel should show for a comment, using a config that is read
 * lazily once.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.experiment.CommentLongPressConfig;
import com.ss.android.ugc.aweme.comment.model.Comment;

public final class CommentLongPressPolicy {
    public static final LazyValue longPressConfig = LazyFactory.create(new CommentLongPressConfigSupplier());

    public static boolean shouldShowLongPress(Comment comment, boolean suppressed) {
        CommentLongPressConfig config = (CommentLongPressConfig) longPressConfig.getValue();
        // The panel shows only when all of these hold: a config exists, its enable field equals 1,
        // the caller has not suppressed it, and the comment is either null or returns null from
        // getAliasAweme.
        if (config == null || config.enable != 1 || suppressed || (comment != null && comment.getAliasAweme() != null)) {
            return false;
        }
        return true;
    }
}
