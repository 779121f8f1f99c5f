/*
 * Consumer whose accept only opens and closes a trace section with a fixed label and ignores its
 * argument; one shared INSTANCE is exposed.
 */
package app.ui;

public final class FollowStatusObserver3<T> implements Consumer2 {
    public static final FollowStatusObserver3 INSTANCE = new FollowStatusObserver3();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange$2");
        TraceLogger.end("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange$2");
    }
}
