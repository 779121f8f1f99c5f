/*
 * Returns a new UpvoteViewModel bound to the captured upvote view on every call; nothing is
 * cached, so repeated calls give separate instances.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew;

import kotlin.jvm.functions.Function0;

// Creates the UpvoteViewModel for the upvote view.
public final class CreateViewModelFactory extends LambdaBase implements Function0 {
    public final UpvoteVideoAssemNew upvoteView;

    public CreateViewModelFactory(UpvoteVideoAssemNew view) {
        super(0);
        this.upvoteView = view;
    }

    @Override
    public final Object invoke() {
        return new UpvoteViewModel(this.upvoteView);
    }
}
