/*
 * Grows a view's touch area by giving another view a TouchDelegate whose rectangle is the view's
 * hit rect pushed outward on each side by four stored amounts. Task 0 also enables the view before
 * measuring; task 1 leaves its enabled state alone. Both tasks run inside a TraceLogger section
 * with an ExceptionFilter check.
 */
package Y;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

public class ARunnableS1S0204000_15_I1 implements Runnable {
    public final int taskType;
    public int topExpand;
    public int bottomExpand;
    public int leftExpand;
    public int rightExpand;
    public Object view;
    public Object delegateView;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    public static final void run$0(ARunnableS1S0204000_15_I1 rb) {
        TraceLogger.beginSection("InboxTuxHelper@61b0.expandViewTouchArea$1$1");
        try {
            rb.expandViewTouchAreaEnabled();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("InboxTuxHelper@61b0.expandViewTouchArea$1$1");
    }

    public static final void run$1(ARunnableS1S0204000_15_I1 rb) {
        TraceLogger.beginSection("EditProfileExtensionsKt@e771.expandViewTouchArea$1$1");
        try {
            rb.expandViewTouchArea();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("EditProfileExtensionsKt@e771.expandViewTouchArea$1$1");
    }

    /**
     * Enabling happens before getHitRect, so the view is enabled by the time the delegate starts
     * forwarding touches.
     */
    public final void expandViewTouchAreaEnabled() {
        Rect rect = new Rect();
        ((View) view).setEnabled(true);
        ((View) view).getHitRect(rect);
        // Top and left subtract while bottom and right add, so positive values grow the rect and
        // negative ones shrink it: a hit rect of left 10, top 20, right 110, bottom 70 with top
        // and bottom 5 and left and right 8 becomes 2, 15, 118, 75.
        rect.top -= topExpand;
        rect.bottom += bottomExpand;
        rect.left -= leftExpand;
        rect.right += rightExpand;
        // setTouchDelegate holds one delegate, so this replaces any delegate already set on
        // delegateView.
        TouchDelegate delegate = new TouchDelegate(rect, (View) view);
        ((View) delegateView).setTouchDelegate(delegate);
    }

    public final void expandViewTouchArea() {
        Rect rect = new Rect();
        ((View) view).getHitRect(rect);
        rect.top -= topExpand;
        rect.bottom += bottomExpand;
        rect.left -= leftExpand;
        rect.right += rightExpand;
        TouchDelegate delegate = new TouchDelegate(rect, (View) view);
        ((View) delegateView).setTouchDelegate(delegate);
    }

    /**
     * Parameter order is top, bottom, left, right, then the target view and the view that receives
     * the delegate.
     */
    public ARunnableS1S0204000_15_I1(int param0, int param1, int param2, int param3, View view, View delegateView, int taskType) {
        this.taskType = taskType;
        this.view = view;
        this.topExpand = param0;
        this.bottomExpand = param1;
        this.leftExpand = param2;
        this.rightExpand = param3;
        this.delegateView = delegateView;
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
