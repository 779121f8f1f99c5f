/*
 * Handles a click that deletes one trigger from an animation item in the preview, behind the draft
 * panel ready and not-busy checks. It reports the delete analytics event. When a trigger is held,
 * it removes that trigger from the item. It then drops the item from the view model if no
 * sub-items remain, or updates it otherwise. The fragment refreshes the item whether or not a
 * trigger was present.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.PreviewViewModel;

import X._02oW;
import kotlin.Pair;

public final class DeleteTriggerClickListener implements View.OnClickListener {
    public final DraftPanelHost draftPanel;
    public final BehaviourTrigger trigger;
    public final BehaviourPreviewFragment fragment;
    public final AnimationItem animationItem;

    public DeleteTriggerClickListener(DraftPanelHost draftPanel, BehaviourTrigger trigger, BehaviourPreviewFragment fragment, AnimationItem animationItem) {
        this.draftPanel = draftPanel;
        this.trigger = trigger;
        this.fragment = fragment;
        this.animationItem = animationItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (DraftPanelHost.isReady(this.draftPanel)) {
            if (!DraftPanelHost.isBusy) {
                EventTracker reporter = AnalyticsHolder.getReporter();
                if (reporter != null) {
                    reporter.report("interaction_command_action", _02oW.LJ(new Pair("action_type", "delete_trigger_complete")));
                }
                // The trigger may be null; then only the analytics event and the refresh happen.
                BehaviourTrigger behaviourTrigger = this.trigger;
                if (behaviourTrigger != null) {
                    PreviewViewModel viewModel = this.fragment.getPreviewViewModel();
                    AnimationItem animationItem = this.animationItem;
                    animationItem.removeTrigger(behaviourTrigger);
                    // Emptiness is checked on sub-items rather than triggers, so an item that
                    // still has other sub-items stays in the view model.
                    if (animationItem.getSubItems().isEmpty()) {
                        viewModel.removeItem(animationItem);
                    } else {
                        viewModel.updateItem(animationItem);
                    }
                }
                this.fragment.refreshItem(this.animationItem);
            }
        }
    }
}
