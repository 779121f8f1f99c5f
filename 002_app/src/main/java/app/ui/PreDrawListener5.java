/*
 * Pre-draw listener that waits until the view's height can be measured, then unregisters itself.
 * It applies that height to the view unless the fragment's heightApplied flag is already set.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener5 implements ViewTreeObserver.OnPreDrawListener {
    public final AutocutEntryFragment owner;
    public final View view;

    public PreDrawListener5(AutocutEntryFragment autocutEntryFragment, View view) {
        this.owner = autocutEntryFragment;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        Integer height = AutocutEntryFragment.measureHeight(view);
        // A null height leaves the listener registered, so the measurement is retried before every
        // later draw.
        if (height != null) {
            float intValue = (float) height.intValue();
            ViewUtils.removeOnPreDrawListener(this.view.getViewTreeObserver(), this);
            // Apply the measured height only once.
            if (!this.owner.heightApplied) {
                ViewUtils.applyHeight(this.view, intValue);
                this.owner.heightApplied = true;
            }
        }
        // Returning true lets the current draw proceed in every case, whether or not a height was
        // found.
        return true;
    }
}
