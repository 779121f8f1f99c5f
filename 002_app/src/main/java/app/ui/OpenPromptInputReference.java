/*
 * Function reference to AiThemeAnchorService.openPromptInputPage that swaps the theme list panel
 * for the prompt input dialog. It closes any open list dialog, clears the current panel, and
 * builds an input dialog seeded with the panel state's prompt and wired to a PromptInputCallback.
 * The dialog is then shown through the service's data channel. If it cannot be shown, the
 * service's dialog reference is cleared and the panel is restored.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.AiThemeAnchorService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.input.AiThemePromptInputDialogFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPromptInputReference extends FunctionReferenceBase implements Function0 {
    public OpenPromptInputReference(Object obj) {
        super(0, obj, AiThemeAnchorService.class, "openPromptInputPage", "openPromptInputPage()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AiThemeAnchorService aiThemeAnchorService = (AiThemeAnchorService) this.receiver;
        // A non-null promptInputDialog means a dialog is already open or being opened, so a second
        // call does nothing.
        if (aiThemeAnchorService.promptInputDialog == null) {
            AnchorPanel panel = aiThemeAnchorService.currentPanel;
            AiThemeListDialog aiThemeListDialog = panel instanceof AiThemeListDialog ? (AiThemeListDialog) panel : null;
            if (aiThemeListDialog != null) {
                // The flag is set before close(1) so it is already in place while the list dialog
                // closes.
                aiThemeListDialog.closingForPromptInput = true;
                aiThemeListDialog.close(1);
            }
            aiThemeAnchorService.setCurrentPanel(null);
            AiThemePanelState panelState = (AiThemePanelState) aiThemeAnchorService.getPanelViewModel().state.getValue();
            String value = panelState.prompt;
            PromptInputCallback promptInputCallback = new PromptInputCallback(aiThemeAnchorService);
            AiThemePromptInputDialogFragment aiThemePromptInputDialogFragment = new AiThemePromptInputDialogFragment();
            Bundle bundle = new Bundle();
            BundleHelper.putString("prompt", value, bundle);
            aiThemePromptInputDialogFragment.setArguments(bundle);
            aiThemePromptInputDialogFragment.inputListener = promptInputCallback;
            // Stored before showing, so the guard at the top blocks a second dialog from this
            // point on.
            aiThemeAnchorService.promptInputDialog = aiThemePromptInputDialogFragment;
            DataChannel dataChannel = aiThemeAnchorService.dataChannel;
            if (dataChannel != null) {
                // A result of 0 or below counts as failure: the reference is dropped so a later
                // call can try again, and restorePanel brings the list back.
                if (DialogChannelHelper.showDialog(dataChannel, aiThemePromptInputDialogFragment, "AiThemePromptInputDialog") <= 0) {
                    aiThemeAnchorService.promptInputDialog = null;
                    Logger13.error(AiThemeNameUtils.getThemeName(AiThemeAnchorService.class), "failed to open AiThemePromptInputDialog");
                    aiThemeAnchorService.restorePanel();
                }
            } else {
                aiThemeAnchorService.promptInputDialog = null;
                Logger13.error(AiThemeNameUtils.getThemeName(AiThemeAnchorService.class), "failed to open AiThemePromptInputDialog");
                aiThemeAnchorService.restorePanel();
            }
        }
        return Unit.INSTANCE;
    }
}
