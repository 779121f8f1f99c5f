/*
 * Sets the alpha of every bubble view held in the ability's featureEnabledCache to the animator's
 * current float value on each frame. The cache is a LinkedHashMap of view sets whose keys are
 * ignored. Non-Float animated values are ignored.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final EasterEggShareMessageAnimatorAbility bubbles;

    public EasterEggAlphaUpdater(EasterEggShareMessageAnimatorAbility bubbles) {
        this.bubbles = bubbles;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Only Float values are applied, so attaching this listener to an animator with another
        // value type changes nothing.
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float value = f;
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) bubbles.featureEnabledCache).entrySet()) {
                    Set<View> alphaScale = (Set<View>) entry.getValue();
                    // An explicit iterator is used only for reading. Removing views from a set
                    // through another path during this loop would break the iteration.
                    Iterator<View> iterator = alphaScale.iterator();
                    while (iterator.hasNext()) {
                        // An animator running from 0 to 1 fades each bubble from fully transparent
                        // to fully opaque, and every bubble gets the same alpha on a given frame.
                        ViewUtils.setAlphaValue(iterator.next(), value);
                    }
                }
            }
        }
    }
}
