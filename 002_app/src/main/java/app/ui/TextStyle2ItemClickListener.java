/*
 * Calls selectStyle with 0 on the AiSummaryTextStyle2Dialog when its view is tapped. The B and C
 * listeners pass 1 and 2 in the same way.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryTextStyle2Dialog;

public final class TextStyle2ItemClickListener implements View.OnClickListener {
    public final AiSummaryTextStyle2Dialog dialog;

    public TextStyle2ItemClickListener(AiSummaryTextStyle2Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.selectStyle(0);
    }
}
