/*
 * Builds a delayed press-bounce-and-hold animation for the first enabled panel config that can
 * attach its panel to the avatar view, or returns null when none can. The config's press, hold and
 * dismiss callbacks are attached to single steps and to the whole set. Every step drives the views
 * in one shared AnimationTargets. The returned AnimatorSet is not started here; the caller must
 * start it.
 */
package app.ui;

import Y.AAListenerS265S0200000_22_I1;
import Y.AAListenerS333S0100000_22_I1;
import Y.AUListenerS226S0200000_22_I1;
import Y.AUListenerS254S0100000_22_I1;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BounceAnimators {
    /**
     * Walks the configs in order and returns on the first success. A disabled config hides the
     * panel. An enabled config first hides the image view and shows the avatar, then either builds
     * the set or hides the panel and moves on. An empty list, or a list where every config fails,
     * gives null.
     */
    public static AnimatorSet createAnimatorSet(List panelConfigs, AnimationTargets targets) {
        AlphaTarget alphaTarget;
        Iterator iterator = panelConfigs.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            PanelConfig10 config = (PanelConfig10) iterator.next();
            if (config.isEnabled.invoke().booleanValue()) {
                ViewUtils4.hide(targets.imageView);
                ViewUtils4.show(targets.avatarView);
                AlphaTarget clickTarget = targets.panel;
                // attach is called once for each enabled config while a panel exists, and only a
                // non-null result lets this config build the animation.
                if (clickTarget != null && clickTarget.attach(targets.avatarView) != null) {
                    Function0 onClick = config.onPress;
                    Function0 onLongClick = config.onHold;
                    Function0 onDismiss = config.onDismiss;
                    if (targets.avatarView != null) {
                        AlphaTarget panel = targets.panel;
                        if (panel != null) {
                            panel.cancelAnimation();
                            ViewUtils4.show(targets.panel);
                            alphaTarget = targets.panel;
                            if (alphaTarget != null) {
                                // Four 130 ms steps take the value from 1.0 down to 0.9, up to
                                // 1.15, back to 0.9 and back to 1.0, alternating between two
                                // PathInterpolator curves.
                                ValueAnimator isPressed = ValueAnimator.ofFloat(1.0F, 0.9F);
                                isPressed.setDuration(130L);
                                isPressed.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.8F, 1.0F));
                                isPressed.addUpdateListener(new AUListenerS254S0100000_22_I1(alphaTarget, 49));
                                ValueAnimator state2 = ValueAnimator.ofFloat(0.9F, 1.15F);
                                state2.setDuration(130L);
                                state2.setInterpolator(new PathInterpolator(0.2F, 0.0F, 0.36F, 1.0F));
                                state2.addUpdateListener(new AUListenerS254S0100000_22_I1(alphaTarget, 48));
                                ValueAnimator overshoot = ValueAnimator.ofFloat(1.15F, 0.9F);
                                overshoot.setDuration(130L);
                                overshoot.setInterpolator(new PathInterpolator(0.66F, 0.0F, 0.8F, 1.0F));
                                overshoot.addUpdateListener(new AUListenerS226S0200000_22_I1(alphaTarget, targets, 7));
                                ValueAnimator recover = ValueAnimator.ofFloat(0.9F, 1.0F);
                                recover.setDuration(130L);
                                recover.setInterpolator(new PathInterpolator(0.2F, 0.0F, 0.36F, 1.0F));
                                recover.addUpdateListener(new AUListenerS226S0200000_22_I1(alphaTarget, targets, 6));
                                // Argument order maps isPressed to pressDown, state2 to overshoot,
                                // overshoot to settle and recover to recover, so the local named
                                // overshoot becomes the set's settle step.
                                BounceAnimatorParts parts = new BounceAnimatorParts(isPressed, state2, overshoot, recover);
                                // The press callback is tied to the first step's lifecycle, not to
                                // the whole set.
                                isPressed.addListener(new AAListenerS333S0100000_22_I1(onClick, 6));
                                // appear rises from 0 to 1.2 over 200 ms, then stateEnter eases
                                // from 1.2 to 1.0 over 130 ms; both listeners take the whole
                                // targets rather than just the panel.
                                ValueAnimator appear = ValueAnimator.ofFloat(0.0F, 1.2F);
                                appear.setDuration(200L);
                                appear.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
                                appear.addUpdateListener(new AUListenerS254S0100000_22_I1(targets, 46));
                                appear.addListener(new AAListenerS333S0100000_22_I1(targets, 7));
                                ValueAnimator stateEnter = ValueAnimator.ofFloat(1.2F, 1.0F);
                                stateEnter.setDuration(130L);
                                stateEnter.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
                                stateEnter.addUpdateListener(new AUListenerS254S0100000_22_I1(targets, 47));
                                // stateHold has no update listener, so its values from 1 to 10 are
                                // unused; it only supplies a 1000 ms span to hang the hold
                                // callback on.
                                ValueAnimator stateHold = ValueAnimator.ofFloat(1.0F, 10.0F);
                                stateHold.setDuration(1000L);
                                stateHold.addListener(new AAListenerS265S0200000_22_I1(onLongClick, targets, 0));
                                AnimatorSet animatorSet = new AnimatorSet();
                                // Times from set start, counted after the 2000 ms start delay:
                                // pressDown runs 300 to 430 and overshoot 430 to 560. stateHold
                                // runs 200 to 1200, then settle 1200 to 1330, recover 1330 to
                                // 1460, appear 1460 to 1660 and stateEnter 1660 to 1790. The set
                                // therefore ends about 3790 ms after start().
                                animatorSet.play(parts.pressDown).before(parts.overshoot).after(300L);
                                animatorSet.play(stateHold).after(200L);
                                animatorSet.play(parts.settle).after(stateHold);
                                animatorSet.play(parts.recover).after(parts.settle);
                                animatorSet.play(appear).after(parts.recover);
                                animatorSet.play(stateEnter).after(appear);
                                // The same targets fill all three listener roles, and the dismiss
                                // callback runs when the set ends, including after a cancel.
                                animatorSet.addListener(new BounceAnimatorListener(targets, onDismiss, targets, targets));
                                animatorSet.setStartDelay(2000L);
                                return animatorSet;
                            }
                        }
                    }
                    // Reached only when avatarView is null after a successful attach; the panel is
                    // left as it is and the next config is tried.
                    continue;
                } else {
                    // There is no panel or attach returned null, so the panel, if any, is hidden
                    // and the loop tries the next config.
                    alphaTarget = targets.panel;
                    if (alphaTarget != null) {
                        ViewUtils4.hide(alphaTarget);
                    }
                }
            } else {
                ViewUtils4.hide(targets.panel);
            }
        }
    }
}
