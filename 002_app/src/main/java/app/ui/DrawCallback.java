/*
 * Callback that draws onto a canvas on behalf of a given view.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

public interface DrawCallback {
    void draw(Canvas canvas, View view);
}
