/*
 * Pushes the Integer color value of a color ValueAnimator into the toolbar widget's colorIndicator
 * on each frame.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;

public final class DrawGuessToolbarColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator colorAnimator;
    public final DrawGuessToolbarWidget widget;

    public DrawGuessToolbarColorListener(DrawGuessToolbarWidget drawGuessToolbarWidget, ValueAnimator valueAnimator) {
        this.widget = drawGuessToolbarWidget;
        this.colorAnimator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ColorIndicator colorIndicator = this.widget.colorIndicator;
        if (colorIndicator == null) {
            colorIndicator = null;
        }
        // Reads colorAnimator, not the animator passed in, so attached to another animator it
        // still shows colorAnimator's value. colorIndicator is dereferenced directly and must be
        // non-null.
        colorIndicator.setColor(((Integer) this.colorAnimator.getAnimatedValue()).intValue());
    }
}
