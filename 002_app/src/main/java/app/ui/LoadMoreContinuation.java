/*
 * Resume frame for the repository's suspending loadMore. On resume it marks itself and calls
 * loadMore with itself. It then either passes the suspension marker on or boxes a finished value
 * into a ResultWrapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = {494}, m = "loadMore-BWLJW6A")
public final class LoadMoreContinuation extends ContinuationImpl {

    public int label;

    public final FriendsV3FeedRepository repository;

    public Object result;

    public LoadMoreContinuation(FriendsV3FeedRepository friendsV3FeedRepository, Continuation<? super LoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = friendsV3FeedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.loadMore$1");
        this.result = obj;
        // The top bit of label tells loadMore to continue with this frame; the three arguments are
        // always null here.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.loadMore(null, null, null, this);
        // The suspended marker must be returned unchanged so the caller also suspends. Only a
        // finished value is boxed, and the trace is ended on both paths.
        if (value == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.loadMore$1");
            return value;
        }
        ResultWrapper boxed = ResultWrapper.box_impl(value);
        TraceLogger.end("FriendsV3FeedRepository@1744.loadMore$1");
        return boxed;
    }
}
