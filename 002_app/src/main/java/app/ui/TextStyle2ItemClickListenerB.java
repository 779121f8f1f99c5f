/*
 * Calls selectStyle with 1 on the AiSummaryTextStyle2Dialog when tapped. Its siblings differ only
 * in the fixed value they pass.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryTextStyle2Dialog;

public final class TextStyle2ItemClickListenerB implements View.OnClickListener {
    public final AiSummaryTextStyle2Dialog dialog;

    public TextStyle2ItemClickListenerB(AiSummaryTextStyle2Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.selectStyle(1);
    }
}
