/*
 * Resume frame for the view model's onRefresh suspend implementation. It holds the owner, a second
 * view model slot, the label and the last result, and on resume it hands itself back to
 * onRefreshSuspendImpl.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel", f = "FriendsV3FeedListViewModel.kt", l = {671}, m = "onRefresh$suspendImpl")
public final class FriendsV3FeedOnRefreshContinuation extends ContinuationImpl {

    public int label;

    public FriendsV3FeedListViewModel viewModel;

    public final FriendsV3FeedListViewModel owner;

    public Object result;

    public FriendsV3FeedOnRefreshContinuation(FriendsV3FeedListViewModel friendsV3FeedListViewModel, Continuation<? super FriendsV3FeedOnRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = friendsV3FeedListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps only the resumed call.
        TraceLogger.begin("FriendsV3FeedListViewModel@293.onRefresh$1");
        this.result = obj;
        // The top bit of label marks the frame as resumed, so onRefreshSuspendImpl continues with
        // it and does not start a new refresh frame.
        this.label |= Integer.MIN_VALUE;
        Object value = FriendsV3FeedListViewModel.onRefreshSuspendImpl(this.owner, this);
        TraceLogger.end("FriendsV3FeedListViewModel@293.onRefresh$1");
        return value;
    }
}
