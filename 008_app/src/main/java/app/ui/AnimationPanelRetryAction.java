/*
 * Zero-argument action that calls the animation panel fragment's refresh and returns Unit. Its
 * body is the same as AnimationPanelRefreshAction, so a change to one may also be needed in the
 * other.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationPanelRetryAction extends LambdaBase implements Function0<Unit> {
    public final AnimationPanelFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    public AnimationPanelRetryAction(AnimationPanelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
