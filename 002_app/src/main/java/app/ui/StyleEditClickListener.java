/*
 * Handles the edit button on a small style card: it dispatches an edit action for that board
 * through the view model, then reports an edit click event with the card's position.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.vm.AiSummaryViewModel;

public final class StyleEditClickListener implements View.OnClickListener {
    public final int position;
    public final AiSummaryViewModel model;
    public final AiSummaryBoard style;

    public StyleEditClickListener(AiSummaryViewModel model, AiSummaryBoard style, int position) {
        this.model = model;
        this.style = style;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        model.dispatch(new EditBoardAction(style));
        // Uses the same event fields as the use button, except that "edit" replaces "use".
        model.dispatch(new ReportEventAction(new BoardEvent(style, "click", "edit", "design_2", "small", position)));
    }
}
