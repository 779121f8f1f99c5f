/*
 * Turns a click on the renderer into a paragraph index. It hit-tests the last recorded touch point
 * against each paragraph's screen bounds and passes the first matching absolute index to the click
 * callback, or null when no paragraph contains the point. TouchPositionTracker records the
 * coordinates read here.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParagraphClickListener implements View.OnClickListener {
    public final Function1<Integer, Unit> onParagraphClick;
    public final DslRenderer layout;

    public ParagraphClickListener(ParagraphClickAction onParagraphClick2, DslRenderer layout2) {
        this.onParagraphClick = onParagraphClick2;
        this.layout = layout2;
    }

    @Override
    public final void onClick(View v) {
        Function1<Integer, Unit> onParagraphClick = this.onParagraphClick;
        DslRenderer layout = this.layout;
        // Both sides use screen coordinates, so the raw touch values compare directly with
        // getLocationOnScreen results.
        float touchX = layout.touchX;
        float touchY = layout.touchY;
        int[] touchedLoc = new int[2];
        Integer result = null;
        // first paragraph whose on-screen bounds contain the last touch-down point
        rows:
        for (TextRow row : layout.rows) {
            for (ParagraphView para : row.getParagraphs()) {
                para.getLocationOnScreen(touchedLoc);
                int left = touchedLoc[0];
                int top = touchedLoc[1];
                int right = para.getWidth() + left;
                int bottom = para.getHeight() + top;
                // Right and bottom edges are exclusive: a paragraph at left 100 with width 50
                // covers x from 100 up to but not including 150, so a point on a shared border
                // belongs to the next paragraph.
                if (touchX >= left && touchX < right && touchY >= top && touchY < bottom) {
                    result = para.getAbsoluteIndex();
                    break rows;
                }
            }
        }
        onParagraphClick.invoke(result);
    }
}
