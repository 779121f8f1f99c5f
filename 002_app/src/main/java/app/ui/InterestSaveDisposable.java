/*
 * Disposable that saves the current interest selection with the reason "background" when it is
 * disposed.
 */
package app.ui;

public final class InterestSaveDisposable implements Disposable {

    public InterestSaveDisposable(ClipListSpec selectedSet, InterestPageData pageData, InterestTracker tracker, MutableState state) {
        this.scope = selectedSet;
        this.pageData = pageData;
        this.tracker = tracker;
        this.state = state;
    }

    public final ClipListSpec scope;
    public final InterestPageData pageData;
    public final InterestTracker tracker;
    public final MutableState state;

    @Override
    public final void dispose() {
        // Uses the same saver as the done action, differing only in the reason string.
        InterestSaver.saveInterests(scope, pageData, tracker, state, "background");
    }
}
