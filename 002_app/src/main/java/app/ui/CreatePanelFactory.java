/*
 * Assembles a RepostContext from the upvote view's content view, repost state, event type,
 * rotation animator and source, all read at the time of the call. A new context is returned on
 * every call.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew;

import kotlin.jvm.functions.Function0;

// Builds the repost context for the upvote view.
public final class CreatePanelFactory extends LambdaBase implements Function0 {
    public final UpvoteVideoAssemNew upvoteView;

    public CreatePanelFactory(UpvoteVideoAssemNew view) {
        super(0);
        this.upvoteView = view;
    }

    @Override
    public final Object invoke() {
        View contentView = this.upvoteView.getContentView();
        FrameLayout frameLayout;
        // A content view that is not a FrameLayout, or is null, gives the context a null container
        // instead of failing.
        if (contentView instanceof FrameLayout) {
            frameLayout = (FrameLayout) contentView;
        } else {
            frameLayout = null;
        }

        RepostStateHolder repostState = this.upvoteView.getRepostState();
        // The resolved params must be VideoItemParams, or the cast throws ClassCastException.
        VideoItemParams params = (VideoItemParams) ParamsResolver.resolve(this.upvoteView);
        String eventType = params.mEventType;
        UpvoteVideoAssemNew view = this.upvoteView;
        return new RepostContext(frameLayout, repostState, eventType, view.rotationAnimator, view.getSource());
    }
}
