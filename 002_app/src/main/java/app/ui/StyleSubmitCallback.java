/*
 * Confirms the big-image style choice by dispatching a SubmitAction with the session id, the
 * dialog's pager, the stored source and an entry point.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.aisummary.panel.AiSummaryBigImageStylePanelDialog;

public final class StyleSubmitCallback implements ConfirmListener {
    public final AiSummaryBigImageStylePanelDialog dialog;
    public final String source;

    public StyleSubmitCallback(AiSummaryBigImageStylePanelDialog dialog, String source) {
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public final void onConfirm() {
        AiSummaryBigImageStylePanelDialog aiSummaryBigImageStylePanelDialog = this.dialog;
        String source = this.source;
        // A null entry point on the dialog falls back to "live_capsule", so the submit never
        // carries a null entry point.
        String enterFrom = aiSummaryBigImageStylePanelDialog.enterFrom;
        if (enterFrom == null) {
            enterFrom = "live_capsule";
        }
        // The session id is fetched when the user confirms, not when this callback is created.
        aiSummaryBigImageStylePanelDialog.getViewModel().dispatch(new SubmitAction(SessionProvider.INSTANCE.getSessionId(), aiSummaryBigImageStylePanelDialog.viewPager, source, enterFrom, 3));
    }
}
