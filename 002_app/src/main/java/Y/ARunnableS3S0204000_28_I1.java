/*
 * Widens the touch area of a view by handing its parent a TouchDelegate built from the view's hit
 * rectangle, grown by four per-side margins. Type 0 expands the area only, and type 1 enables the
 * view before expanding it. The work is posted so the hit rectangle is read when run() executes,
 * not when the runnable is built.
 */
package Y;

import common.ExceptionFilter;
import common.TraceLogger;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ARunnableS3S0204000_28_I1 implements Runnable {
    public final int type;
    public Object view;
    /**
     * Amount added outward on each side, in pixels; note the constructor order top, bottom, left,
     * right.
     */
    public int top;
    public int bottom;
    public int left;
    public int right;
    public Object parent;

    public ARunnableS3S0204000_28_I1(int top, int bottom, int left, int right, View view, View parent, int type) {
        this.type = type;
        this.view = view;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.parent = parent;
    }

    @Override
    public String toString() {
        return type + "_" + super.toString();
    }

    /**
     * Example: a hit rect with left 100, top 200, right 150 and bottom 240, grown by 10 on every
     * side, becomes 90, 190, 160, 250.
     */
    public final void expandTouchArea() {
        Rect rect = new Rect();
        ((View) this.view).getHitRect(rect);
        rect.top -= this.top;
        rect.bottom += this.bottom;
        rect.left -= this.left;
        rect.right += this.right;
        // getHitRect gives parent coordinates, which the parent's TouchDelegate expects; the
        // parent holds one delegate, so this replaces any earlier one.
        TouchDelegate delegate = new TouchDelegate(rect, (View) this.view);
        ((View) this.parent).setTouchDelegate(delegate);
    }

    /**
     * Enables the view before measuring, so the delegate forwards touches to a view that can act
     * on them.
     */
    public final void enableAndExpandTouchArea() {
        Rect rect = new Rect();
        ((View) this.view).setEnabled(true);
        ((View) this.view).getHitRect(rect);
        rect.top -= this.top;
        rect.bottom += this.bottom;
        rect.left -= this.left;
        rect.right += this.right;
        TouchDelegate delegate = new TouchDelegate(rect, (View) this.view);
        ((View) this.parent).setTouchDelegate(delegate);
    }

    @Override
    public final void run() {
        // Type 0 only expands the area and type 1 also enables the view; other values do nothing.
        switch (this.type) {
            case 0:
                TraceLogger.begin("TouchDelegateUtilsKt@71b8.expandViewTouchArea$1$1");
                try {
                    expandTouchArea();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("TouchDelegateUtilsKt@71b8.expandViewTouchArea$1$1");
                return;
            case 1:
                TraceLogger.begin("ExtKt@1b4b.expandViewTouchArea$1$1");
                try {
                    enableAndExpandTouchArea();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("ExtKt@1b4b.expandViewTouchArea$1$1");
                return;
            default:
                return;
        }
    }
}
