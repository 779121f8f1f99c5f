/*
 * Opens the object panel of an AnimationObjectPanelFragment when invoked, always passing true to
 * showObjectPanel. It holds no state besides the fragment and returns Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationObjectPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowObjectPanelAction extends LambdaBase implements Function0<Unit> {
    public final AnimationObjectPanelFragment fragment;

    public ShowObjectPanelAction(AnimationObjectPanelFragment animationObjectPanelFragment) {
        super(0);
        this.fragment = animationObjectPanelFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.showObjectPanel(true);
        return Unit.INSTANCE;
    }
}
