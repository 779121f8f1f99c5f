/*
 * Applies each animation frame's float value as a uniform scale to all bubble views grouped in the
 * ability's featureEnabledCache. Every value of that LinkedHashMap is a set of views, visited in
 * insertion order. Frames whose animated value is not a Float leave the views unchanged.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggAlphaScaleUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    public final EasterEggShareMessageAnimatorAbility bubbles;

    public EasterEggAlphaScaleUpdaterAlt(EasterEggShareMessageAnimatorAbility bubbles) {
        this.bubbles = bubbles;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The check makes the listener a no-op for animators that produce non-Float values, so no
        // ClassCastException is thrown.
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float value = f.floatValue();

                // Views are reached only through the map's value sets. A view that belongs to
                // several sets is scaled once for each set, always to the same value.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) bubbles.featureEnabledCache).entrySet()) {
                    Set<View> bubbleSet = (Set<View>) entry.getValue();
                    for (View view : bubbleSet) {
                        // Writing the same value to both axes keeps each bubble's aspect ratio:
                        // 0.5 halves its width and height alike.
                        ViewUtils.setScaleX(view, value);
                        ViewUtils.setScaleY(view, value);
                    }
                }

            }
        }
    }

}
