/*
 * When FeatureGate is enabled, creates a LayoutObserver for the list and hands it, with the list's
 * ViewTreeObserver, to ViewUtils.adjustTopMargin. A DetachCleanupListener is then attached to
 * remove the observer when the list detaches.
 */
package app.ui;

public final class FeedLayoutListenerBinder {
    public static final void attachLayoutListener(FeedRecyclerView recyclerView, Long presetStartTime) {
        if (!FeatureGate.isEnabled()) {
            return;
        }
        LayoutObserver observer = new LayoutObserver(recyclerView, presetStartTime);
        ViewUtils.adjustTopMargin(recyclerView.getViewTreeObserver(), observer);
        recyclerView.addOnAttachStateChangeListener(new DetachCleanupListener(observer, recyclerView));
        ExploreLogger reporter = ExploreLogger.INSTANCE;
    }
}
