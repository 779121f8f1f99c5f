/*
 * Runs only while the view is VISIBLE (visibility 0). It shows a popup on that view with a
 * PreviewDialogAction and the fragment's preview animation config. It then binds a click listener
 * that runs PreviewSetupTask for the action at the stored index of the animation item. A hidden or
 * gone view leaves everything untouched.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewItemShowAction extends LambdaBase implements Function0<Unit> {
    public final View view;
    public final BehaviourPreviewFragment fragment;
    public final AnimationItem animationItem;
    public final int index;

    public PreviewItemShowAction(int i, View view, BehaviourPreviewFragment behaviourPreviewFragment, AnimationItem animationItem) {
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

            // requireActivity throws IllegalStateException if the fragment has been detached by
            // the time this runs.
            FragmentActivity activity = fragment.requireActivity();

            PopupShowHelper.show(activity, 1, view, new PreviewDialogAction(fragment, animationItem), fragment.previewAnimConfig, false, 32);
            // The index is read when the task runs, not when it was created, so it must still fit
            // the current action list.
            ActionHolder action = (ActionHolder) ListProtector.get(animationItem.getActionList(), i);
            ViewUtils.bindClickListener(new PreviewSetupTask(fragment.draftPanelHost, fragment, animationItem, action), view);
        }
        return Unit.INSTANCE;
    }
}
