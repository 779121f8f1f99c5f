/*
 * Animator end listener that runs a holder's completion action only if the completion's flag is
 * still unset. It then removes itself from the holder's animator.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimEndListener extends AnimatorListenerAdapter {
    public final SceneAnimHolder animHolder;

    public AnimEndListener(SceneAnimHolder animHolder) {
        super();

        this.animHolder = animHolder;
    }


    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        AnimCompletion completion = animHolder.completion;
        // Setting the flag before running the action keeps a nested end callback from running it
        // again.
        if (!completion.completed) {
            completion.completed = true;
            completion.action.run();
        }

        animHolder.animator.removeListener(this);
    }
}
