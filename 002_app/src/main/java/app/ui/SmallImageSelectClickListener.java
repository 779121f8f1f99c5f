/*
 * Turns a tap into a style selection for the small-image panel by dispatching the panel's current
 * state to the panel's view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.cell.AiSummarySmallImageStylePanelView;

public final class SmallImageSelectClickListener implements View.OnClickListener {
    public final AiSummarySmallImageStylePanelView view;

    public SmallImageSelectClickListener(AiSummarySmallImageStylePanelView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        AiSummarySmallImageStylePanelView aiSummarySmallImageStylePanelView = this.view;
        // The state is read at tap time. If the panel has no current state yet, the tap is ignored
        // rather than dispatching a null selection.
        SmallImageStyleState state = aiSummarySmallImageStylePanelView.currentState;
        if (state != null) {
            aiSummarySmallImageStylePanelView.viewModel.dispatch(new SelectStyleAction(state));
        }
    }
}
