/*
 * Pairs a view with an integer position.
 */
package app.ui;

import android.view.View;

public final class ViewPosition {
    public final View view;
    public final int position;

    /**
     * The parameter order is position first, then view, the reverse of the field order.
     */
    public ViewPosition(int position, View view) {
        this.view = view;
        this.position = position;
    }
}
