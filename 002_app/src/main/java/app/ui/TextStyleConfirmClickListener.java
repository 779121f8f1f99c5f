/*
 * Confirms the text style choice by dispatching a SubmitAction that carries the session id read at
 * click time, the dialog's pager, the source given at construction and a fixed "live_capsule"
 * entry point.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryTextStylePanelDialog;

public final class TextStyleConfirmClickListener implements View.OnClickListener {
    public final String source;
    public final AiSummaryTextStylePanelDialog dialog;

    public TextStyleConfirmClickListener(AiSummaryTextStylePanelDialog dialog, String source) {
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        dialog.getViewModel().dispatch(new SubmitAction(SessionProvider.INSTANCE.getSessionId(), dialog.viewPager, source, "live_capsule", 2));
    }
}
