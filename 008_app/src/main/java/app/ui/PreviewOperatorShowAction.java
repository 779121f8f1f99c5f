/*
 * Runs only while the view is VISIBLE (visibility 0). It shows a popup with a
 * PreviewOperatorDialogAction on the view, then binds a click listener that runs
 * DeleteOperatorSetupTask for the trigger at the stored index of the animation item's trigger
 * list. A view that is not visible leaves everything unchanged.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewOperatorShowAction extends LambdaBase implements Function0<Unit> {
    public final View view;
    public final BehaviourPreviewFragment fragment;
    public final AnimationItem animationItem;
    public final int index;

    public PreviewOperatorShowAction(int i, View view, BehaviourPreviewFragment behaviourPreviewFragment, AnimationItem animationItem) {
        super(0);
        this.view = view;
        this.fragment = behaviourPreviewFragment;
        this.animationItem = animationItem;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.view.getVisibility() == 0) {
            BehaviourPreviewFragment fragment = this.fragment;
            View view = this.view;
            AnimationItem animationItem = this.animationItem;
            int i = this.index;

            // requireActivity throws IllegalStateException when the fragment is not attached.
            FragmentActivity activity = fragment.requireActivity();

            PopupShowHelper.show(activity, 1, view, new PreviewOperatorDialogAction(fragment, animationItem), fragment.previewAnimConfig, false, 32);
            // Unlike the action lookups in the other preview tasks, this uses getOrNull, so the
            // trigger passed on may be null when nothing is found at the index.
            BehaviourTrigger trigger = (BehaviourTrigger) CollectionsExt.getOrNull(i, animationItem.getTriggerList());
            ViewUtils.bindClickListener(new DeleteOperatorSetupTask(fragment.draftPanelHost, trigger, fragment, animationItem), view);
        }
        return Unit.INSTANCE;
    }
}
