/*
 * Action that reads the current animation data from the behaviour edit fragment's view model
 * LiveData and passes it to the fragment's animation-change handling.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueObserverAction extends LambdaBase
implements Function0<Unit> {
    public final BehaviourEditFragment fragment;

    public ValueObserverAction(BehaviourEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        AnimationData value = (AnimationData) ((LiveData) this.fragment.getViewModel().animationHolder.liveData).getValue();
        // LiveData has no value until one is set, so a null value skips the handler.
        if (value != null) {
            this.fragment.onAnimationChanged(value);
        }

        return Unit.INSTANCE;
    }
}
