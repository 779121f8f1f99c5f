/*
 * Groups comments whose type is 1 by aweme id in one static map. Each id's list is created on
 * first use, and ids keep their insertion order.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class CommentCache2 {
    public static final LinkedHashMap<String, List<Comment>> commentsByAwemeId = new LinkedHashMap<>();

    public static void addComment(Comment comment) {
        // Every other comment type is dropped. Null ids are also skipped, so the map never holds a
        // null key.
        if (comment.getCommentType() != 1) return;

        String awemeId = comment.getAwemeId();
        if (awemeId == null) return;

        List<Comment> list = commentsByAwemeId.get(awemeId);
        if (list == null) {
            list = new ArrayList<>();
            commentsByAwemeId.put(awemeId, list);
        }
        list.add(comment);
    }
}
