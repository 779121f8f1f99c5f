/*
 * Handles a click that flips the enabled flag of an action holder's state in the preview, behind
 * the same ready and not-busy checks as the delete listeners. It scans the state's items for the
 * first ToggleItem, reads its selected flag and sets the state's enabled flag to the opposite. It
 * then asks the view model to update with a null item and refreshes the fragment's animation item
 * in every case.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.behaviour.view.preview.BehaviourPreviewFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.PreviewViewModel;

import java.util.Iterator;

public final class DeleteToggleClickListener implements View.OnClickListener {
    public final DraftPanelHost draftPanel;
    public final BehaviourPreviewFragment fragment;
    public final AnimationItem animationItem;
    public final ActionHolder actionHolder;

    public DeleteToggleClickListener(DraftPanelHost draftPanel, BehaviourPreviewFragment fragment, AnimationItem animationItem, ActionHolder actionHolder) {
        this.draftPanel = draftPanel;
        this.fragment = fragment;
        this.animationItem = animationItem;
        this.actionHolder = actionHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (DraftPanelHost.isReady(this.draftPanel)) {
            if (!DraftPanelHost.isBusy) {
                PreviewViewModel viewModel = this.fragment.getPreviewViewModel();
                ActionHolder holder = this.actionHolder;
                // The scan stops at the first ToggleItem, so later ones are ignored, and an empty
                // list leaves toggle null.
                Iterator<?> it = holder.getState().getItems().iterator();
                Object toggle;
                while (true) {
                    if (!it.hasNext()) {
                        toggle = null;
                        break;
                    } else {
                        Object next = it.next();
                        if (next instanceof ToggleItem) {
                            toggle = next;
                            break;
                        }
                    }
                }
                ToggleHolder state = (ToggleHolder) toggle;
                // When no ToggleItem is found the state is left untouched, but the update and
                // refresh below still run.
                if (state != null) {
                    boolean z = false;
                    if (state instanceof ToggleItem) {
                        z = ((ToggleItem) state).selected;
                    }
                    // Example: a selected toggle (true) sets enabled to false, and an unselected
                    // one sets it to true.
                    holder.getState().setEnabled(!z);
                }
                viewModel.updateItem(null);
                this.fragment.refreshItem(this.animationItem);
            }
        }
    }
}
