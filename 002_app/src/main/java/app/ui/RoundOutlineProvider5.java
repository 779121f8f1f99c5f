/*
 * Supplies a rounded-rectangle outline for a view, with the corner radius in pixels and the
 * geometry chosen by kind. Most kinds round the view's full bounds. Kinds 4, 5 and 6 push one edge
 * out by the radius, so that pair of corners falls outside the view and only the other corners
 * show rounded.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider5 extends ViewOutlineProvider {

    public final int kind;
    /**
     * Not final, so a new value applies the next time the outline is queried.
     */
    public float radius;

    public RoundOutlineProvider5(float radius, int kind) {
        this.kind = kind;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Kinds outside 0 to 11 leave the outline unchanged.
        switch (kind) {
            // Kinds 0, 2 and 7 tolerate a null view or outline: 0 and 2 use a zero size for a null
            // view, while 7 skips the call. The other kinds require both arguments.
            case 0:
            case 2:
                if (outline != null) {
                    outline.setRoundRect(0, 0, view != null ? view.getWidth() : 0, view != null ? view.getHeight() : 0, this.radius);
                }
                break;
            case 1:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            case 3:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            case 4:
                // The bottom edge lies one radius below the view; for example, height 100 and
                // radius 16 give a rect down to 116, hiding the bottom curves. The sum is
                // truncated to int.
                outline.setRoundRect(0, 0, view.getWidth(), (int) (((float) view.getHeight()) + this.radius), this.radius);
                break;
            case 5:
                // The right edge extends by the radius, truncated first; for example, radius 12.5
                // on width 200 gives 212, so only the left corners show rounded.
                outline.setRoundRect(0, 0, view.getWidth() + (int) this.radius, view.getHeight(), this.radius);
                break;
            case 6:
                // The top starts at minus the radius, so only the bottom corners show rounded.
                outline.setRoundRect(0, -((int) this.radius), view.getWidth(), view.getHeight(), this.radius);
                break;
            case 7:
                if (!(view == null || outline == null)) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                }
                break;
            case 8:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            case 9:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            case 10:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            case 11:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
        }
    }
}
