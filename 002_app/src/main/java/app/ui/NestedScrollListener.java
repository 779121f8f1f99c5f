/*
 * Per-frame animation callback that keeps the derived scroll state of a NestedScrollLayout in step
 * with its nested scroll offset. Each update recomputes scrollProgress and passes the offset to
 * the header and the scroll observer. It flips headerVisible when the offset crosses zero and
 * clears beyondHeader once the offset is no deeper than the header height.
 */
package app.ui;

public final class NestedScrollListener implements AnimationUpdateCallback {
    public final NestedScrollLayout nestedView;

    public NestedScrollListener(NestedScrollLayout nestedView) {
        this.nestedView = nestedView;
    }

    @Override
    public final void onAnimationUpdate(float velocityX, float velocityY) {
        // Progress is recomputed before the header and observer are notified, so the observer gets
        // the fresh value.
        this.nestedView.scrollProgress = this.nestedView.progressCalculator.calculate(this.nestedView.getNestedScrollY());

        // Sync nested header
        NestedHeader header = this.nestedView.getNestedHeader();
        if (header != null) {
            header.onScrollChanged(this.nestedView.getNestedScrollY(), true);
        }

        // Sync scroll observer
        NestedScrollObserver list = this.nestedView.scrollObserver;
        if (list != null) {
            list.onScrollChanged(this.nestedView.getNestedScrollY(), this.nestedView.scrollProgress, true);
        }

        boolean newState;
        // A negative offset means the header is showing. onHiddenChanged fires only when the state
        // changes: going from -10 to 0 with headerVisible true calls onHiddenChanged(true) once,
        // and further frames at 0 call nothing.
        if (this.nestedView.getNestedScrollY() >= 0) {
            if (this.nestedView.headerVisible) {
                NestedHeader header2 = this.nestedView.getNestedHeader();
                if (header2 != null) {
                    header2.onHiddenChanged(true);
                }
            }
            newState = false;
        } else {
            if (!this.nestedView.headerVisible) {
                NestedHeader header2 = this.nestedView.getNestedHeader();
                if (header2 != null) {
                    header2.onHiddenChanged(false);
                }
            }
            newState = true;
        }
        this.nestedView.headerVisible = newState;

        int headerHeight = this.nestedView.getHeaderHeight();
        // With a header height of 200, offsets of -200 and above clear beyondHeader, while -250
        // leaves it unchanged.
        if (this.nestedView.getNestedScrollY() >= -headerHeight) {
            this.nestedView.beyondHeader = false;
        }
    }
}
