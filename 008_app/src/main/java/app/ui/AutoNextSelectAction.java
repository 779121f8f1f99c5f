/*
 * A no-argument callback that asks the fragment it was built with to update its selection, passing
 * true to updateSelection, and does nothing else.
 */
package app.ui;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoNextSelectAction extends Lambda implements Function0<Unit> {
    public final BehaviourEditFragment fragment;

    public AutoNextSelectAction(BehaviourEditFragment behaviourEditFragment) {
        super(0);
        fragment = behaviourEditFragment;
    }

    @Override
    public final Unit invoke() {
        fragment.updateSelection(true);
        return Unit.LIZ;
    }
}
