/*
 * When the bubble animation ends, removes every bubble view grouped in the ability's
 * featureEnabledCache by calling the ability's static removeBubble on each one. The start, repeat
 * and cancel callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EasterEggEndListener implements Animator.AnimatorListener {

    public final EasterEggShareMessageAnimatorAbility ability;

    public EasterEggEndListener(EasterEggShareMessageAnimatorAbility params) {
        this.ability = params;
    }

    /**
     * No work is done here. Android's Animator.cancel() also dispatches onAnimationEnd, so the
     * bubbles are still removed after a cancel.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This iterates the live LinkedHashMap of view sets. If removeBubble changed the map or
        // its sets during this loop, the iterator would fail.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) ability.featureEnabledCache).entrySet()) {
            Set<View> bubbles = (Set<View>) entry.getValue();
            for (View view : bubbles) {
                EasterEggShareMessageAnimatorAbility.removeBubble(view);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

}
