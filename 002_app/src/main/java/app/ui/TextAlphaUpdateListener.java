/*
 * On each animation frame, sets both the horizontal and the vertical scale of the text view held
 * in the reference to the animator's current float value.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

public final class TextAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ObjectRef<TuxTextView> textRef;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The reference is read again on each frame, so changing its element sends the animation
        // to the new view; the animator must produce Float values or the cast fails.
        Object target = textRef.element;
        Object animatedValue = animation.getAnimatedValue();
        float alpha = ((Float) animatedValue).floatValue();
        ViewUtils.setScaleX((View) target, alpha);
        Object target2 = textRef.element;
        Object animatedValue2 = animation.getAnimatedValue();
        float alpha2 = ((Float) animatedValue2).floatValue();
        ViewUtils.setScaleY((View) target2, alpha2);
    }

    public TextAlphaUpdateListener(ObjectRef<TuxTextView> textRef) {
        this.textRef = textRef;
    }
}
