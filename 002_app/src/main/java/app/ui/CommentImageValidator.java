/*
 * Accepts an image only when its URI is non-empty and, if it counts as video, its video id is
 * non-empty too.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

public final class CommentImageValidator {

    public static final boolean isValidImage(CommentImageModel model) {
        String uri = model.getUri();
        if (uri == null || uri.length() == 0) {
            return false;
        }
        ExperimentTracker2 tracker = ConversationKey3.Companion;
        // For example, a video with a non-empty uri but an empty videoId returns false.
        return !ExperimentTracker2.isVideo(model) || !(model.getVideoId() == null || model.getVideoId().length() == 0);
    }
}
