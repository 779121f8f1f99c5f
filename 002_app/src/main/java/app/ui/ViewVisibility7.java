/*
 * Pairs a view with its visible height ratio, starting at 1.0.
 */
package app.ui;

import android.view.View;

public final class ViewVisibility7 {
    public final View view;
    public float ratio;

    public ViewVisibility7(View view) {
        this.view = view;
        this.ratio = 1.0f;
    }
}
