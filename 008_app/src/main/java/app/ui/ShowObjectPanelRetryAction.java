/*
 * Opens the object panel of an AnimationObjectPanelFragment when invoked, passing true to
 * showObjectPanel. Its behaviour matches ShowObjectPanelAction.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationObjectPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowObjectPanelRetryAction extends LambdaBase implements Function0<Unit> {
    public final AnimationObjectPanelFragment fragment;

    public ShowObjectPanelRetryAction(AnimationObjectPanelFragment animationObjectPanelFragment) {
        super(0);
        this.fragment = animationObjectPanelFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.showObjectPanel(true);
        return Unit.INSTANCE;
    }
}
