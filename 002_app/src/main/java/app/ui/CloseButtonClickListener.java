/*
 * Click listener that closes the AiSummarySmallImageStyle3Dialog it was built with by calling
 * close(1) on it; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummarySmallImageStyle3Dialog;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final AiSummarySmallImageStyle3Dialog dialog;

    public CloseButtonClickListener(AiSummarySmallImageStyle3Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.close(1);
    }
}
