/*
 * Hands an ExpandTouchAreaTask to HandlerHook.viewPost on the view's parent instead of running it
 * directly; a null view or a parent that is not a View makes the call do nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ViewTouchAreaUtils {
    public static final void expandTouchArea(View view, final int top, final int bottom, final int left, final int right) {
        if ((view!=null) && (view.getParent() instanceof View)) {
            View parentView = (View) view.getParent();
            if (parentView!=null) {
                HandlerHook.viewPost(parentView, new ExpandTouchAreaTask(top, bottom, left, right, view, parentView));
            }
        }
    }
}
