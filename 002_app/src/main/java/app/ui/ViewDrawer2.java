/*
 * Wraps a view and draws it onto any canvas passed in by calling the view's own draw method.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

public final class ViewDrawer2 {
    public final View view;

    public ViewDrawer2(View view) {
        this.view = view;
    }

    public final void draw(Canvas c) {
        view.draw(c);
    }
}
