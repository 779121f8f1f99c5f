/*
 * Resume frame for the view model's onLoadLatest suspend implementation. It keeps the owning view
 * model, a second view model slot, the step label and the last result. On resume it re-enters
 * onLoadLatestSuspendImpl with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel", f = "FriendsV3FeedListViewModel.kt", l = {804}, m = "onLoadLatest$suspendImpl")
public final class FriendsV3FeedOnLoadLatestContinuation extends ContinuationImpl {

    public int label;

    public FriendsV3FeedListViewModel viewModel;

    public final FriendsV3FeedListViewModel owner;

    public Object result;

    public FriendsV3FeedOnLoadLatestContinuation(FriendsV3FeedListViewModel friendsV3FeedListViewModel, Continuation<? super FriendsV3FeedOnLoadLatestContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = friendsV3FeedListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace tag wraps the resumed call.
        TraceLogger.begin("FriendsV3FeedListViewModel@293.onLoadLatest$1");
        this.result = obj;
        // The top bit of label marks this frame as resumed, so the implementation continues with
        // it and does not start over; the middle argument is always passed as null.
        this.label |= Integer.MIN_VALUE;
        Object value = FriendsV3FeedListViewModel.onLoadLatestSuspendImpl(this.owner, null, this);
        TraceLogger.end("FriendsV3FeedListViewModel@293.onLoadLatest$1");
        return value;
    }
}
