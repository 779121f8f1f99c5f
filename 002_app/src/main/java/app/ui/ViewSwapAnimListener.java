/*
 * Swaps two views around an animation. At the start, the first view is made transparent and shown.
 * At the end, the first view is shown at full alpha while the second view is hidden and its alpha
 * is reset to 1.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

public final class ViewSwapAnimListener extends AnimatorListenerAdapter {
    public final View view;
    public final DrawGuessStatusWidget widget;
    public final View v2;

    public ViewSwapAnimListener(View view, DrawGuessStatusWidget widget, View view2) {
        super();
        this.view = view;
        this.widget = widget;
        this.v2 = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewUtils4.show(this.view);
        View view = this.view;
        if (view != null) {
            ViewUtils.setAlpha(view, 1.0f);
        }
        ViewUtils4.hide(this.v2);
        View v2 = this.v2;
        if (v2 != null) {
            // Resetting the hidden view's alpha leaves it opaque for the next time it is shown.
            ViewUtils.setAlpha(v2, 1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        View view = this.view;
        // A null view skips the alpha change but is still passed to ViewUtils4.show.
        if (view != null) {
            ViewUtils.setAlpha(view, 0.0f);
        }
        ViewUtils4.show(this.view);
    }
}
