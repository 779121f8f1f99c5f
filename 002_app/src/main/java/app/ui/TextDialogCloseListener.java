/*
 * Closes the text style dialog on tap. It always passes 1 to close and ignores which view was
 * clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryTextStylePanelDialog;

public final class TextDialogCloseListener implements View.OnClickListener {
    public final AiSummaryTextStylePanelDialog dialog;

    public TextDialogCloseListener(AiSummaryTextStylePanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close(1);
    }
}
