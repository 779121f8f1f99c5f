/*
 * Closes the big-image style dialog when the bound view is tapped. It always passes 1 to close,
 * whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryBigImageStylePanelDialog;

public final class BigImageDialogCloseListener implements View.OnClickListener {
    public final AiSummaryBigImageStylePanelDialog dialog;

    public BigImageDialogCloseListener(AiSummaryBigImageStylePanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close(1);
    }
}
