/*
 * Animator listener for the prompt scene's preview animation. On start, if the preview image is
 * not visible (0 is View.VISIBLE), it calls updatePreviewAnimation(false) on the host. On end, it
 * hands an AnimationEndRunnable carrying the show flag to HandlerHook.viewPost with the preview
 * image box, so that work runs outside the animator callback. Cancel and repeat do nothing.
 */
package app.ui;

import app.lambda.AnimationEndRunnable;

import android.animation.Animator;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ViewAnimatorListener2 implements Animator.AnimatorListener {
    public final AiLivePhotoPromptScene host;
    public final boolean show;

    public ViewAnimatorListener2(AiLivePhotoPromptScene host, boolean show) {
        this.host = host;
        this.show = show;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AiLivePhotoPromptScene scene = host;
        boolean z = show;
        HandlerHook.viewPost(scene.getPreviewImageBox(), new AnimationEndRunnable(scene, z, 2));
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AiLivePhotoPromptScene host = this.host;
        if (host.getPreviewImage().getVisibility() != 0) {
            host.updatePreviewAnimation(false);
        }
    }
}
