/*
 * Enlarges the touchable area of a view by installing a TouchDelegate on its parent. Mode 0 reads
 * the four extents as left, top, right and bottom and enables the parent. Mode 1 maps them in a
 * different order and enables the view itself. Both build the rectangle from the view's current
 * hit rect, so the view needs to be laid out before run executes. Each mode runs inside
 * TraceLogger begin and end, with throwables filtered through ExceptionFilter.
 */
package Y;

import X.ExceptionFilter;
import X.TraceLogger;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

public class ARunnableS3S0104000_11_I1 implements Runnable {
    public final int $id;

    public ARunnableS3S0104000_11_I1(View view, int left, int top, int right, int bottom, int id) {
        this.$id = id;
        this.view = view;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$id) {
            case 0:
                runExpandTouchArea(this);
                return;
            case 1:
                runExpandViewTouchDelegate(this);
                return;
            default:
                return;
        }
    }

    public static final void runExpandViewTouchDelegate(ARunnableS3S0104000_11_I1 runnable) {
        TraceLogger.begin("MusViewUtils@a8ea.expandViewTouchDelegate$1");
        try {
            runnable.expandViewTouchDelegate();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("MusViewUtils@a8ea.expandViewTouchDelegate$1");
    }

    public final void expandTouchArea() {
        // Without a parent, or with a parent that is not a View, nothing is changed.
        if (((View) this.view).getParent() != null) {
            ViewParent parent = ((View) this.view).getParent();
            if (parent instanceof View) {
                View parentView = (View) parent;
                parentView.setEnabled(true);
                Rect rect = new Rect();
                ((View) this.view).getHitRect(rect);
                // The hit rect is in the parent's coordinates and is grown outward on each side.
                // For example, a rect of (100,100,140,140) with 20 on each side becomes
                // (80,80,160,160).
                rect.left -= this.left;
                rect.top -= this.top;
                rect.right += this.right;
                rect.bottom += this.bottom;
                // An Android view holds a single TouchDelegate, so this replaces any delegate
                // already set on the parent.
                parentView.setTouchDelegate(new TouchDelegate(rect, (View) this.view));
            }
        }
    }

    // In this mode the four extents arrive in the order top, bottom, left, right.
    public final void expandViewTouchDelegate() {
        Rect rect = new Rect();
        ((View) this.view).setEnabled(true);
        ((View) this.view).getHitRect(rect);
        // Positive values still grow the rect outward, because top and left are decreased while
        // bottom and right are increased.
        rect.top -= this.left;
        rect.bottom += this.top;
        rect.left -= this.right;
        rect.right += this.bottom;
        TouchDelegate touchDelegate = new TouchDelegate(rect, (View) this.view);
        // If the parent is not a View, the delegate is built but never installed.
        if (((View) this.view).getParent() instanceof View) {
            ((View) ((View) this.view).getParent()).setTouchDelegate(touchDelegate);
        }
    }

    public static final void runExpandTouchArea(ARunnableS3S0104000_11_I1 runnable) {
        TraceLogger.begin("ViewHelperKt@3033.expendTouchArea$1");
        try {
            runnable.expandTouchArea();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ViewHelperKt@3033.expendTouchArea$1");
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$id + "_" + super.toString();
    }

    public Object view;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
