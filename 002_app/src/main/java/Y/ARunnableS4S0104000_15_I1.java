/*
 * Enlarges a view's touch area by installing on its parent a TouchDelegate whose rectangle is the
 * view's hit rectangle grown by four margins. Kind 0 does this directly, while kind 1 first
 * requires the view to be non-null and attached to a parent. run() picks the path through wrappers
 * that rethrow only throwables ExceptionFilter does not mark ignorable, and the TuxTag constructor
 * fixes the top and left growth at zero.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ExceptionFilter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.bytedance.tux.tag.TuxTag;

public class ARunnableS4S0104000_15_I1 implements Runnable {
    /**
     * Held as Object and cast to View at each use.
     */
    public Object view;
    public int expandTop;
    public int expandBottom;
    public int expandLeft;
    public int expandRight;
    public final int kind;

    public ARunnableS4S0104000_15_I1(final View view, final int top, final int bottom, final int left, final int right, final int kind) {
        this.kind = kind;
        this.view = view;
        this.expandTop = top;
        this.expandBottom = bottom;
        this.expandLeft = left;
        this.expandRight = right;
    }

    public ARunnableS4S0104000_15_I1(final TuxTag tag, int bottom, int right, final int kind) {
        this.kind = kind;
        this.view = tag;
        this.expandTop = 0;
        this.expandBottom = bottom;
        this.expandLeft = 0;
        this.expandRight = right;
    }

    public static final void runExpandViewTouchDelegate(ARunnableS4S0104000_15_I1 obj) {
        TraceLogger.begin("MufUserCell@4ff4.expandViewTouchDelegate$1");
        try {
            obj.expandTouchDelegate();
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("MufUserCell@4ff4.expandViewTouchDelegate$1");
    }

    public static final void runExpandViewTouchDelegateIfParented(ARunnableS4S0104000_15_I1 obj) {
        TraceLogger.begin("SplashAdUtils@766d.expandViewTouchDelegate$1");
        try {
            obj.expandTouchDelegateIfParented();
        } catch (Throwable expt) {
            if (!ExceptionFilter.isIgnorable(expt)) {
                throw expt;
            }
        }
        TraceLogger.end("SplashAdUtils@766d.expandViewTouchDelegate$1");
    }

    /**
     * getHitRect gives the rectangle in parent coordinates, which is what TouchDelegate expects.
     * For example, a hit rect with left 10, top 20, right 110 and bottom 70, grown by top 5,
     * bottom 5, left 8 and right 8, becomes 2, 15, 118, 75.
     */
    public final void expandTouchDelegate() {
        final Rect rect = new Rect();
        ((View) (this.view)).setEnabled(true);
        ((View) (this.view)).getHitRect(rect);
        rect.top -= this.expandTop;
        rect.bottom += this.expandBottom;
        rect.left -= this.expandLeft;
        rect.right += this.expandRight;
        TouchDelegate delegate = new TouchDelegate(rect, (View) this.view);
        // A parent holds a single TouchDelegate, so this replaces any delegate a sibling set
        // earlier; a parent that is not a View gets none.
        if (View.class.isInstance(((View) (this.view)).getParent())) {
            ((View) (((View) this.view).getParent())).setTouchDelegate(delegate);
        }
    }

    public final void expandTouchDelegateIfParented() {
        // Returns without any change when the view is null or detached, where expandTouchDelegate
        // would go ahead regardless.
        if ((this.view != null) && (((View) (this.view)).getParent() != null)) {
            final Rect rect = new Rect();
            ((View) (this.view)).setEnabled(true);
            ((View) (this.view)).getHitRect(rect);
            rect.top -= this.expandTop;
            rect.bottom += this.expandBottom;
            rect.left -= this.expandLeft;
            rect.right += this.expandRight;
            TouchDelegate delegate = new TouchDelegate(rect, (View) this.view);
            if (View.class.isInstance(((View) (this.view)).getParent())) {
                ((View) (((View) this.view).getParent())).setTouchDelegate(delegate);
            }
        }
    }

    @Override
    final public void run() {
        switch (this.kind) {
            case 0: {
                runExpandViewTouchDelegate(this);
                break;
            }
            case 1: {
                runExpandViewTouchDelegateIfParented(this);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }
}
