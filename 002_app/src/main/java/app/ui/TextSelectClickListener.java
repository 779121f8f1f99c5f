/*
 * Turns a tap on the text-style panel into a style selection by sending the panel's current item
 * through its view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.cell.AiSummaryTextStylePanelView;

public final class TextSelectClickListener implements View.OnClickListener {
    public final AiSummaryTextStylePanelView view;

    public TextSelectClickListener(AiSummaryTextStylePanelView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        AiSummaryTextStylePanelView aiSummaryTextStylePanelView = this.view;
        // The item is read at tap time. When the panel holds no item, the tap dispatches nothing.
        TextStyleItem item = aiSummaryTextStylePanelView.currentItem;
        if (item != null) {
            aiSummaryTextStylePanelView.viewModel.dispatch(new SelectStyleAction(item));
        }
    }
}
