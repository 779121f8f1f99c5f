/*
 * No-argument task for a preview row. It opens a popup on the row's view through PopupShowHelper,
 * using a PreviewItemDialogAction for the animation item and the fragment's preview animation
 * config. It then binds a click listener that runs PreviewItemSetupTask for the action at the
 * stored index. Unlike the two show actions, it does not check the view's visibility first.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewItemAttachAction extends LambdaBase implements Function0<Unit> {
    public final BehaviourPreviewFragment fragment;
    public final View view;
    public final AnimationItem animationItem;
    public final int index;

    public PreviewItemAttachAction(int i, View view, BehaviourPreviewFragment behaviourPreviewFragment, AnimationItem animationItem) {
        super(0);
        this.fragment = behaviourPreviewFragment;
        this.view = view;
        this.animationItem = animationItem;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BehaviourPreviewFragment fragment = this.fragment;
        View view = this.view;
        AnimationItem animationItem = this.animationItem;
        int i = this.index;

        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // task must run while it is attached.
        FragmentActivity activity = fragment.requireActivity();

        PopupShowHelper.show(activity, 1, view, new PreviewItemDialogAction(fragment, animationItem), fragment.previewAnimConfig, false, 32);
        // The action is looked up by index in the item's action list, so the index must be in
        // range for that list when the task runs.
        ActionHolder action = (ActionHolder) ListProtector.get(animationItem.getActionList(), i);
        ViewUtils.bindClickListener(new PreviewItemSetupTask(fragment.draftPanelHost, fragment, animationItem, action), view);
        return Unit.INSTANCE;
    }
}
