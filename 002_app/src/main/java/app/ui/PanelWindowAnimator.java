/*
 * Window and layout animations for the share panel's host activity. animateScrim runs an int
 * animation from 0 to 204 when showing, over 400 ms, and back when hiding, over 300 ms.
 * fadeWindowBackground, for ShareActivity windows only, swaps the decor background for a
 * transparent black drawable and waits on a layout listener that keeps the old background.
 * slideLayout moves the panel layout in or out by its own height with the same durations,
 * reporting the end through an adapter around the given listener.
 */
package app.ui;

import Y.AAListenerS340S0100000_29_I1;
import Y.ALAdapterS15S0200000_29_I1;
import Y.AUListenerS261S0100000_29_I1;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;

import online.lihon.tiktok.R;

public final class PanelWindowAnimator {
    public final Activity activity;

    /**
     * The update listener receives only this object, while the end adapter also gets the drawable.
     */
    public final void animateScrim(Drawable drawable, boolean z) {
        ValueAnimator valueAnimator = z ? ValueAnimator.ofInt(new int[]{0, 204}) : ValueAnimator.ofInt(new int[]{204, 0});
        long j;
        if (z) {
            j = 400;
        } else {
            j = 300;
        }
        valueAnimator.setDuration(j);
        valueAnimator.setInterpolator(InterpolatorFactory.getInterpolator());
        valueAnimator.addUpdateListener(new AUListenerS261S0100000_29_I1(this, 11));
        valueAnimator.addListener(new ALAdapterS15S0200000_29_I1(this, drawable, 3));
        valueAnimator.start();
    }

    public final void fadeWindowBackground() {
        Window window = this.activity.getWindow();
        Window window2 = window;
        if (window == null) {
            return;
        }
        // Other activities get a message string built and no fade; the decor background is left
        // unchanged.
        if (!(this.activity instanceof ShareActivity)) {
            int level = LogConfig.LEVEL;
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("no need animation, activity:").append(this.activity));
            return;
        }
        if (window2.getDecorView() == null) {
            return;
        }
        // The original background is captured before it is replaced and is handed to
        // ScrimLayoutListener.
        Drawable background = window2.getDecorView().getBackground();
        Window window3 = window2;
        // -16777216 is opaque black as an ARGB int, and alpha 0 makes it start fully transparent.
        ColorDrawable drawable = new ColorDrawable(-16777216);
        drawable.setAlpha(0);
        window3.getDecorView().setBackground(drawable);
        ViewTreeObserver viewTreeObserver = window2.getDecorView().getViewTreeObserver();
        ScrimLayoutListener onGlobalLayoutListener = new ScrimLayoutListener(window2, this, background);
        // The scrim work is deferred to a global layout pass of the decor view.
        ViewUtils.addGlobalLayoutListener(viewTreeObserver, onGlobalLayoutListener);
    }

    /**
     * The host activity is stored as a plain Activity; fadeWindowBackground tests it against
     * ShareActivity.
     */
    public PanelWindowAnimator(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    public final void slideLayout(boolean z, AnimationEndListener animationEndListener) {
        // If the layout is missing, no animation runs and this method never notifies the end
        // listener.
        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(R.id.u63);
        if (relativeLayout != null) {
            // The slide distance is the layout's current height, for example 800 px: sliding in
            // goes 800 to 0, and sliding out goes 0 to 800.
            float height = (float) relativeLayout.getHeight();
            String str = "translationY";
            ObjectAnimator ofFloat;
            if (z) {
                // The translation is set to the start value before the animator starts, so the
                // view is already at its first position.
                ViewUtils.setTranslationY(relativeLayout, height);
                ofFloat = ObjectAnimator.ofFloat(relativeLayout, str, new float[]{height, 0.0f});
            } else {
                ViewUtils.setTranslationY(relativeLayout, 0.0f);
                ofFloat = ObjectAnimator.ofFloat(relativeLayout, str, new float[]{0.0f, height});
            }
            ofFloat.setDuration(z ? 400 : 300);
            ofFloat.setInterpolator(InterpolatorFactory.getInterpolator());
            ofFloat.addListener(new AAListenerS340S0100000_29_I1(animationEndListener, 6));
            ViewUtils.startAnimator(ofFloat);
        }
    }
}
