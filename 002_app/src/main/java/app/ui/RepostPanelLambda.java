/*
 * A function that fills in a CommentActionEvent with repost details. It wraps an ActionTypeHolder
 * (action type 3, the video id, the carrier type and the self-repost flag) and passes it, with the
 * upvote and reply, to CommentActionEvent.build$default. When no upvote was captured, it uses the
 * first of the cached filtered upvotes for that video id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RepostPanelLambda extends Lambda implements Function1 {
    public final int actionType;
    public final String $awemeId;
    public final CarrierType $carrierType;
    public final boolean $isSelfRepost;
    public final UpvoteStruct $upvote;
    public final UpvoteStruct $reply;

    public RepostPanelLambda(String awemeId, CarrierType carrierType, boolean isSelfRepost, UpvoteStruct upvote, UpvoteStruct reply) {
        super(1);
        // The action type is fixed at 3 for every instance; the constructor takes no value for it.
        this.actionType = 3;
        this.$awemeId = awemeId;
        this.$carrierType = carrierType;
        this.$isSelfRepost = isSelfRepost;
        this.$upvote = upvote;
        this.$reply = reply;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentActionEvent build = (CommentActionEvent) obj;
        String str = this.$awemeId;
        ValueHolder5 holder = new ValueHolder5<>(new ActionTypeHolder(this.actionType, str, this.$carrierType, this.$isSelfRepost));
        UpvoteStruct upvoteStruct = this.$upvote;
        if (upvoteStruct == null) {
            // The fallback reads UpvoteCache when the event is built, not when this lambda is
            // created.
            upvoteStruct = ListUtils6.first(UpvoteCache.getFilteredUpvotes(str));
        }
        return CommentActionEvent.build$default(build, null, holder, upvoteStruct, this.$reply, null, 35);
    }
}
