/*
 * Reducer for NowFeedState that recomputes the comment count from the stored Aweme and returns a
 * copy of the state with that count.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nows.interaction.viewmodel.NowCommentViewModel;

import kotlin.jvm.functions.Function1;

public final class NowCommentUpdater extends Lambda implements Function1 {
    public final NowCommentViewModel model;
    public final Aweme aweme;

    @Override
    public final Object invoke(Object obj) {
        NowFeedState nowFeedState = (NowFeedState) obj;
        NowCommentViewModel nowCommentViewModel = this.model;
        Aweme aweme = this.aweme;
        // getClass() is called only so that a null view model fails here; getCommentCount itself
        // is called statically.
        nowCommentViewModel.getClass();
        // Mask 2 keeps the current second field, so the null is ignored and only the first field
        // takes the new count.
        return NowFeedState.copy$default(nowFeedState, NowCommentViewModel.getCommentCount(aweme), null, 2);
    }

    public NowCommentUpdater(NowCommentViewModel nowCommentViewModel, Aweme aweme) {
        super(1);
        this.model = nowCommentViewModel;
        this.aweme = aweme;
    }
}
