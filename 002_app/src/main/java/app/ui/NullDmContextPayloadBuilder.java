/*
 * IDmContextPayloadBuilder whose build methods ignore every argument. Video, upvote and comment
 * payloads alike come back null, so a caller gets null whatever it passes.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.im.chatroom.api.quoted.IDmContextPayloadBuilder;

// Builds no payload for any context
public final class NullDmContextPayloadBuilder implements IDmContextPayloadBuilder {
    @Override
    public String buildVideoPayload(Context context, Aweme aweme) {
        return null;
    }

    @Override
    public String buildUpvotePayload(Context context, Aweme aweme, UpvoteStruct upvoteStruct) {
        return null;
    }

    @Override
    public String buildCommentPayload(Context context, Aweme aweme, Comment comment, String replyToId) {
        // replyToId is ignored too. Because no argument is read, null arguments cause no error
        // here.
        return null;
    }

}
