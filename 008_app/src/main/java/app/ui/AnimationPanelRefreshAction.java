/*
 * Zero-argument action that asks the animation panel fragment to refresh, then returns Unit so
 * that it fits Kotlin code expecting a no-result callback.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationPanelRefreshAction extends LambdaBase implements Function0<Unit> {
    public final AnimationPanelFragment fragment;

    @Override
    public final Object invoke() {
        // The fragment is read from the captured field at call time, so the refresh acts on
        // whichever state that fragment has then.
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    public AnimationPanelRefreshAction(AnimationPanelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
