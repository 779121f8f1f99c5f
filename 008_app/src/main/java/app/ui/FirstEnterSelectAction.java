/*
 * A no-argument callback that updates the fragment's selection with false and then starts the
 * fragment's postponed enter transition, so the transition begins only after the selection update
 * has run.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstEnterSelectAction extends Lambda implements Function0<Unit> {

    public final BehaviourEditFragment fragment;

    public FirstEnterSelectAction(BehaviourEditFragment behaviourEditFragment) {
        super(0);
        fragment = behaviourEditFragment;
    }

    @Override
    public final Unit invoke() {
        fragment.updateSelection(false);
        ((Fragment) fragment).startPostponedEnterTransition();
        return Unit.LIZ;
    }
}
