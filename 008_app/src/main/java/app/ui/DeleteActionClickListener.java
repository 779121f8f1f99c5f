/*
 * Handles a click that deletes one action holder from an animation item in the preview. It acts
 * only when the draft panel is ready and the shared busy flag is clear. It then reports an
 * analytics event and removes the holder. Next it either drops the whole item from the preview
 * view model, when no holders remain, or pushes the updated item. Finally it asks the fragment to
 * refresh that item.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.PreviewViewModel;

import X._02oW;
import kotlin.Pair;

public final class DeleteActionClickListener implements View.OnClickListener {
    public final DraftPanelHost draftPanel;
    public final BehaviourPreviewFragment fragment;
    public final AnimationItem animationItem;
    public final ActionHolder actionHolder;

    public DeleteActionClickListener(DraftPanelHost draftPanel, BehaviourPreviewFragment fragment, AnimationItem animationItem, ActionHolder actionHolder) {
        this.draftPanel = draftPanel;
        this.fragment = fragment;
        this.animationItem = animationItem;
        this.actionHolder = actionHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (DraftPanelHost.isReady(this.draftPanel)) {
            // isBusy is a static flag on DraftPanelHost, so a busy state set from any panel blocks
            // this delete too.
            if (!DraftPanelHost.isBusy) {
                EventTracker reporter = AnalyticsHolder.getReporter();
                if (reporter != null) {
                    reporter.report("interaction_command_action", _02oW.LJ(new Pair("action_type", "delete_action_complete")));
                }
                PreviewViewModel viewModel = this.fragment.getPreviewViewModel();
                AnimationItem animationItem = this.animationItem;
                ActionHolder actionHolder = this.actionHolder;
                animationItem.removeHolder(actionHolder);
                // An item left with no holders is removed outright rather than kept as an empty
                // entry.
                if (animationItem.getHolders().isEmpty()) {
                    viewModel.removeItem(animationItem);
                } else {
                    viewModel.updateItem(animationItem);
                }
                this.fragment.refreshItem(this.animationItem);
            }
        }
    }
}
