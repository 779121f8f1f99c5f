/*
 * Resume frame for the standalone loader's suspending loadMore. It keeps the loader, the step
 * label, one saved state object and the last result, so that loadMore can go on from where it
 * stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.detail.FriendsV3DetailStandaloneLoadMoreHelper", f = "FriendsV3DetailStandaloneLoadMoreHelper.kt", l = {49}, m = "loadMore")
public final class FriendsV3DetailLoadMoreContinuation extends ContinuationImpl {

    public int label;

    public final FriendsStandaloneLoader loader;

    public Object savedState;

    public Object result;

    public FriendsV3DetailLoadMoreContinuation(FriendsStandaloneLoader friendsStandaloneLoader, Continuation<? super FriendsV3DetailLoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = friendsStandaloneLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end calls wrap the resumed call in a trace section under a fixed tag.
        TraceLogger.begin("FriendsV3DetailStandaloneLoadMoreHelper@e7aa.loadMore$1");
        this.result = obj;
        // Setting the top bit of label marks this frame as already in progress, so loadMore
        // continues with it. The null arguments are fixed values, and on this path only the frame
        // carries data.
        this.label |= Integer.MIN_VALUE;
        Object value = this.loader.loadMore(null, null, null, this);
        TraceLogger.end("FriendsV3DetailStandaloneLoadMoreHelper@e7aa.loadMore$1");
        return value;
    }
}
