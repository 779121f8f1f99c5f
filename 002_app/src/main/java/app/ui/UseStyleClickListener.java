/*
 * Handles a tap on a small style card by applying that board and then reporting a click event,
 * both through the same view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.vm.AiSummaryViewModel;

public final class UseStyleClickListener implements View.OnClickListener {
    public final int position;
    public final AiSummaryViewModel model;
    public final AiSummaryBoard style;
    public final boolean enabled;

    /**
     * Everything the tap needs is fixed at construction, including the card position and the
     * enabled flag.
     */
    public UseStyleClickListener(AiSummaryViewModel model, AiSummaryBoard style, boolean enabled, int position) {
        this.model = model;
        this.style = style;
        this.enabled = enabled;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // No container view is passed.
        model.dispatch(new ApplyBoardAction(style, null, enabled));
        // The report goes second, after the apply, and carries the stored card position.
        model.dispatch(new ReportEventAction(new BoardEvent(style, "click", "use", "design_2", "small", position)));
    }
}
