/*
 * Resume frame for the repository's suspending loadMoreUp. On resume it marks itself, calls
 * loadMoreUp with itself, and then returns the suspension marker unchanged or boxes a finished
 * value into a ResultWrapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = {526}, m = "loadMoreUp-BWLJW6A")
public final class LoadPreviousContinuation extends ContinuationImpl {

    public int label;

    public final FriendsV3FeedRepository repository;

    public Object result;

    public LoadPreviousContinuation(FriendsV3FeedRepository friendsV3FeedRepository, Continuation<? super LoadPreviousContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = friendsV3FeedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.loadMoreUp$1");
        this.result = obj;
        // With the top bit of label set, loadMoreUp continues with this frame instead of making a
        // new one; the three arguments are always null.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.loadMoreUp(null, null, null, this);
        // The marker has to go back as it is so the suspension reaches the caller. A finished
        // value is boxed, and the trace ends on either path.
        if (value == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.loadMoreUp$1");
            return value;
        }
        ResultWrapper boxed = ResultWrapper.box_impl(value);
        TraceLogger.end("FriendsV3FeedRepository@1744.loadMoreUp$1");
        return boxed;
    }
}
