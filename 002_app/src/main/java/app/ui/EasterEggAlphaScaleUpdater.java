/*
 * Animator update listener that scales every tracked bubble view on both axes to the animator's
 * current float value. The views come from the ability's featureEnabledCache, a LinkedHashMap
 * whose values are sets of views. The map keys are ignored and the views are visited in insertion
 * order.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggAlphaScaleUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final EasterEggShareMessageAnimatorAbility ability;

    public EasterEggAlphaScaleUpdater(EasterEggShareMessageAnimatorAbility params) {
        this.ability = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = valueAnimator.getAnimatedValue();
        // Animated values that are not Floats, such as those from an int animator, are skipped and
        // the bubbles keep their current scale.
        if (obj instanceof Float) {
            Float value = (Float) obj;
            if (value != null) {
                float plusValue = value;
                // This walks the live map on every frame. Adding or removing entries while an
                // update runs would make the LinkedHashMap iterator throw
                // ConcurrentModificationException.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ability.featureEnabledCache).entrySet()) {
                    Set<View> bubbleViews = (Set<View>) entry.getValue();
                    for (View bubbleView : bubbleViews) {
                        // X and Y receive the same value, so for example 1.2 enlarges each bubble
                        // uniformly by 20 percent.
                        ViewUtils.setScaleX(bubbleView, plusValue);
                        ViewUtils.setScaleY(bubbleView, plusValue);
                    }
                }
            }
        }
    }

}
