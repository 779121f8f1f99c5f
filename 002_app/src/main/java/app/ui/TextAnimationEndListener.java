package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation end listener that sets the final text on a ActionButton3 when its
 * animation completes normally. Does not set the text if the animation is canceled.
 */
public final class TextAnimationEndListener extends AnimatorListenerAdapter {

    /**
     * Once set, the flag never resets, so a canceled instance will never set the text again. Use a
     * fresh listener for each animation.
     */
    public boolean canceled;
    public final ActionButton3 textView;
    public final String finalText;

    public TextAnimationEndListener(ActionButton3 view, String text) {
        textView = view;
        finalText = text;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            textView.setText(finalText);
        }
    }

    /**
     * Animator calls onAnimationEnd right after a cancel, so this flag must be set here to stop
     * that end call from setting the text.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }
}
