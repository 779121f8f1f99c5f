/*
 * Wraps one RepostReplyStruct in a final field with no other state or behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;

public final class RepostReplyHolder {
    public final RepostReplyStruct struct;

    public RepostReplyHolder(RepostReplyStruct struct) {
        this.struct = struct;
    }
}
