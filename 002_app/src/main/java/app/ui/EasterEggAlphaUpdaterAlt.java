/*
 * On every animation frame, copies the animator's float value into the alpha of each bubble view
 * stored in the value sets of the ability's featureEnabledCache. Animated values of any other type
 * are skipped.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggAlphaUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    public final EasterEggShareMessageAnimatorAbility bubbles;

    public EasterEggAlphaUpdaterAlt(EasterEggShareMessageAnimatorAbility bubbles) {
        this.bubbles = bubbles;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // This guard keeps the listener harmless on animators that do not produce Float values.
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float value = f.floatValue();

                // Iteration follows the LinkedHashMap's insertion order and the keys are not used.
                // The map must not be modified while frames are being dispatched.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) bubbles.featureEnabledCache).entrySet()) {
                    Set<View> bubbates = (Set<View>) entry.getValue();
                    for (View view : bubbates) {
                        // The same alpha goes to every view, so for example 0.3 makes all bubbles
                        // 30 percent opaque together.
                        ViewUtils.setAlphaValue(view, value);
                    }
                }

            }
        }
    }

}
