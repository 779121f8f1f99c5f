/*
 * Static slot for one view taken out of its parent, together with where it came from: parent,
 * child index, layout params, a callback and an id. restore puts the view back at its old position
 * when the parent is still attached, resets its alpha, scale and translation, runs the callback,
 * then clears every slot so the cache is empty again.
 */
package app.ui;

import app.lambda.IdRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DetachedViewCache {
    public static final DetachedViewCache INSTANCE = new DetachedViewCache();
    public static String awemeId;
    public static int index;
    public static ViewGroup.LayoutParams layoutParams;
    public static Runnable onRestored;
    public static ViewGroup parentGroup;
    public static View view;

    public static final void restore() {
        View cachedView = view;
        if (cachedView == null) {
            return;
        }
        ViewGroup viewGroup = parentGroup;
        ViewGroup.LayoutParams params = layoutParams;
        // The view may have been moved under another parent meanwhile, so it is removed from its
        // current parent first.
        ViewParent parent = cachedView.getParent();
        if (parent instanceof ViewGroup) {
            ViewUtils.removeFromParent(cachedView, (ViewGroup) parent);
        }
        // Visibility 4 is View.INVISIBLE; the view is hidden and its animation properties are set
        // back to neutral before any re-add.
        ViewUtils.updateVisibility(4, cachedView);
        ViewUtils.setAlpha(cachedView, 1.0f);
        ViewUtils.setScaleX(cachedView, 1.0f);
        ViewUtils.setTranslationX(cachedView, 0.0f);
        ViewUtils.setTranslationY(cachedView, 0.0f);
        ViewUtils.setScaleY(cachedView, 1.0f);
        if (viewGroup != null && params != null && viewGroup.isAttachedToWindow()) {
            int childCount = viewGroup.getChildCount();
            int i = index;
            // The saved index is clamped to the child count so addView does not throw; saved index
            // 5 with 3 children inserts at 3.
            if (i > childCount) {
                i = childCount;
            }
            viewGroup.addView(cachedView, i, params);
            HandlerHook.viewPost(cachedView, new IdRunnable(cachedView, 217));
        }
        // The callback runs even when the parent is gone or detached and the view was not
        // re-added.
        Runnable runnable = onRestored;
        if (runnable != null) {
            runnable.run();
        }
        // Clearing every slot makes a second restore return at once.
        view = null;
        parentGroup = null;
        index = 0;
        layoutParams = null;
        onRestored = null;
        awemeId = null;
    }
}
