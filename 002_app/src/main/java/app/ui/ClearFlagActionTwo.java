/*
 * A no-argument action that sets hasPendingUpdate to false on the upvote view's repost state each
 * time it runs, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Clears the pending-update flag on the repost state.
public final class ClearFlagActionTwo extends LambdaBase implements Function0 {
    public final UpvoteVideoAssemNew upvoteView;

    public ClearFlagActionTwo(UpvoteVideoAssemNew view) {
        super(0);
        this.upvoteView = view;
    }

    @Override
    public final Object invoke() {
        // getRepostState() is called on every run, so the flag is cleared on whichever state
        // object the view holds at that moment.
        this.upvoteView.getRepostState().hasPendingUpdate = false;
        return Unit.INSTANCE;
    }
}
