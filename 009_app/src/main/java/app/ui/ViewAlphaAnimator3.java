/*
 * Animates the alpha of the host scene's view from an AnimState: a visible state fades it to fully
 * opaque, and any other state fades it to half transparent.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

import com.bytedance.scene.Scene;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewAlphaAnimator3 extends _02pH implements Function1<AnimState, Unit> {
    public final EditSceneHost host;

    public ViewAlphaAnimator3(EditSceneHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        AnimState animState = (AnimState) o;
        if (animState.visible) {
            ViewPropertyAnimator targetAlpha = ((Scene) host).mView.animate();
            // Cancelling first stops any fade still running, so a quick hide followed by a show
            // does not leave two animations competing over alpha.
            targetAlpha.cancel();
            // The duration is 150 ms when animate is set and 0 otherwise. For example, startDelay
            // 200 with animate false jumps to alpha 1 after 200 ms.
            targetAlpha.setStartDelay(animState.startDelay).alpha(1f).setDuration((animState.animate ? 150L : 0L)).start();
        } else {
            ViewPropertyAnimator targetAlpha1 = ((Scene) host).mView.animate();
            targetAlpha1.cancel();
            targetAlpha1.setStartDelay(animState.startDelay).alpha(0.5f).setDuration((animState.animate ? 150L : 0L)).start();
        }
        return Unit.INSTANCE;
    }
}
