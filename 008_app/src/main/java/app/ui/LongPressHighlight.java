/*
 * View holder whose constructor builds an ARGB ValueAnimator that runs from 0 to a color resolved
 * from the view's context, lasting the system long-press timeout.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewConfiguration;

public final class LongPressHighlight extends ItemHolder3 {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public LongPressHighlight(MemeAudioApi memeAudioApi, View view, MusicPanelCallback listener) {
        super(memeAudioApi, view, listener, false, false);
        int color = AttrColorResolver.resolveColor(2131099765, view.getContext());
        ValueAnimator animator = ValueAnimator.ofArgb(0, color);
        // The duration follows the platform's long-press timeout.
        animator.setDuration((long) ViewConfiguration.getLongPressTimeout());
        animator.addUpdateListener(new ViewInvalidator(view));
    }
}
