/*
 * Layout listener that adjusts two views in a popup's content once layout is done, based on how
 * many lines the title text view wrapped to. It reaches the content view through the
 * AnimatorLauncher it holds. For each of the two views with LinearLayout params, a one-line title
 * gets vertical centering and zero margins.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class TitleAlignListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnimatorLauncher popupWindow;

    public TitleAlignListener(AnimatorLauncher animatorLauncher) {
        this.popupWindow = animatorLauncher;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first means this body runs once per registration, rather than again on
        // every later layout pass.
        ViewUtils.removeGlobalLayoutListener(popupWindow.getContentView().getViewTreeObserver(), this);
        View view = popupWindow.getContentView().findViewById(R.id.m98);
        View view2 = popupWindow.getContentView().findViewById(R.id.m04);
        // The line count is read here, after layout, once the title has been wrapped to its width.
        int lineCount = ((TextView) popupWindow.getContentView().findViewById(R.id.tv_title)).getLineCount();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LinearLayout.LayoutParams params;
        // A view whose params are not LinearLayout params is left untouched.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            // A single-line title centers the views vertically without margins
            if (lineCount == 1) {
                params.gravity = 16;
                params.topMargin = 0;
                params.bottomMargin = 0;
            }
            // Params are applied back even when the title has several lines, in which case their
            // values are unchanged.
            ViewUtils.applyLayoutParams(view, params);
        }
        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
        LinearLayout.LayoutParams params2;
        if (layoutParams2 instanceof LinearLayout.LayoutParams) {
            params2 = (LinearLayout.LayoutParams) layoutParams2;
        } else {
            params2 = null;
        }
        if (params2 != null) {
            if (lineCount == 1) {
                params2.gravity = 16;
                params2.topMargin = 0;
                params2.bottomMargin = 0;
            }
            ViewUtils.applyLayoutParams(view2, params2);
        }
    }
}
