/*
 * Listener attached to the prompt input dialog that forwards readiness checks, submissions and
 * dismissal to the AI theme anchor service and its panel view model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.AiThemeAnchorService;

import kotlin.Pair;

public final class PromptInputCallback implements PromptInputListener {
    public final AiThemeAnchorService service;

    public PromptInputCallback(AiThemeAnchorService aiThemeAnchorService) {
        this.service = aiThemeAnchorService;
    }

    @Override
    public boolean isPromptReady() {
        // Reports a "create" analytics event with the prompt track params, dispatches
        // PanelAction2(0), and only then reads promptReady from the panel state.
        Pair<String, String> trackParams = this.service.getPanelViewModel().buildPromptTrackParams(null);
        AnalyticsReporter6.report("create", "", this.service.getPanelViewModel().getTrackEntrance(), trackParams.component1(), trackParams.component2());
        this.service.getPanelViewModel().dispatch(new PanelAction2(0));
        return ((AiThemePanelState) this.service.getPanelViewModel().state.getValue()).promptReady;
    }

    @Override
    public void onDismissed() {
        // Clearing the reference lets openPromptInputPage open a new dialog later; a released
        // service skips restoring the panel.
        this.service.promptInputDialog = null;
        if (this.service.released) {
            return;
        }
        this.service.restorePanel();
    }

    @Override
    public void onSubmit(String str) {
        this.service.getPanelViewModel().dispatch(new PromptSubmitAction(str));
    }
}
