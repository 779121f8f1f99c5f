/*
 * Enlarges a child view's touchable region by giving its parent a TouchDelegate built from the
 * child's hit rectangle grown on each side. Errors thrown while doing so go to ExceptionGuard and
 * are rethrown only when it does not handle them.
 */
package app.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class ExpandTouchAreaTask implements Runnable {
    public final View view;
    public final int top;
    public final int bottom;
    public final int left;
    public final int right;
    public final View parentView;

    @Override
    public final void run() {
        TraceHelper.begin("UIUtilsKt@71ac.expandViewTouchArea$1$1");
        try {
            applyTouchDelegate();
        } catch (Throwable e) {
            if (!ExceptionGuard.handle(e)) {
                throw e;
            }
        }
        TraceHelper.end("UIUtilsKt@71ac.expandViewTouchArea$1$1");
    }

    public final void applyTouchDelegate() {
        Rect rect = new Rect();
        // getHitRect gives the child's bounds in the parent's coordinates, the space the parent's
        // TouchDelegate works in.
        this.view.getHitRect(rect);
        // Top and left are subtracted while bottom and right are added, so positive amounts grow
        // the area outward; e.g. top 100 with an amount of 20 becomes 80.
        rect.top -= this.top;
        rect.bottom += this.bottom;
        rect.left -= this.left;
        rect.right += this.right;
        TouchDelegate touchDelegate = new TouchDelegate(rect, this.view);
        this.parentView.setTouchDelegate(touchDelegate);
    }

    public ExpandTouchAreaTask(int top, int bottom, int left, int right, View view, View parentView) {
        this.view = view;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.parentView = parentView;
    }
}
