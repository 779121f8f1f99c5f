/*
 * Contract for binding a view at a position and for asking whether a position is already bound.
 */
package app.ui;

import android.view.View;

public interface ItemViewBinder {
    void bindView(int i, View view);

    boolean isBound(int i);
}
