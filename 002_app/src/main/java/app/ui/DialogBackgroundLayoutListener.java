/*
 * Paints the dialog window area below a sheet container. On each global layout it climbs from the
 * fragment's view to the nearest BaseNoticeView ancestor. When that ancestor's measured height
 * differs from the last one seen, it sets the decor view's background to a two-layer drawable. The
 * first layer is an empty GradientDrawable. The second layer is filled with the given color and
 * inset from the top by the ancestor's window y plus its height.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.ss.android.ugc.aweme.basicui.BasicImageHeaderSheetFragment;

public final class DialogBackgroundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BasicImageHeaderSheetFragment<Object> fragment;

    /**
     * Color as an int for GradientDrawable.setColor, used to fill the area below the container.
     */
    public final int backgroundColor;

    /**
     * Measured container height at the last update; -1 until the first container is found, so that
     * pass always applies the background.
     */
    public int lastHeight;

    @Override
    public final void onGlobalLayout() {
        BasicImageHeaderSheetFragment<Object> basicImageHeaderSheetFragment = this.fragment;
        View view = basicImageHeaderSheetFragment.getView();
        // Walk up the hierarchy until the sheet container is found
        while (true) {
            ViewParent parent = null;
            if (view != null) {
                parent = view.getParent();
            }
            // A null view or a non-View parent such as the view root ends the climb without
            // changing anything.
            if (parent instanceof BaseNoticeView) {
                View view2 = (View) parent;
                if (view2 != null) {
                    // The height is recorded before the dialog, window and decor view are checked,
                    // so if any is missing the same height is not retried until it changes.
                    if (this.lastHeight != view2.getMeasuredHeight()) {
                        this.lastHeight = view2.getMeasuredHeight();
                        int[] iArr = new int[2];
                        view2.getLocationInWindow(iArr);
                        // Example: a container at window y 400 with measured height 600 gives an
                        // inset of 1000 px. A move with no height change does not update the
                        // inset.
                        int measuredHeight = iArr[1] + view2.getMeasuredHeight();
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                        gradientDrawable2.setShape(0);
                        gradientDrawable2.setColor(this.backgroundColor);
                        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable2});
                        // Color only the area below the sheet container
                        layerDrawable.setLayerInset(1, 0, measuredHeight, 0, 0);
                        BasicImageHeaderSheetFragment<Object> basicImageHeaderSheetFragment2 = this.fragment;
                        Dialog dialog = basicImageHeaderSheetFragment2.getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                View decorView = window.getDecorView();
                                if (decorView != null) {
                                    decorView.setBackground(layerDrawable);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            } else if (parent instanceof View) {
                view = (View) parent;
            } else {
                return;
            }
        }
    }

    public DialogBackgroundLayoutListener(BasicImageHeaderSheetFragment<Object> basicImageHeaderSheetFragment, int i) {
        this.lastHeight = -1;
        this.fragment = basicImageHeaderSheetFragment;
        this.backgroundColor = i;
    }
}
