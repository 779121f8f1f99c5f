/*
 * Base Lynx load listener that writes preload results into a LynxPreloadConfig target. Start
 * clears loadErrorState, and failure marks it and sets status 2. Success stores the view and marks
 * the preload ready unless an error was flagged since the start.
 */
package app.ui;

public class FeedAdLynxPreloadListener<T extends LynxPreloadConfig> extends LynxViewEventListener {
    public final T target;

    public FeedAdLynxPreloadListener(LynxPreloadConfig t) {
        this.target = (T) t;
    }

    @Override
    public final void onLoadFailed(KitView kitView, String str, String str2) {
        this.target.setStatus(2);
        this.target.preloadReady = false;
        // initialLoadResult changes only on the first failure, while it is still 0; later failures
        // leave it at whatever it holds.
        if (this.target.initialLoadResult == 0) {
            this.target.initialLoadResult = 1;
        }
        this.target.loadErrorState = 1;
    }

    @Override
    public void onLoadSuccess(KitView kitView) {
        this.target.preloadedView = kitView.getView();
        if (this.target.loadErrorState == 1) {
            this.target.preloadReady = false;
            this.target.loadErrorState = 0;
            return;
        }
        this.target.preloadReady = true;
        this.target.consumed = false;
    }

    @Override
    public final void onLoadStart(KitView kitView, String str) {
        this.target.loadErrorState = 0;
    }
}
