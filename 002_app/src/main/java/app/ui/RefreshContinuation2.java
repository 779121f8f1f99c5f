/*
 * Resume frame for the repository's suspending fetchRefresh. Besides the label and the last
 * result, it keeps a boolean and two objects across suspensions. On resume it calls fetchRefresh
 * with itself and boxes any finished value.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository", f = "FriendsV3FeedRepository.kt", l = {351, 404}, m = "fetchRefresh-eH_QyT8")
public final class RefreshContinuation2 extends ContinuationImpl {

    public int label;

    public final FriendsV3FeedRepository repository;

    public boolean savedFlag;

    public Object savedFirst;

    public Object savedSecond;

    public Object result;

    public RefreshContinuation2(FriendsV3FeedRepository friendsV3FeedRepository, Continuation<? super RefreshContinuation2> continuation) {
        super((Continuation) continuation);
        this.repository = friendsV3FeedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3FeedRepository@1744.fetchRefresh$1");
        this.result = obj;
        // The top bit of label lets fetchRefresh continue with this frame; the null, false and 0
        // arguments are the same fixed values on every resume.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.fetchRefresh(null, null, null, null, false, null, 0, this);
        // The suspension marker is returned unchanged so the caller suspends too. A finished value
        // is wrapped by box_impl, and the trace ends on either path.
        if (value == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("FriendsV3FeedRepository@1744.fetchRefresh$1");
            return value;
        }
        ResultWrapper boxed = ResultWrapper.box_impl(value);
        TraceLogger.end("FriendsV3FeedRepository@1744.fetchRefresh$1");
        return boxed;
    }
}
