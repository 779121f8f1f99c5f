/*
 * Global-layout listener that waits until a view tracked by AutocutEntryFragment has a positive
 * measured height. It then stops tracking and hands the view and the height to the fragment.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class MarqueeLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AutocutEntryFragment owner;
    public final View view;

    public MarqueeLayoutListener2(AutocutEntryFragment autocutEntryFragment, View view) {
        this.owner = autocutEntryFragment;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // If the fragment is no longer tracking, or now tracks a different view, this listener is
        // stale and only stops tracking.
        if (!this.owner.trackingLayout || this.owner.trackedView != this.view) {
            this.owner.stopTrackingLayout();
            return;
        }
        Integer height = AutocutEntryFragment.measureHeight(this.view);
        // A null or zero height means the view is not measured yet, so the listener stays
        // registered and checks again on the next layout pass.
        if (height != null && height.intValue() > 0) {
            this.owner.stopTrackingLayout();
            this.owner.onTrackedViewLaidOut(this.view, height.intValue());
        }
    }
}
