/*
 * Sets bubbleShown to true on the bubble info of the upvote view's bubble state each time it runs;
 * it never clears the flag again and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Marks the bubble as shown.
public final class MarkBubbleShown extends LambdaBase implements Function0 {
    public final UpvoteVideoAssemNew upvoteView;

    public MarkBubbleShown(UpvoteVideoAssemNew view) {
        super(0);
        this.upvoteView = view;
    }

    @Override
    public final Object invoke() {
        this.upvoteView.getBubbleState().bubbleInfo.bubbleShown = true;
        return Unit.INSTANCE;
    }
}
