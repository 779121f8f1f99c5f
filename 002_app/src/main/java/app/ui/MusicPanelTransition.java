/*
 * Scene transition for the music panel that builds 0-to-1 value animators: 300 ms for the outgoing
 * view and 200 ms for the incoming one, each tracked under its own name. The exit animator moves
 * the outgoing view's translation toward its measured height, and the enter animator drives a
 * height-based update listener on the incoming view. Transitions between any pair of scene classes
 * are allowed.
 */
package app.ui;

import app.lambda.AnimatorAdapter;
import app.lambda.HeightUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicPanelTransition extends BaseSceneTransition {
    public final Function0<Unit> exitScene;
    public final Function0<Unit> enterScene;
    public final int exitDuration;
    public final int enterDuration;
    public boolean firstEnter;

    @Override
    public final boolean isTransitionAllowed(
        Class<? extends Scene> from,
        Class<? extends Scene> to
    ) {
        return true;
    }

    @Override
    public final Animator createExitAnimator(
        TransitionRecord2 from,
        TransitionRecord2 to
    ) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration((long) this.exitDuration);
        AnimatorHelper.track(animator, "music_panel_hide", false);
        View decorView = from.view;
        // The measured height is read once, when the animator is built; a view not yet measured
        // reports 0, which makes the translation target 0.
        animator.addUpdateListener(new AlphaTranslationUpdater(decorView, (float) decorView.getMeasuredHeight()));
        animator.addListener(new AnimatorAdapter(this, 22));
        return animator;
    }

    @Override
    public final Animator createEnterAnimator(
        final TransitionRecord2 from,
        TransitionRecord2 to
    ) {
        View decorView = to.view;
        ValueAnimator animator = ValueAnimator.ofFloat( 0.0F, 1.0F);
        animator.setDuration(this.enterDuration);
        // firstEnter is read before it is cleared, so only the first enter animation is tracked
        // with true and every later one with false.
        AnimatorHelper.track(animator, "music_panel_enter", this.firstEnter);
        this.firstEnter = false;
        animator.addUpdateListener(new HeightUpdateListener(decorView.getMeasuredHeight(), decorView, 2));
        animator.addListener(new AnimatorAdapter(this, 23));
        return animator;
    }

    public MusicPanelTransition(
        EnterSceneCallback enterScene,
        ExitSceneCallback exitScene
    ) {
        this.enterScene = enterScene;
        this.exitScene = exitScene;
        // Starting true is what lets the first enter animation be tracked differently.
        this.firstEnter = true;
        this.enterDuration = 200;
        this.exitDuration = 300;
    }
}
