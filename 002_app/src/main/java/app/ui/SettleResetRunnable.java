/*
 * Runnable that resets a VerticalWishPanel. It clears pendingReset, cancels the animator, hides
 * the gift view and sets the offset to zero, all inside trace markers.
 */
package app.ui;

public final class SettleResetRunnable implements Runnable {
    public final VerticalWishPanel mState;

    public SettleResetRunnable(VerticalWishPanel data) {
        this.mState = data;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ViewerWishesVerticalGiftBar@7fab.onSettle$reset$1");
        try {
            mState.pendingReset = null;
            ViewUtils4.cancelAnimator(mState.animator);
            ViewUtils4.hideView(mState.giftView);
            mState.setOffsetMs(0L);
        } catch (Throwable e) {
            // A Throwable accepted by Filter.isRequestedClass is swallowed, and the steps after
            // the failing one are skipped. Any other Throwable propagates, and the end trace
            // marker is then not written.
            if (!Filter.isRequestedClass(e)) {
                throw e;
            }
        }

        TraceLogger.end("ViewerWishesVerticalGiftBar@7fab.onSettle$reset$1");
    }
}
