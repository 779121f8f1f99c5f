/*
 * Function reference to AiThemeListDialog.onPromptRefreshClicked that logs a "shuffle" event for
 * the current theme id and asks the view model to refresh prompts for its promptPage.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptRefreshReference extends FunctionReferenceBase implements Function0 {
    public PromptRefreshReference(AiThemeListDialog aiThemeListDialog) {
        super(0, aiThemeListDialog, AiThemeListDialog.class, "onPromptRefreshClicked", "onPromptRefreshClicked()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AiThemeListDialog aiThemeListDialog = (AiThemeListDialog) this.receiver;
        aiThemeListDialog.sendEvent("shuffle", aiThemeListDialog.getCurrentThemeId(), "", "");
        // The page is read from the view model at click time, so the refresh targets whichever
        // page it holds then.
        aiThemeListDialog.getViewModel().dispatch(new RefreshAction3(aiThemeListDialog.getViewModel().promptPage));
        return Unit.INSTANCE;
    }
}
